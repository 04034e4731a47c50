/*
 * Toggles eye protection in the reader settings widget. Each click flips widget.eyeProtectOn and
 * swaps the button image to match. It also passes the new value with the "protect_eye" key to a
 * helper, posts a VisibleEvent carrying the value on the EventBus and records a
 * "protect_eye_click" event.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.VisibleEvent;

final class EyeProtectClickListener implements View.OnClickListener {

	private SettingWidget widget;

	EyeProtectClickListener(SettingWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View view) {
		// The branch comes from the widget's flag, not from the image shown, so the flag and
		// eyeProtectView must stay in step.
		if (!this.widget.eyeProtectOn) {
			this.widget.eyeProtectView
					.setImageResource(R.drawable.ic_read_protect_pressed);
			com.arcsoft.hpay100.b.c.b(MyApplication.getAppContext(),
					"protect_eye", true);
			EventBus.getDefault().post(new VisibleEvent(true));
			this.widget.eyeProtectOn = true;
			com.umeng.a.b_2.a(this.widget.getContext(),
					"protect_eye_click", "护眼模式打开");
		} else {
			this.widget.eyeProtectView
					.setImageResource(R.drawable.ic_read_protect_normal);
			com.arcsoft.hpay100.b.c.b(MyApplication.getAppContext(),
					"protect_eye", false);
			EventBus.getDefault().post(new VisibleEvent(false));
			this.widget.eyeProtectOn = false;
			com.umeng.a.b_2.a(this.widget.getContext(),
					"protect_eye_click", "");
		}
	}
}
