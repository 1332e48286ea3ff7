/*
 * Runs a touch calculator screen built from an expression editor with a live result line, a column
 * of today's history rows, a four-page keypad pager (normal, scientific, currency, unit), and a
 * full history list that can replace the keypad. Every key press goes through onCalcClick. It
 * snapshots the editor into TouchCalcManager, handles cursor, paste, revert and dialog keys
 * locally, and sends other keys to CalcTouchManager.processKey against currentEdit. It then writes
 * the expression, cursor and result back to TouchCalcManager, and setupEditor reads them again
 * when the view is rebuilt. A successful equals saves a HistoryItem and puts a new row at the top.
 * A currency rate refresh keeps a broadcast receiver registered only until that one sync reports
 * back.
 */
package com.galvitor.talent.application.touch.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvitor.talent.application.setting.SettingManager;
import com.galvitor.talent.application.touch.TouchCalcManager;
import com.galvitor.talent.application.touch.view.adapter.HistoryListAdapter;
import com.galvitor.talent.application.touch.view.adapter.HistoryListAdapter.OnHistoryActionListener;
import com.galvitor.talent.application.touch.view.operators.OperatorPageFragment;
import com.galvitor.talent.base.callback.HistoryCallback;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.CalcConstants;
import com.galvitor.talent.calc.CalcUtils;
import com.galvitor.talent.calc.touch.CalcTouchManager;
import com.galvitor.talent.calc.touch.model.CalcSnapshot;
import com.galvitor.talent.calc.touch.model.CurrencyItem;
import com.galvitor.talent.calc.touch.model.EvalResult;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.calc.touch.model.UnitItem;
import com.galvitor.talent.calc.touch.op.OperatorCat;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.activity.slide.BaseSlideActivity;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.support.Analytics;
import com.galvitor.talent.common.support.AppSettings;
import com.galvitor.talent.common.db.HistoryRepository;
import com.galvitor.talent.common.service.ExchangeRateSync;
import com.galvitor.talent.common.thread.CalcThreadManager;
import com.galvitor.talent.common.view.FloatPopupView;
import com.galvitor.talent.common.view.PopupMenu;
import com.galvitor.talent.common.view.wheel.CurrencyConvertWheelView;
import com.galvitor.talent.common.view.wheel.UnitConvertWheelView;
import com.puntek.calculator.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 包括文本框的计算器Fragment.
 */
@SuppressLint("InflateParams")
public class TouchCalcFragment extends SlideFragment implements OnHistoryActionListener {

	private static final String TAG = TouchCalcFragment.class.getSimpleName();
	/**
	 * Page indices. They must match the order in which initPages fills pageViews and initTabs
	 * fills tabViews, because PageChangeListener colours tabViews by the same index.
	 */
	static final int PAGE_NORMAL = 0;
	static final int PAGE_TECH = 1;
	static final int PAGE_CURRENCY = 2;
	static final int PAGE_UNIT = 3;
	
	/**
	 * Request code for the history list activity; onActivityResult rebuilds the history rows only
	 * when that activity returns RESULT_OK.
	 */
	private static final int REQUEST_HISTORY = 1;
	private static final int SECOND_OPTION = 2;
	
	private static final int FIRST_OPTION = 0;
	private static final int THIRD_OPTION = 1;
	private static final int FOURTH_OPTION = 1;

	// 历史列表
	StickyListHeadersListView historyListView;
	/**
	 * Replaced with a new adapter every time showCalculator or showHistoryList switches mode.
	 */
	HistoryListAdapter historyAdapter;
	/**
	 * Null until showHistoryList loads it from HistoryRepository; onHistoryItemAction reads list
	 * positions from it.
	 */
	List<HistoryItem> historyItems;
	
	/**
	 * Last result from processKey. The equals branch checks it before saving history, and
	 * setupEditor sets it through evaluateKey(-1) when the view is built.
	 */
	EvalResult evalResult;
	
	CurrencyConvertWheelView currencyWheel;
	UnitConvertWheelView unitWheel;

	private TextView refreshTimeView;	
	private Button refreshButton;
	/**
	 * Non-null only between registerRateReceiver and unregisterRateReceiver, so repeated refresh
	 * taps register one receiver at most.
	 */
	private CustomBroadcastReceiver exchangeRateReceiver;
	
	private View rootView;
	private View normalPage;
	/**
	 * Holds the editor, result and today's history rows; setupHistoryList hands it to
	 * historyListView.a.
	 */
	private View editLayout;
	
	/**
	 * Main expression editor; it shows a cursor, but onCreateView and setupEditor stop the system
	 * keyboard from opening for it.
	 */
	EditText resultEdit;
	/**
	 * The editor that key handling acts on. Handlers compare its id with resultEdit's id to tell
	 * whether the main editor is active.
	 */
	EditText currentEdit;
	/**
	 * Live result of the expression; on a successful equals its text is stored as the history
	 * result.
	 */
	TextView resultText;
	private ImageView errorImage;
	private ImageButton showBoardButton;
	/**
	 * Today's history rows, newest at index 0 once added by equals. Each row's tag is its text
	 * view, which moveCursorRight compares with currentEdit.
	 */
	LinearLayout historyLayout;
	
	private ViewGroup tabGroupLayout;
	ViewPager viewPager;
	
	/**
	 * Created on the first history popup and reused; its listeners are replaced each time it is
	 * shown.
	 */
	FloatPopupView floatView;
	private PopupMenu menuDialog;
	
	/**
	 * Internal clipboard filled by copyExpression and copyNumber and read by the paste methods; it
	 * is separate from the system clipboard used by copyToClipboard.
	 */
	String copiedExpression;
	/**
	 * Records the page asked for by a show*Page call made while the fragment has no activity.
	 */
	int pendingPage = PAGE_NORMAL;
	/**
	 * Set after a successful equals. The next key that is not an operator, cursor move or equals
	 * clears the editor first, so a digit starts a new expression while an operator continues from
	 * the kept result.
	 */
	boolean clearInputOnNext = false;
	
	/** 编辑框单击手势识别 */
	GestureDetector gestureDetector = new GestureDetector(getActivity(), new PrimaryGestureListener(this));

	/** 始终消费触摸事件的手势识别 */
	GestureDetector altGestureDetector = new ConsumingGestureDetector(getActivity(), new AltGestureListener(this));
	
	/** The view that TouchListener saw touched last; AltGestureListener acts on it. */
	View touchedView;

