package com.galvitor.talent.common.activity.slide;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.dialog.InputDialogFragment;

/**
 * Base of the fragments shown in the dashboard's content frame. The host forwards keypad clicks
 * (handleClick), key events and the sliding menu's events to the current fragment. A fragment
 * becomes visible through onSlideOpened, which calls onShow, and leaves through onSlideClosed,
 * which calls onHide. The entries of getMenuItems are shown in the options menu and reported to
 * onMenuItemClick by position.
 */
public class SlideFragment extends Fragment {

	private static final int MENU_GROUP_SLIDE = 0x5f;

	private String title;

	/**
	 * Called after the fragment has been switched into the content frame and its view exists.
	 */
	public void onShow() {
	}

	public void onHide() {
	}

	public void onSlideOpened() {
		if (getView() != null) {
			onShow();
		}
	}

	public void onSlideClosed() {
		if (getView() != null) {
			onHide();
		}
	}

	/**
	 * While this is true the host ignores Back. No slide fragment holds the screen open by itself.
	 */
	public boolean isOpened() {
		return false;
	}

	/**
	 * Keypad buttons declare android:onClick="onClick"; the host hands each click on here.
	 */
	public void handleClick(View view) {
		onCalcClick(view);
	}

	public void onCalcClick(View view) {
	}

	/**
	 * Returns true when the event is consumed; the host then stops dispatching it.
	 */
	public boolean handleKeyEvent(KeyEvent event) {
		return false;
	}

	public String[] getMenuItems() {
		return null;
	}

	public void onMenuItemClick(int pos) {
	}

	public String getTitle() {
		return title;
	}

	public SlideFragment getSlideConfig() {
		return this;
	}

	/**
	 * The app has no accounts: actions guarded by this check only need the fragment attached, so
	 * that its dialogs have a fragment manager.
	 */
	public boolean isLoggedIn() {
		return isAdded();
	}

	public void updateTitle(String title) {
		this.title = title;
		if (getActivity() != null) {
			getActivity().setTitle(title);
		}
	}

	/**
	 * Replaces this fragment in the dashboard's content frame; key is the menu tag the dashboard
	 * keeps as its current title, title is shown in the action bar.
	 */
	public void switchFragment(SlideFragment fragment, String key, String title) {
		((DashBoardActivity) getActivity()).replaceFragment(fragment, key);
		fragment.title = title;
		getActivity().setTitle(title);
	}

	public void showAlertDialog(String tag, int titleRes, String content, int[] buttons,
			InputDialogFragment.OnResultListener listener) {
		DialogUtils.showChoiceDialogSimple(getActivity(), tag, titleRes, content, buttons, listener);
	}

	public void showConfirmDialog(String tag, int titleRes, String content, int[] buttons,
			InputDialogFragment.OnResultListener listener) {
		showAlertDialog(tag, titleRes, content, buttons, listener);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getMenuItems() != null) {
			setHasOptionsMenu(true);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		String[] items = getMenuItems();
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				menu.add(MENU_GROUP_SLIDE, Menu.FIRST + i, i, items[i]);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getGroupId() == MENU_GROUP_SLIDE) {
			onMenuItemClick(item.getItemId() - Menu.FIRST);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
