package com.galvitor.talent.application.setting.view;

import android.os.Bundle;
import android.widget.CheckBox;

import com.galvitor.talent.application.setting.SettingManager;
import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.puntek.calculator.R;

/**
 * 设置界面：每个选项显示SettingManager中的当前值，勾选变化写回同一个键
 */
public class SettingActivity extends BaseActionBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		setTitle(R.string.setting_title);
		SettingManager settings = SettingManager.getInstance();
		bind(R.id.setting_keep_result_after_equal_check, SettingManager.KEY_KEEP_RESULT_AFTER_EQUAL, settings.isKeepResultAfterEqual());
		bind(R.id.setting_default_operator_layout_check, SettingManager.KEY_DEFAULT_OPERATOR_LAYOUT, settings.isDefaultOperatorLayout());
		bind(R.id.setting_alt_operator_symbols_check, SettingManager.KEY_ALT_OPERATOR_SYMBOLS, settings.isAltOperatorSymbols());
		bind(R.id.setting_default_digit_layout_check, SettingManager.KEY_DEFAULT_DIGIT_LAYOUT, settings.isDefaultDigitLayout());
	}

	private void bind(int checkId, String key, boolean value) {
		CheckBox check = (CheckBox) findViewById(checkId);
		check.setChecked(value);
		check.setOnCheckedChangeListener(new SettingCheckListener(this, key));
	}
}
