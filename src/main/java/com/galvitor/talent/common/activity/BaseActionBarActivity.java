/*
 * Base for action-bar activities: it applies the action-bar theme, sets up the support action bar
 * during creation, copies each title into the action bar and finishes on the home item.
 */
package com.galvitor.talent.common.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.puntek.calculator.R;

public class BaseActionBarActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.AppActionBarTheme);
		super.onCreate(savedInstanceState);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		getSupportActionBar().setTitle(titleId);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Home finishes the activity, but the item still goes to super, so the return value
			// always comes from the superclass.
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}
}
