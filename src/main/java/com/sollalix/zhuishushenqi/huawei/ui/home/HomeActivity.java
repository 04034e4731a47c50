package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The home screen.
 */
public class HomeActivity extends HomeParentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
