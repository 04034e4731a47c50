/*
 * When the font setting entry is clicked, starts FontSetingActivity from the reader activity with
 * an explicit intent that carries no extras, and waits for no result.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.reader.FontSetingActivity;
import com.sollalix.zhuishushenqi.huawei.reader.SettingWidget;

final class FontSettingListener implements SettingWidget.OnFontSettingListener {
	private ReaderTxtActivity activity;

	FontSettingListener(ReaderTxtActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFontSettingClick() {
		Intent intent = new Intent(this.activity, FontSetingActivity.class);
		this.activity.startActivity(intent);
	}
}
