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

        Fragment fragment = createFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.common_frame_layout, fragment)
                .commit();
	}
	
	/**
	 * Called once in each onCreate, after the layout that holds the frame has been set.
	 */
	protected abstract Fragment createFragment();

}
