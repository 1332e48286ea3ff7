package com.galvitor.talent.common.activity.slide;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A sliding-menu activity that takes clicks from its layouts (android:onClick="onClick") and shows
 * registered actions as action-bar items; a tapped action gets the sliding menu, whose context is
 * this activity.
 */
public class BaseSlideActionBarActivity extends BaseSlideActivity implements View.OnClickListener {

	private final Map<String, View.OnClickListener> actions = new LinkedHashMap<String, View.OnClickListener>();

	/**
	 * Adds an action-bar item with the given title, replacing one of the same title.
	 */
	public void registerAction(String title, View.OnClickListener action) {
		actions.put(title, action);
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (String title : actions.keySet()) {
			menu.add(title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		View.OnClickListener action = item.getTitle() == null ? null : actions.get(item.getTitle().toString());
		if (action != null) {
			action.onClick(getSlidingMenu());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Subclasses hand the click on to their content.
	 */
	@Override
	public void onClick(View view) {
	}
}
