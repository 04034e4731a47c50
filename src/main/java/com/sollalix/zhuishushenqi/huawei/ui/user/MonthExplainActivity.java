/*
 * Shows a static VIP explanation page; it only inflates month_explain_layout and sets the title,
 * with no other logic.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

public class MonthExplainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month_explain_layout);
		initTitle("vip说明");
	}
}
