/*
 * Abstract host that sets common_fragment as its layout and places the fragment from
 * createFragment into common_frame_layout through a support fragment transaction.
 */
package com.galvitor.talent.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.puntek.calculator.R;

public abstract class BaseFragmentActivity extends BaseActivity {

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
	 * Called in onCreate when there is no saved state to restore, after the layout that holds
	 * the frame has been set.
	 */
	protected abstract Fragment createFragment();

}