	/** 结果显示区域触摸监听 */
	private View.OnTouchListener touchListener = new TouchListener(this);
	
	/** 算式编辑框触摸监听 */
	private View.OnTouchListener editTouchListener = new EditTouchListener(this);	
	
	/**
	 * Built once in initPages; the list position is the pager index, and CalcPagerAdapter only
	 * adds and removes these same views.
	 */
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * The four page tabs at indices 0 to 3, followed by the hide-keyboard button at index 4; the
	 * divider is left out so tab indices line up with page indices.
	 */
	private List<View> tabViews = new ArrayList<View>();

	private List<HistoryItem> todayHistory = new ArrayList<HistoryItem>();
	
	/**
	 * setHasOptionsMenu is needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The root view and the edit layout are inflated separately; the edit layout is attached
		// to the history list later, in setupHistoryList.
		rootView = inflater.inflate(R.layout.touch_calc_fragment, null);
		editLayout = inflater.inflate(R.layout.touch_calc_edit_layout, null);
		
        resultEdit = (EditText) editLayout.findViewById(R.id.touch_calc_result_edit_view);	        
        // TYPE_NULL keeps the system keyboard from opening when the editor is tapped; the
        // on-screen keypad is the only input.
        resultEdit.setInputType(InputType.TYPE_NULL);  //不弹出系统输入框
        resultEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);  //不启用系统输入框全屏模式
        resultEdit.setLongClickable(false);  //不支持长按
        
        // On API 11 and above, the text is made selectable so the cursor and selection still work,
        // and the selection action mode goes through SelectionActionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {  // 11以上隐藏系统工具栏
        	resultEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
	    	resultEdit.setTextIsSelectable(true);
	    	resultEdit.setCustomSelectionActionModeCallback(new SelectionActionCallback(this));
        }
        
        resultText = (TextView)editLayout.findViewById(R.id.touch_calc_result_textview);
        errorImage = (ImageView)editLayout.findViewById(R.id.touch_calc_result_error_imageview);
        historyLayout = (LinearLayout)editLayout.findViewById(R.id.touch_calc_history_layout);
        
		tabGroupLayout = (ViewGroup) rootView.findViewById(R.id.touch_calc_group_layout);
		viewPager = (ViewPager) rootView.findViewById(R.id.touch_calc_view_page);
		showBoardButton = (ImageButton) rootView.findViewById(R.id.touch_calc_show_board_button);
		
		((BaseSlideActivity)getActivity()).getSlidingMenu().setTouchModeAbove(0);
        getActivity().setTitle(R.string.app_full_name);
		
        // Must run after every findViewById above, because initViews and its helpers use those
        // fields directly.
        initViews(inflater);
		
		return rootView;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.touch_calc_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Only the clear item is handled. Its popup is built once with three entries (view history,
	 * clear today, clear all), gets a fresh listener on every tap, and drops down from the menu
	 * item's view.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.touch_calc_menu_clear:
			if (menuDialog == null) {
				menuDialog = new PopupMenu(getActivity());
				String[] items = new String[]{getString(R.string.touch_calc_menu_view_history), getString(R.string.touch_calc_menu_clear_today_history), getString(R.string.touch_calc_menu_clear_all_history)};
				menuDialog.addItems(items);
			}
			menuDialog.setOnItemSelectedListener(new PopupItemListener(this));
			menuDialog.showAsDropDown(getActivity().findViewById(R.id.touch_calc_menu_clear));
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * With an activity the pager jumps straight to the page without animation; without one the
	 * request is only kept in pendingPage.
	 */
	public void showCurrencyPage() {
		if (getActivity() != null) {
			viewPager.setCurrentItem(PAGE_CURRENCY, false);
		}
		else {
			pendingPage = PAGE_CURRENCY;
		}
	}
	
	public void showUnitPage() {
		if (getActivity() != null) {
			viewPager.setCurrentItem(PAGE_UNIT, false);
		}
		else {
			pendingPage = PAGE_UNIT;
		}
	}
	
	public void showNormalPage() {
		if (getActivity() != null) {
			viewPager.setCurrentItem(PAGE_NORMAL, false);
		}
		else {
			pendingPage = PAGE_NORMAL;
		}
	}
	
	/**
	 * The confirmation dialog appears only when isLoggedIn is true; otherwise the request is
	 * ignored.
	 */
	final void confirmClearTodayHistory() {
		if (isLoggedIn()) {
			showConfirmDialog("clearTodayHistory", R.string.touch_calc_today_history_clear_title, 
					getString(R.string.touch_calc_today_history_clear_content), 
					new int[]{R.string.common_btn_cancel, R.string.common_btn_confirm}, new ClearTodayConfirmListener(this));
		}
	}
	
