package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.os.Bundle;
import android.os.Handler;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Covers the screen while the theme changes: tells the open screens (broadcast
 * "broadcastOnThemeChanged"), then fades out.
 */
public class HomeTransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_transparent);
        Handler handler = new Handler();
        handler.postDelayed(new ThemeChangedBroadcastTask(this), 100L);
        handler.postDelayed(new TransparentActivityFinishTask(this), 500L);
    }
}
