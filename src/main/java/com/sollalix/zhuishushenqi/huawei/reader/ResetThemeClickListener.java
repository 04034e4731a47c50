/*
 * Click handler that resets line spacing. It resets the zhongView, jinView and songView images,
 * sets line spacing to 0.5F and applies it, then passes 3 with the "new_line_height" key to a
 * helper.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;

final class ResetThemeClickListener implements View.OnClickListener {

	private SettingWidget widget;

	ResetThemeClickListener(SettingWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View view) {
		widget.zhongView.setImageResource(R.drawable.zhong1);
		widget.jinView.setImageResource(R.drawable.jin);
		widget.songView.setImageResource(R.drawable.song);
		widget.settings.setLineSpacing(0.5F);
		widget.settings.applyLineSpacing();
		com.arcsoft.hpay100.b.c.b(MyApplication.getAppContext(),
				"new_line_height", 3);
	}
}