	/**
	 * Same rule as confirmClearTodayHistory, but with the clear-all texts and listener.
	 */
	final void confirmClearAllHistory() {
		if (isLoggedIn()) {
			showConfirmDialog("clearAllHistory", R.string.touch_calc_all_history_clear_title, 
					getString(R.string.touch_calc_all_history_clear_content), 
					new int[]{R.string.common_btn_cancel, R.string.common_btn_confirm}, new ClearAllConfirmListener(this));
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.v("Test", "onSaveInstanceState");
	}


	/**
	 * Order matters. First the undo snapshot of the state before the key; then the post-equals
	 * clear, analytics and the background runnable; then the per-key action; then saving the new
	 * state to TouchCalcManager; finally returning from the scientific page.
	 */
	@Override
	public void onCalcClick(View view) {
		super.onCalcClick(view);
		
		// 记录历史，除了revert
		String edit = resultEdit.getText().toString();
		if (view.getId() != R.id.button_revert) {
			TouchCalcManager.getInstance().pushState(
					edit, 
					resultText.getText().toString(), resultEdit.getSelectionStart(), resultEdit.getSelectionEnd());
		}	

		// Example: after "2+3=" keeps "5", pressing 7 clears the editor and gives "7", while
		// pressing + leaves "5" for processKey to extend.
		if (clearInputOnNext) {
			if (!CalcTouchManager.getInstance().isOperatorKey(view.getId()) && view.getId() != R.id.button_mv_left && view.getId() != R.id.button_mv_right && view.getId() != R.id.button_equal) {
				resultEdit.setText("");
			}
		}
		// Reset for every key but equals, so only the first key after equals can trigger the clear
		// and a second equals does not save the same row again.
		if (view.getId() != R.id.button_equal) {
			clearInputOnNext = false;
		}
		
		// 记录行为
		recordInputAction(view);
		
		// Every key except equals also schedules DelayedClickRunnable on CalcThreadManager; equals
		// is handled entirely on this thread below.
		if (view.getId() != R.id.button_equal) {
			CalcThreadManager.getInstance().execute(new DelayedClickRunnable(this, view));
		}
		
		// Scrolls the history list back to its first position on every key press.
		if (historyListView != null) {
			historyListView.setSelection(0);
		}
		
		switch(view.getId()) {
		case R.id.button_delete:
			handleDeleteKey(view);
			break;
		case R.id.button_equal:
			// 处于结果栏编辑状态才能等于
			if (!clearInputOnNext && currentEdit.getId() == resultEdit.getId() && !StringUtils.isEmpty(resultEdit.getText().toString())) {
				if (evalResult != null && evalResult.isSuccess()) {
					Analytics.getInstance().trackEqualCorrect(resultEdit.getText().toString());
					// Saves the expression and result, then inserts the new row at index 0 so the
					// newest calculation appears first.
					historyLayout.addView(saveAndCreateHistoryView(LayoutInflater.from(getActivity()), 
							resultEdit.getText().toString(), resultText.getText().toString()), 0);
					String textString = resultText.getText().toString();
					resultText.setVisibility(View.VISIBLE);
					errorImage.setVisibility(View.INVISIBLE);
					
					// Example: for "2+3" with result "5", keeping the result leaves "5" in the
					// editor with the cursor at the end; otherwise the editor is emptied and the
					// result reset to "0".
					if (SettingManager.getInstance().isKeepResultAfterEqual()) {
						resultEdit.setText(textString);
						resultEdit.setSelection(resultEdit.length());
					}
					else {
						resultText.setText("0");
						resultEdit.setText("");
					}
					CalcTouchManager.getInstance().feedbackText(getActivity(), "=" + textString);
					
					// Hides any soft keyboard that may still be attached to the editor's window.
					IBinder token = resultEdit.getWindowToken();
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(token, 0);
					clearInputOnNext = true;
				} 
				else {
					// Failure path: the result line is hidden behind the error image, a toast is
					// shown, and key feedback is given instead of text feedback; no history is
					// saved.
					Analytics.getInstance().trackEqualError(resultEdit.getText().toString());
					resultText.setText(getString(R.string.touch_calc_result_error));
					resultText.setVisibility(View.INVISIBLE);
					errorImage.setVisibility(View.VISIBLE);
					DialogUtils.showToast(this.getActivity(), getString(R.string.touch_calc_eval_error));
					CalcTouchManager.getInstance().feedbackKey(getActivity(), view.getId());
				}
            }
			break;
		case R.id.button_revert:
			// Restores the last snapshot, then runs the revert key through evaluateKey so
			// evalResult and the result line follow the restored text.
			restoreLastResult(view);
			handleKeyClick(view);
			break;
		case R.id.button_mv_left:
			moveCursorLeft(view);
			break;
		case R.id.button_mv_right:
			moveCursorRight(view);
			break;
		case R.id.button_paste:
			pasteExpression(view);
			handleKeyClick(view);
			break;
		case R.id.button_math_function:
			// The second argument is passed to FunctionCategoryListener: 1 for the function
			// dialogs, 2 for the constant dialogs.
			showFunctionDialog(CalcTouchManager.getInstance().getMathFunctions(), 1);
			break;
		case R.id.button_physics_function:
			showFunctionDialog(CalcTouchManager.getInstance().getPhysicsFunctions(), 1);
			break;
		case R.id.button_math_constants:
			showFunctionDialog(CalcTouchManager.getInstance().getMathConstants(), 2);
			break;
		case R.id.button_other_constants:
			showFunctionDialog(CalcTouchManager.getInstance().getOtherConstants(), 2);
			break;
		default:
			handleKeyClick(view);
			break;
		}
		
		// 设置状态
		TouchCalcManager.getInstance().setExpression(resultEdit.getText().toString());
		TouchCalcManager.getInstance().setSelection(resultEdit.getSelectionStart());
		TouchCalcManager.getInstance().setResult(resultText.getText().toString());
		
		// The scientific page is single-use. Any key other than the four dialog keys returns the
		// pager to the normal page.
		if (viewPager.getCurrentItem() == PAGE_TECH) {
			if (view.getId() != R.id.button_math_function && view.getId() != R.id.button_physics_function && 
					view.getId() != R.id.button_math_constants && view.getId() != R.id.button_other_constants) {
				viewPager.setCurrentItem(PAGE_NORMAL);
			}
		}
	}
	
	/**
	 * Sends one analytics event per special key; digits, operators, delete and equals are not
	 * logged here.
	 */
	private void recordInputAction(View view) {
		switch(view.getId()) {
		case R.id.button_revert :
			Analytics.getInstance().trackRevert();
			break;
		case R.id.button_mv_left:
			Analytics.getInstance().trackMoveLeft();
			break;
		case R.id.button_mv_right:
			Analytics.getInstance().trackMoveRight();
			break;
		case R.id.button_ce:
			Analytics.getInstance().trackAc();
			break;
		case R.id.button_paste:
			Analytics.getInstance().trackPasteKey();
			break;
		case R.id.button_math_function:
		case R.id.button_physics_function:
			Analytics.getInstance().trackFunctionClick();
			break;
		case R.id.button_math_constants:
		case R.id.button_other_constants:
			Analytics.getInstance().trackConstantClick();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
        case REQUEST_HISTORY:
            switch (resultCode) {
                case Activity.RESULT_OK:
                	reloadHistoryViews();
                    break;
            }
            break;
		}
	}
	
	/**
	 * Removes and rebuilds every row from today's history, so descriptions edited in the history
	 * activity show up.
	 */
	void reloadHistoryViews() {
		// 为了刷新描述
		historyLayout.removeAllViews();
		loadHistoryViews(LayoutInflater.from(getActivity()));
	}
	
	void openHistoryList() {
		Intent intent = new Intent(getActivity(), TouchCalcHistoryListActivity.class);
        startActivityForResult(intent, REQUEST_HISTORY);
	}
	
	/**
	 * The key is skipped only when the cursor sits at position 0 with no selection in an editor
	 * other than resultEdit. Example: a history row with the cursor at 0 ignores delete, while the
	 * main editor always passes the key on.
	 */
	private void handleDeleteKey(View view) {		
		// 如果没有处于光标在开头的不可修改情况，删除
		if (currentEdit.getSelectionStart() != 0 || 
				currentEdit.getSelectionStart() != currentEdit.getSelectionEnd()|| 
				currentEdit.getId() == resultEdit.getId()) {
			handleKeyClick(view);
		}
	}
	
	/**
	 * Uses the same rule as handleDeleteKey: left is ignored only at the very start of a non-main
	 * editor with no selection.
	 */
	private void moveCursorLeft(View view) {
		// 如果没有处于光标在开头的不可移动情况，左移
		if (currentEdit.getSelectionStart() != 0 || 
				currentEdit.getSelectionStart() != currentEdit.getSelectionEnd()|| 
				currentEdit.getId() == resultEdit.getId()) {
			handleKeyClick(view);
		}
	}
	
	/**
	 * The key is skipped only when the cursor is at the end with no selection, history rows exist,
	 * and the last row's tag is not currentEdit. Otherwise it goes to evaluateKey. Example: cursor
	 * at the end of resultEdit while the last row belongs to another view means right does
	 * nothing.
	 */
	private void moveCursorRight(View view) {
		int historyCount = historyLayout.getChildCount();
		// 光标在末尾且最后一行不是当前编辑框时不移动
		if (!(currentEdit.getSelectionStart() == currentEdit.length() && 
				currentEdit.getSelectionStart() == currentEdit.getSelectionEnd()) ||
				historyCount <= 0 || historyLayout.getChildAt(historyCount - 1).getTag() == currentEdit) {
			handleKeyClick(view);
		}
	}
	
	/**
	 * Copies the whole text of the active editor into copiedExpression and shows it in a toast.
	 */
	void copyExpression(View view) {
		copiedExpression = currentEdit.getText().toString();
    	DialogUtils.showToast(getActivity(), "复制算式: " + copiedExpression);
	}
	
	/**
	 * Grows outward from the cursor over digits and decimal points; any selection is ignored
	 * because end also starts at the selection start. Example: "12+3.5" with the cursor after "+"
	 * (index 3) stops at once on the left and grows right to 6, copying "3.5".
	 */
	void copyNumber(View view) {
		Editable edit = currentEdit.getText();
		int start = currentEdit.getSelectionStart();
		int end = currentEdit.getSelectionStart();
		for (int i = start; i > 0; i--) {
			String word = edit.subSequence(i - 1, i).toString();
			if (CalcUtils.isNumberChar(word) || CalcConstants.DECIMAL_POINT.equals(word)) {
				start = i - 1;
			}
			else {
				break;
			}
		}
		for (int i = end; i < currentEdit.length(); i++) {
			String word = edit.subSequence(i, i + 1).toString();
			if (CalcUtils.isNumberChar(word) || CalcConstants.DECIMAL_POINT.equals(word)) {
				end = i + 1;
			}
			else {
				break;
			}
		}
		
		// An empty range means there is no digit or decimal point next to the cursor, so only a
		// toast is shown.
		if (start < end) {
			copiedExpression = edit.subSequence(start, end).toString();
	    	DialogUtils.showToast(getActivity(), "复制数字: " + copiedExpression);
		}
		else {
			DialogUtils.showToast(getActivity(), "没有可复制数字");
		}
	}
	
	/**
	 * Inserts at the selection start without replacing any selected text; an empty or null
	 * copiedExpression inserts nothing.
	 */
	private void pasteExpression(View view) {
		if (!StringUtils.isEmpty(copiedExpression)) {
			currentEdit.getEditableText().insert(currentEdit.getSelectionStart(), copiedExpression);
		}
	}
	
	/**
	 * 恢复之前的算式和结果
	 */
	private void restoreLastResult(View view) {
		// Null means no snapshot is left, in which case the editor is left unchanged.
		CalcSnapshot snapshot = TouchCalcManager.getInstance().popState();
		if (snapshot != null) {
			resultEdit.setText(snapshot.getExpression());
			resultEdit.setSelection(snapshot.getSelectionStart(), snapshot.getSelectionEnd());
			resultText.setText(snapshot.getResult());
		}
	}
	
	/**
	 * When copiedExpression has '=' after its first character, inserts the text before the first
	 * '=' at the cursor; a leading '=' inserts nothing, and text without '=' is inserted whole.
	 */
	void pasteLeftPart(View view) {
		if (!StringUtils.isEmpty(copiedExpression)) {		
			int index = copiedExpression.indexOf("=");
			if (index == 0) {
			}
			else if (index > 0) { // 粘贴等式左边
				currentEdit.getEditableText().insert(currentEdit.getSelectionStart(), copiedExpression.subSequence(0, index));
			}
			else {
				currentEdit.getEditableText().insert(currentEdit.getSelectionStart(), copiedExpression);
			}
		}
	}
	
	/**
	 * Inserts the text after the first '=' at the cursor. Example: "2+3=5" inserts "5". Text
	 * without '=' inserts nothing.
	 */
	void pasteRightPart(View view) {
		if (!StringUtils.isEmpty(copiedExpression)) {	
			int index = copiedExpression.indexOf("=");
			if (index == 0) {
				currentEdit.getEditableText().insert(currentEdit.getSelectionStart(), copiedExpression.substring(index + 1));
			}
			else if (index > 0) { // 粘贴等式右边
				currentEdit.getEditableText().insert(currentEdit.getSelectionStart(), copiedExpression.substring(index + 1));
			}
		}
	}
	
	/**
	 * Opens OperatorPageFragment as a dialog with the given categories; the listener carries the
	 * group number so it knows which kind of item was picked.
	 */
	private void showFunctionDialog(List<OperatorCat> cats, int group) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        OperatorPageFragment newFragment = new OperatorPageFragment();
        newFragment.setCategories(cats, new FunctionCategoryListener(this, group));
        newFragment.show(fragmentTransaction, "showFunctionViewPageDialog");
	}

