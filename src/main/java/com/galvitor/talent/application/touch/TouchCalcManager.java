package com.galvitor.talent.application.touch;

import com.galvitor.talent.calc.touch.model.CalcSnapshot;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.db.HistoryRepository;
import com.galvitor.talent.common.support.AppSettings;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * State of the touch calculator screen that outlives its views: the editor's expression, cursor
 * and result, the undo stack, and access to the history. The editor state starts from what stop()
 * last saved.
 */
public class TouchCalcManager {

	private static TouchCalcManager instance;

	private String expression;
	private int selection;
	private String result;
	private final LinkedList<CalcSnapshot> states = new LinkedList<CalcSnapshot>();

	private TouchCalcManager() {
		expression = AppSettings.getCurrentEval();
		selection = AppSettings.getCurrentSelection();
		result = AppSettings.getCurrentResult();
	}

	public static synchronized TouchCalcManager getInstance() {
		if (instance == null) {
			instance = new TouchCalcManager();
		}
		return instance;
	}

	/**
	 * Saves the editor state shown before a key, so that undo can bring it back.
	 */
	public void pushState(String expression, String result, int selectionStart, int selectionEnd) {
		states.push(new CalcSnapshot(expression, result, selectionStart, selectionEnd));
	}

	/**
	 * The last pushed state, or null when there is none left.
	 */
	public CalcSnapshot popState() {
		return states.isEmpty() ? null : states.pop();
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Today's history, newest first.
	 */
	public List<HistoryItem> getTodayHistory() {
		return HistoryRepository.getInstance().loadSince(startOfToday());
	}

	/**
	 * Stores the item and gives it its id.
	 */
	public void saveHistory(HistoryItem item) {
		HistoryRepository.getInstance().save(item);
	}

	public void clearTodayHistory() {
		HistoryRepository.getInstance().deleteSince(startOfToday());
	}

	public void clearAllHistory() {
		HistoryRepository.getInstance().deleteAll();
	}

	/**
	 * Keeps the editor state for the next start.
	 */
	public void stop() {
		AppSettings.saveCurrentResult(result, expression, selection);
	}

	private static long startOfToday() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
