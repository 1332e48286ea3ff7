/*
 * Title-bar version of the single-fragment host: the title is the app's full name,
 * createFragment's fragment goes into common_frame_layout, and a navigation click closes the
 * activity.
 */
package com.galvitor.talent.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.puntek.calculator.R;

public abstract class BaseFragmentTitleActivity extends TitleBarActivity {

	public BaseFragmentTitleActivity() {
		super(R.string.app_full_name, R.layout.common_fragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.common_fragment);

        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.common_frame_layout, fragment)
                    .commit();
        }
	}

	/**
	 * super runs first, so any hook logic a parent adds still happens before finish().
	 */
	@Override
	protected void onNavigationClick(View v) {
		super.onNavigationClick(v);
		finish();
	}

	protected abstract Fragment createFragment();

}
