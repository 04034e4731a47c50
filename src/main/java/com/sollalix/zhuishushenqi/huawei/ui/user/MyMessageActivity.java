/*
 * Shows the user's message page from activity_my_message under a fixed title, with no other setup.
 * Each time the screen pauses, it reports this to UserSession.onPagePause.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * 我的消息页面
 */
public class MyMessageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);
		initTitle("我的消息");

	}
	@Override
	public void onPause() {
		super.onPause();
		UserSession.onPagePause((Context) this);
	}	

}
