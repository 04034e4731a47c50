package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * How charging works, opened from the charge page's title.
 */
public class ChargeHelperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        initTitle(R.string.charge_help_title);
        ((TextView) findViewById(R.id.disclaimer)).setText(R.string.charge_help);
    }
}
