package com.galvitor.talent.application.setting.view;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/**
 * Writes a setting's new value under its SettingManager key.
 */
class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Context context;
	final String key;

	SettingCheckListener(Context context, String key) {
		this.context = context;
		this.key = key;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, checked).apply();
	}
}