	private void handleKeyClick(View view) {
		evaluateKey(view.getId());
	}
	
	/**
	 * processKey works on whichever editor is current. The result is shown only when it is
	 * non-empty and the main editor is active; setupEditor passes -1 to evaluate the restored text
	 * without a button press.
	 */
	void evaluateKey(int id) {
		evalResult = CalcTouchManager.getInstance().processKey(id, currentEdit);
		if (!StringUtils.isEmpty(evalResult.getResult()) && currentEdit.getId() == resultEdit.getId()) {
			showEvalResult(evalResult);
		}
	}
	
	/**
	 * setupEditor must run before loadHistoryViews and setupHistoryList, and initTabs before
	 * initPages so tabViews exists for PageChangeListener. applyButtonLayoutSettings runs last
	 * because it needs normalPage.
	 */
	private void initViews(LayoutInflater inflater) {		
		setupEditor();
		loadHistoryViews(inflater);
		setupHistoryList();				
		initTabs(inflater);		
		initPages(inflater);
		applyButtonLayoutSettings();
	}

	/**
	 * Keys are swapped by changing each view's id along with its label. onCalcClick dispatches on
	 * view id, so a key's action always follows its new label. Example: with the non-default
	 * operator layout, the view in the plus position gets divide's id and text.
	 */
	private void applyButtonLayoutSettings() {
		// 修改运算符位置
		if (!SettingManager.getInstance().isDefaultOperatorLayout()) {
			TextView plus = (TextView) normalPage.findViewById(R.id.button_plus);
			TextView divide = (TextView) normalPage.findViewById(R.id.button_divide);
			TextView minus = (TextView) normalPage.findViewById(R.id.button_minus);
			TextView product = (TextView) normalPage.findViewById(R.id.button_product);
			
			plus.setId(R.id.button_divide);
			plus.setText(R.string.divide);
			
			divide.setId(R.id.button_plus);
			divide.setText(R.string.plus);
			
			minus.setId(R.id.button_product);
			minus.setText(R.string.product);

			product.setId(R.id.button_minus);
			product.setText(R.string.minus);
		}
		
		// 替换乘号和除号的显示
		if (SettingManager.getInstance().isAltOperatorSymbols()) {
			TextView product = (TextView) normalPage.findViewById(R.id.button_product);
			product.setId(R.id.button_product_replaced);
			product.setText(R.string.product_replaced);
			
			TextView divide = (TextView) normalPage.findViewById(R.id.button_divide);
			divide.setId(R.id.button_divide_replaced);
			divide.setText(R.string.divide_replaced);
		}
		
		// 交换数字键 1-3 与 7-9 两行
		if (!SettingManager.getInstance().isDefaultDigitLayout()) {
			TextView b1 = (TextView) normalPage.findViewById(R.id.button_1);
			TextView b2 = (TextView) normalPage.findViewById(R.id.button_2);
			TextView b3 = (TextView) normalPage.findViewById(R.id.button_3);
			
			TextView b7 = (TextView) normalPage.findViewById(R.id.button_7);
			TextView b8 = (TextView) normalPage.findViewById(R.id.button_8);
			TextView b9 = (TextView) normalPage.findViewById(R.id.button_9);
			
			b7.setId(R.id.button_1);
			b7.setText(R.string.one);
			b8.setId(R.id.button_2);
			b8.setText(R.string.two);
			b9.setId(R.id.button_3);
			b9.setText(R.string.three);
			
			b1.setId(R.id.button_7);
			b1.setText(R.string.seven);
			b2.setId(R.id.button_8);
			b2.setText(R.string.eight);
			b3.setId(R.id.button_9);
			b3.setText(R.string.nine);
		}
	}

