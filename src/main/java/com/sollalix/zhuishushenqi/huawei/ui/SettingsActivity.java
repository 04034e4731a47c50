package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The app's settings: the reader's switches (volume keys and taps turn pages, full screen,
 * traditional characters), each kept in the preferences as it is switched (SettingCheckBox).
 */
public class SettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitleBarRes(R.string.user_info_settings);
    }
}
