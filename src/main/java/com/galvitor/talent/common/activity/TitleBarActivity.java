/*
 * Activity whose title bar is run by a TitleBarDelegate built in onCreate from the title and
 * layout ids given to the constructor. Clicks on the navigation, right and secondary areas come in
 * through small listener classes that call the overridable hooks below. setLoadingAndOptions can
 * switch the right area to open a PopupMenu of option strings, and a chosen item comes back
 * through onItemSelected.
 */
package com.galvitor.talent.common.activity;

import android.os.Bundle;
import android.view.View;

import com.galvitor.talent.common.view.PopupMenu;
import com.puntek.calculator.R;

public class TitleBarActivity extends BaseActivity implements PopupMenu.OnItemSelectedListener {
	private int titleResId;
	private int layoutResId;
	/**
	 * Package-private so TitleViewClickListener can read it to show the dropdown.
	 */
	PopupMenu optionsMenu;
	private TitleBarDelegate titleBarDelegate;

	/**
	 * The system needs a no-argument constructor to create an activity, so subclasses pass fixed
	 * ids from their own constructor, as BaseFragmentTitleActivity does.
	 */
	public TitleBarActivity(int titleResId, int layoutResId) {
		this.titleResId = titleResId;
		this.layoutResId = layoutResId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppTheme);

		super.onCreate(savedInstanceState);

		optionsMenu = new PopupMenu(this);
		optionsMenu.setOnItemSelectedListener(this);

		// Built after super.onCreate and given the saved state, which is null on a first launch.
		titleBarDelegate = new TitleBarDelegate(this, getString(titleResId), layoutResId);
		titleBarDelegate.restoreState(savedInstanceState);
		titleBarDelegate.setNavigationClickListener(new NavigationClickListener(this));
		titleBarDelegate.setRightClickListener(new RightClickListener(this));
		titleBarDelegate.setSecondaryClickListener(new SecondaryClickListener(this));
	}

	public void setTitleResourceAndIcon(int textViewId, int titleResId, int drawableId) {
		this.titleResId = titleResId;
		titleBarDelegate.setTitleTextAndIcon(textViewId, getString(this.titleResId), drawableId);
	}

	public void setTitleTextAndIcon(int textViewId, String title, int drawableId) {
		titleBarDelegate.setTitleTextAndIcon(textViewId, title, drawableId);
	}

	public void setTitleResourceAndText(int labelViewId, int titleResId, String rightLabelText) {
		this.titleResId = titleResId;
		titleBarDelegate.setTitleTextAndLabel(labelViewId, getString(this.titleResId), rightLabelText);
	}

	/**
	 * Replaces the superclass title handling: the text goes only to the delegate, and a null title
	 * throws on toString().
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleBarDelegate.setTitle(title.toString());
	}

	protected void setSubtitleText(String title) {
		titleBarDelegate.setSubtitleText(title);
	}

	protected void onSecondaryActionClick(View v) {

	}

	protected void onRightActionClick(View v) {

	}

	protected void onNavigationClick(View v) {

	}

	/**
	 * Old items are always cleared first. With options such as {"A", "B"} the menu gets two items
	 * and the right area opens it; with null or an empty array the right area gets
	 * the default RightClickListener instead.
	 */
	public void setLoadingAndOptions(boolean loading, String[] options) {
		titleBarDelegate.setLoading(loading);
		optionsMenu.clearItems();
		if (options != null && options.length > 0) {
			optionsMenu.addItems(options);
			titleBarDelegate.setRightClickListener(new TitleViewClickListener(this));
		} else {
			titleBarDelegate.setRightClickListener(new RightClickListener(this));
		}
	}

	@Override
	public void onItemSelected(int position) {

	}
}