	/**
	 * Pages are added in PAGE_ constant order. ViewPagerInitRunnable is posted so it runs after
	 * the pager has been laid out.
	 */
	private void initPages(LayoutInflater inflater) {
		pageViews.clear();
		normalPage = inflater.inflate(R.layout.touch_calc_page_normal, null);
		pageViews.add(normalPage);
		pageViews.add(inflater.inflate(R.layout.touch_calc_page_tech, null));
		pageViews.add(createCurrencyPage(inflater));
		pageViews.add(createUnitPage(inflater));
		
		viewPager.setAdapter(new CalcPagerAdapter());
		viewPager.setOnPageChangeListener(new PageChangeListener());
		viewPager.post(new ViewPagerInitRunnable(this));
	}
	
	/**
	 * The wheel gets its own copy of the currency list. The label reads source name, " = ", the
	 * formatted rate, then the destination name with no space before it.
	 */
	private View createCurrencyPage(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.touch_calc_page_currency, null);
		ViewGroup wheelLayout = (ViewGroup)view.findViewById(R.id.touch_calc_currency_weel_layout);
        
		List<CurrencyItem> currencies = new ArrayList<CurrencyItem>();
		currencies.addAll(CalcTouchManager.getInstance().getCurrencies());

		currencyWheel = new CurrencyConvertWheelView(getActivity(), currencies, null);
		wheelLayout.addView(currencyWheel);
		
		CurrencyItem srcCurrency = currencyWheel.getSrcCurrency();
        CurrencyItem destCurrency = currencyWheel.getDestCurrency();
        TextView currencyText = (TextView)view.findViewById(R.id.touch_calc_currency_left_textview);
        currencyText.setText(srcCurrency.getName() + " = " + CalcUtils.formatNumber(currencyWheel.getCurrencyRoe()) + destCurrency.getName());
        
        Button confirmButton = (Button)view.findViewById(R.id.touch_calc_currency_button_confirm);
        confirmButton.setOnClickListener(new CurrencyConfirmListener(this));
        currencyWheel.setOnCurrencyChangeListener(new CurrencyChangeListener(this, currencyText));

        ImageButton exchangeButton = (ImageButton)view.findViewById(R.id.touch_calc_exchange_button);
        exchangeButton.setOnClickListener(new ExchangeButtonListener(this));
		
        // The refresh time is set once here and again by CustomBroadcastReceiver after each sync
        // attempt.
        refreshTimeView = (TextView)view.findViewById(R.id.touch_calc_currency_refresh_time_textview);
        updateRefreshTime();
        refreshButton = (Button)view.findViewById(R.id.touch_calc_currency_refresh_button);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        
        return view;
	}

	/**
	 * Reuses the currency page layout but hides its rate refresh row. The unit label comes from
	 * unitWheel.getConvertString.
	 */
	private View createUnitPage(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.touch_calc_page_currency, null);
		ViewGroup wheelLayout = (ViewGroup)view.findViewById(R.id.touch_calc_currency_weel_layout);
        
		List<UnitItem> units = new ArrayList<UnitItem>();
		units.addAll(CalcTouchManager.getInstance().getUnits());

		unitWheel = new UnitConvertWheelView(getActivity(), units, null);
		wheelLayout.addView(unitWheel);

		View refreshLayout = view.findViewById(R.id.touch_calc_currency_refresh_time_layout);
		refreshLayout.setVisibility(View.GONE);
		
        TextView unitText = (TextView)view.findViewById(R.id.touch_calc_currency_left_textview);
        unitText.setText(unitWheel.getConvertString());
        
        Button confirmButton = (Button)view.findViewById(R.id.touch_calc_currency_button_confirm);
        confirmButton.setOnClickListener(new UnitConfirmListener(this));
        unitWheel.setOnUnitChangeListener(new UnitChangeListener(this, unitText));

        ImageButton exchangeButton = (ImageButton)view.findViewById(R.id.touch_calc_exchange_button);
        exchangeButton.setOnClickListener(new UnitExchangeListener(this));
		
        return view;
	}
	
	/**
	 * Always writes the result text, then shows the text on success or the error image on failure.
	 */
	private void showEvalResult(EvalResult evalResult) {
		resultText.setText(evalResult.getResult());
		if (evalResult.isSuccess()) {
	    	resultText.setVisibility(View.VISIBLE);
		    errorImage.setVisibility(View.INVISIBLE); 
		} 
		else {
			resultText.setVisibility(View.INVISIBLE);
		    errorImage.setVisibility(View.VISIBLE); 
		}
    }
	
	/**
	 * Called only after a successful rate sync; gives the wheel a fresh copy of the currency list.
	 */
	private void updateCurrencyList() {
		List<CurrencyItem> currencies = new ArrayList<CurrencyItem>();
		currencies.addAll(CalcTouchManager.getInstance().getCurrencies());
		currencyWheel.setCurrencies(currencies);
	}
	
	/**
	 * Wires the touch and focus listeners, focuses resultEdit, then restores the saved expression,
	 * cursor and result before evaluating once.
	 */
	private void setupEditor() {
		resultText.setOnTouchListener(touchListener);
		editLayout.setOnTouchListener(touchListener);
		
		resultEdit.setLongClickable(false);
		resultEdit.setOnFocusChangeListener(new ResultFocusListener(this));
		resultEdit.setOnTouchListener(editTouchListener);
		
		resultEdit.requestFocus();
		
		// 隐藏系统键盘
		try {
		    // Calls setShowSoftInputOnFocus(false) by reflection. Any exception, such as a
		    // missing method on older platforms, is printed and setup carries on.
		    Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
		    method.setAccessible(true);
		    method.invoke(resultEdit, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// currentEdit must be set before evaluateKey(-1) below, because evaluateKey reads it.
		currentEdit = resultEdit;
		resultEdit.setText(TouchCalcManager.getInstance().getExpression());
		// The saved cursor is clamped to the text length. Example: a saved selection of 10 with a
		// six-character expression puts the cursor at 6.
		if (resultEdit.getText().length() < TouchCalcManager.getInstance().getSelection()) {
			resultEdit.setSelection(resultEdit.getText().length());			
		}
		else {
			resultEdit.setSelection(TouchCalcManager.getInstance().getSelection());
		}
		resultText.setText(TouchCalcManager.getInstance().getResult());    
		
		evaluateKey(-1);
	}
	
	/**
	 * historyItems may still be null here. The show-board button stays hidden until
	 * showHistoryList makes it visible.
	 */
	private void setupHistoryList() {
		historyListView = (StickyListHeadersListView)rootView.findViewById(R.id.touch_calc_history_list_view);
		historyAdapter = new HistoryListAdapter(getActivity(), historyItems, this);
		historyListView.addHeaderView(editLayout);
		historyListView.setAdapter(historyAdapter);
		// 点击监听
		historyListView.setOnItemClickListener(new HistoryItemSelectListener(this));		
		showBoardButton.setOnClickListener(new SearchBoardListener(this));
		showBoardButton.setVisibility(View.GONE);
	}
	
	/**
	 * Below API 11 it uses the old text clipboard; otherwise it sets a plain-text ClipData
	 * labelled with the app name. In both cases StringUtils.strip removes ' ' from the text first.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("deprecation")
	void copyToClipboard(String text) {
		// 复制公式
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clip = (android.text.ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE); 
		    clip.setText(StringUtils.strip(text, ' ')); 
		}
		else {
			android.content.ClipboardManager clip = (android.content.ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE); 
			ClipData data = ClipData.newPlainText(getString(R.string.app_full_name), StringUtils.strip(text, ' ')); 
		    clip.setPrimaryClip(data);
		}
	}
	
	/**
	 * Highlights the row, then rebinds the reused popup's buttons to this item and callback. The
	 * add-description button reads "edit" when a description already exists.
	 */
	void showHistoryPopup(View target, HistoryItem item, HistoryCallback callback) {
		// 点中背景
		target.setBackgroundColor(getResources().getColor(R.color.common_eval_history_click_color));
		
		if (floatView == null) {
			floatView = new FloatPopupView(getActivity(), R.layout.touch_calc_eval_op_float_view_layout);
		}
		floatView.setOnDismissListener(new PopupDismissListener(this, target));
		
		floatView.getContentView().findViewById(R.id.touch_calc_eval_op_copy_eval).setOnClickListener(new CopyEvalListener(this, item));
		floatView.getContentView().findViewById(R.id.touch_calc_eval_op_copy_result).setOnClickListener(new CopyResultListener(this, item));		
		Button addDescButton = (Button)floatView.getContentView().findViewById(R.id.touch_calc_eval_op_add_desc);
		if (StringUtils.isEmpty(item.getDescription())) {
			addDescButton.setText(R.string.add_desc);
		}
		else {
			addDescButton.setText(R.string.edit_desc);
		}
		addDescButton.setOnClickListener(new AddDescListener(this, item, callback));
		floatView.getContentView().findViewById(R.id.touch_calc_eval_op_delete).setOnClickListener(new DeleteEvalListener(this, item, callback));
		
		int[] location = new int[2];
	    target.getLocationOnScreen(location);
	    
		int dx = location[0];
		// The popup is placed above the row by its height, arrow height and gap. Example: a row at
		// y 500 with 120, 10 and 6 pixels gives dy 364.
		int dy = location[1] - 
				getResources().getDimensionPixelSize(R.dimen.common_float_view_4c_height) - 
				getResources().getDimensionPixelSize(R.dimen.common_float_view_4c_arrow_height) - 
				getResources().getDimensionPixelSize(R.dimen.common_float_view_4c_gap);
		floatView.showAt(target, dx, dy);
		
		Analytics.getInstance().trackHistoryClick();
	}

	/**
	 * Tabs are added in page-index order. The divider is kept out of tabViews, and the hide button
	 * ends up at index 4, where it is never recoloured because it is not a TextView.
	 */
	private void initTabs(LayoutInflater inflater) {
		tabViews.clear();
		
		// 标准
		TextView normalTab = createTabView(inflater, getString(R.string.touch_calc_tab_normal));
		tabGroupLayout.addView(normalTab);
		tabViews.add(normalTab);
		normalTab.setOnClickListener(new NormalTabListener(this));
		
		// 科学
		TextView techTab = createTabView(inflater, getString(R.string.touch_calc_tab_tech));
		tabGroupLayout.addView(techTab);	
		tabViews.add(techTab);
		techTab.setOnClickListener(new TechTabListener(this));

		// 货币
		TextView currencyTab = createTabView(inflater, getString(R.string.touch_calc_tab_currency));
		tabGroupLayout.addView(currencyTab);
		tabViews.add(currencyTab);
		currencyTab.setOnClickListener(new CurrencyTabListener(this));

		// 单位
		TextView unitTab = createTabView(inflater, getString(R.string.touch_calc_tab_unit));
		tabGroupLayout.addView(unitTab);
		tabViews.add(unitTab);
		unitTab.setOnClickListener(new UnitTabListener(this));
		
		// 分隔线
		TextView dividerView = createTabDivider(inflater);
		tabGroupLayout.addView(dividerView);
		
		// 隐藏键盘
		ImageButton hideButton = createTabImageButton(inflater, R.drawable.img_keyboard_hide);
		hideButton.setOnClickListener(new HideKeyboardListener(this));
		tabGroupLayout.addView(hideButton);
		tabViews.add(hideButton);

		((TextView)tabViews.get(PAGE_NORMAL)).setTextColor(getResources().getColor(R.color.blue));
	}

	/**
	 * Zero width with weight 1 gives each tab an equal share of the row.
	 */
	private TextView createTabView(LayoutInflater inflater, String text) {
		TextView textView = (TextView) inflater.inflate(R.layout.touch_calc_tab_layout, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		textView.setLayoutParams(params);
		textView.setText(text);
		return textView;
	}
	
	/**
	 * The divider width comes from the common_divider_height dimension, and its height fills the
	 * row.
	 */
	private TextView createTabDivider(LayoutInflater inflater) {
		TextView divider = (TextView) inflater.inflate(R.layout.touch_calc_tab_divider_layout, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.common_divider_height), LinearLayout.LayoutParams.MATCH_PARENT);
		divider.setLayoutParams(params);
		return divider;
	}

	@SuppressWarnings("unused")
	private TextView createTabButton(LayoutInflater inflater, String text) {
		Button button = (Button) inflater.inflate(R.layout.touch_calc_tab_button_layout, null);	
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		button.setLayoutParams(params);
		button.setText(text);
		return button;
	}
	
	/**
	 * Sized like the text tabs (zero width, weight 1), so the hide button takes an equal share of
	 * the row.
	 */
	private ImageButton createTabImageButton(LayoutInflater inflater, int imageId) {
		ImageButton button = (ImageButton) inflater.inflate(R.layout.touch_calc_tab_image_button_layout, null);	
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		button.setLayoutParams(params);
		button.setImageResource(imageId);
		return button;
	}
	
	@SuppressLint("InflateParams")
	private void loadHistoryViews(LayoutInflater inflater) {
		// todayHistory is replaced with the manager's list; a null or empty list adds no rows.
		// Rows are appended in list order.
		todayHistory = TouchCalcManager.getInstance().getTodayHistory();
		if (todayHistory != null && !todayHistory.isEmpty()) {
			for (HistoryItem item : todayHistory) {	
				historyLayout.addView(createHistoryItemView(inflater, item));
			}
		}
    }
    
	/**
	 * Builds one history row whose view id is the history id and whose tag is its text view. The
	 * text is expression, "=", result, so "2+3" and "5" show "2+3=5".
	 */
	private View createHistoryItemView(LayoutInflater inflater, HistoryItem history) {
		String edit = history.getExpression();
		String text = history.getResult();
		View view = inflater.inflate(R.layout.touch_calc_item_layout, null); 
		view.setId(history.getId());			
		TextView resultEditView = (TextView)view.findViewById(R.id.touch_calc_item_result_edit_view);
		TextView deleteDescView = (TextView)view.findViewById(R.id.touch_calc_item_delete_desc);
		TextView descView = (TextView)view.findViewById(R.id.touch_calc_item_desc);
		View dividerView = view.findViewById(R.id.touch_calc_item_divider);
		view.setTag(resultEditView);
		
		view.setOnClickListener(new HistoryItemClickListener(this, view, history, deleteDescView, descView, dividerView));
				
		resultEditView.setText(edit + "=" + text);
		CalcTouchManager.getInstance().applyTextStyle(resultEditView);
		resultEditView.setSingleLine(false);					
		resultEditView.setOnTouchListener(touchListener);
		
		// The description, its delete button and the divider are shown, and the delete listener
		// attached, only when the description is non-empty.
		if (StringUtils.isEmpty(history.getDescription())) {
			deleteDescView.setVisibility(View.GONE);
			descView.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		else {
			deleteDescView.setVisibility(View.VISIBLE);
			descView.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
			descView.setText(history.getDescription());
			deleteDescView.setOnClickListener(new HistoryDeleteDescListener(this, history, deleteDescView, descView, dividerView));
		}
		
		return view;
	}

	/**
	 * Creation and update times share one DateTime instant. The item is saved through
	 * TouchCalcManager before its row is built, and the row takes its id from item.getId().
	 */
	private View saveAndCreateHistoryView(LayoutInflater inflater, String expr, String result) {
		HistoryItem item = new HistoryItem();
		item.setExpression(expr);
		item.setResult(result);
		DateTime time = DateTime.now();
		item.setCreateTime(time);
		item.setUpdateTime(time);
		
		TouchCalcManager.getInstance().saveHistory(item);
		
		return createHistoryItemView(inflater, item);
	}

	/**
	 * 显示计算器.
	 */
	final void showCalculator() {
		// 如果已经显示，不做操作
		if (tabGroupLayout.getVisibility() != View.VISIBLE) {
			editLayout.setVisibility(View.VISIBLE);
			tabGroupLayout.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.VISIBLE);
			showBoardButton.setVisibility(View.GONE);
			
			// 清空列表，不需要显示
			if (historyItems != null) {
				// Empties the list in place; it is the same list the old adapter held, and the new
				// adapter is given it empty.
				historyItems.clear();
			}
			historyAdapter = new HistoryListAdapter(getActivity(), historyItems, this);
			historyListView.setAdapter(historyAdapter);
			// 稍后执行
			resultEdit.post(new RefreshHistoryRunnable(this));
		}
	}
	
	/**
	 * 隐藏计算器显示历史列表.
	 */
	final void showHistoryList() {
		// Acts only when the calculator is visible. It hides the keypad and pager, loads all
		// history from HistoryRepository and shows it in a new adapter.
		if (tabGroupLayout.getVisibility() != View.GONE) {
			tabGroupLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			historyItems = HistoryRepository.getInstance().loadAll();
			historyAdapter.setItems(historyItems);
			historyAdapter = new HistoryListAdapter(getActivity(), historyItems, this);
			historyListView.setAdapter(historyAdapter);
			historyListView.setVisibility(View.VISIBLE);
			showBoardButton.setVisibility(View.VISIBLE);
		}
	}
	
	public final void onSlideOpened() {
	}
		
	/**
	 * Logs analytics for the currency and unit pages and turns the selected tab blue and the
	 * others light black.
	 */
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {			
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			if (position == PAGE_CURRENCY) {
				Analytics.getInstance().trackUseExchangeCalc();
			}
			else if (position == PAGE_UNIT) {
				Analytics.getInstance().trackUseUnitCalc();
			}
			// Example: selecting page 2 turns tab 2 blue and tabs 0, 1 and 3 light black; the hide
			// button at index 4 is skipped because it is not a TextView.
			for (int i = 0; i < tabViews.size(); i++) {
				if (position != i && tabViews.get(i) instanceof TextView) {
					((TextView)tabViews.get(i)).setTextColor(getResources().getColor(R.color.light_black));
				}				
				else if (position == i && tabViews.get(i) instanceof TextView) {
					((TextView)tabViews.get(i)).setTextColor(getResources().getColor(R.color.blue));
				}
			}
		}
	}
	
	/**
	 * Serves the fixed pre-built pages. Each view is its own key object, instantiateItem and
	 * destroyItem only add and remove the same view, and no pager state is saved or restored.
	 */
	class CalcPagerAdapter extends PagerAdapter {		

		@Override
		public int getItemPosition(Object object) {			
			return super.getItemPosition(object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public int getCount() {
			// Always four pages once initPages has run.
			return pageViews.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			((ViewPager)container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	@Override
	public void onHistoryItemAction(int position) {
		// The position indexes historyItems, the list loaded by showHistoryList for the adapter.
		confirmDeleteHistoryItem(historyItems.get(position), new HistoryDeleteCallback(this));
	}
	
	/**
	 * Asks for confirmation first; DeleteDescConfirmListener receives the item and callback to act
	 * on.
	 */
	void confirmDeleteHistoryItem(HistoryItem item, HistoryCallback callback) {
		showConfirmDialog("delete_eval_description", R.string.touch_calc_delete_desc_dialog_title, 
				getString(R.string.touch_calc_delete_desc_dialog_content), 
				new int[]{R.string.common_btn_cancel, R.string.common_btn_confirm}, new DeleteDescConfirmListener(this, item, callback));
	}
	
	/**
	 * Disables the button and shows a refreshing message. The receiver is registered before the
	 * sync starts so a quick result broadcast is not missed.
	 */
	final void refreshCurrencyRates() {
		refreshTimeView.setText(getString(R.string.touch_calc_currency_refreshing));
		refreshButton.setEnabled(false);
		refreshButton.setTextColor(getResources().getColor(R.color.common_hint_font_color));
		registerRateReceiver();
		ExchangeRateSync.startSync();
	}
	
	private void updateRefreshTime() {
		// The stored rate time is in seconds and is multiplied by 1000 for milliseconds. Example:
		// 1,000 seconds becomes 1,000,000 ms.
		DateTime date = new DateTime(AppSettings.getExchangeRateLastUpdateTime() * 1000L);
		refreshTimeView.setText(getString(R.string.touch_calc_currency_refresh_time, date.format(CalcConstants.DATE_PATTERN)));
	}

	private void registerRateReceiver() {
		// Registers at most one receiver for both the success and failure actions.
		if (exchangeRateReceiver == null) {
			IntentFilter intentFilter = new IntentFilter();
	        intentFilter.addAction("com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_FAILED");  
	        intentFilter.addAction("com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_SUCCESS");  
	        exchangeRateReceiver = new CustomBroadcastReceiver();  
	        // Android 14 refuses a receiver for app broadcasts that doesn't say whether other apps
	        // may reach it; only this app's SyncExchangeRateService sends these actions.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
	        	getActivity().registerReceiver(exchangeRateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	        } else {
	        	getActivity().registerReceiver(exchangeRateReceiver, intentFilter);
	        }
		}
	}
	
	private void unregisterRateReceiver() {
		// Unregisters and clears the field, so the next refresh registers again.
		if (exchangeRateReceiver != null) {
        	getActivity().unregisterReceiver(exchangeRateReceiver);  
        	exchangeRateReceiver = null;
		}
	} 
	
	/**
	 * Success reloads the currency list, then unregisters; failure only unregisters; any other
	 * action is logged. In every case the refresh button is re-enabled and the time label updated.
	 */
	public class CustomBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			
			if (intent != null) {
        		String action = intent.getAction();
            	Log.v(TAG, "CustomBroadcastReceiver.onReceive(): " + action);
            	
            	if ("com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_SUCCESS".equals(action)) {
        			updateCurrencyList();
        			unregisterRateReceiver();
	    	    }
            	else if ("com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_FAILED".equals(action)) {
            		unregisterRateReceiver();
            	} 
            	else {
            		Log.w(TAG, "Unknow broadcast action: " + action);
            	}

            	refreshButton.setEnabled(true);
            	refreshButton.setTextColor(getResources().getColor(R.color.blue));
				updateRefreshTime();
        	}
		}
	}
	
	@Override
	public void onDestroyView() {
		// Restores the sliding menu touch mode that onCreateView changed to 0, and stops waiting
		// for a refresh whose views are gone; the rebuilt page starts with the button enabled.
		unregisterRateReceiver();
		super.onDestroyView();
		((BaseSlideActivity)getActivity()).getSlidingMenu().setTouchModeAbove(1);
	}

	/**
	 * Passes events to the base detector so the listener callbacks still fire, but always reports
	 * the touch as consumed, whatever the listener returns.
	 */
	public class ConsumingGestureDetector extends GestureDetector {

		public ConsumingGestureDetector(Context context, OnGestureListener listener) {
			super(context, listener);
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			super.onTouchEvent(ev);
			return true;
		}
	}

}
