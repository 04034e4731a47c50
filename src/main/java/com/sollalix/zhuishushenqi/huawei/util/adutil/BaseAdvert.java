/*
 * Routes an advert click in processClick: non-APK adverts go straight to onAdClick, while APK
 * adverts either run onAdClick, recordDownload and an EventMarker post at once, or hand those
 * steps to a confirm listener paired with a cancel listener. The base hooks here do nothing, and
 * isApk returns false.
 */
package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.content.Context;
import android.view.View;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.EventMarker;
import com.sollalix.zhuishushenqi.huawei.model.Advert;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import uk.me.lewisdeane.ldialogs.f;

public class BaseAdvert extends Advert {
	protected Object response;

	public void setResponse(Object response) {
		this.response = response;
	}

	@Override
	public void processClick(final View view) {
		final Context context = view.getContext();

		if (isApk()) {
			if (AnalyticsTracker
					.isConfigEnabled(MyApplication.getAppContext(), "control_ad_switch")) {
				f dialogBuilder = new f(context);
				dialogBuilder.e = getDownloadTitle(context);
				dialogBuilder.a(true).a("确认", new AdDownloadConfirmFirstListener(this, view, context))
						.b("取消", new AdCancelFirstListener(this)).b();
			} else if (MyApplication.apkConfirmPending) {
				f dialogBuilder = new f(context);
				dialogBuilder.e = getDownloadTitle(context);
				dialogBuilder.a(true).a("确认", new AdDownloadConfirmSecondListener(this, view, context))
						.b("取消", new AdCancelSecondListener(this)).b();
				// The flag is cleared after the prompt is set up, so only the first APK click
				// while it is set takes this branch.
				MyApplication.apkConfirmPending = false;
			} else if (c.t(context)) {
				onAdClick(view);
				recordDownload(context);
				EventBus.getInstance().post(new EventMarker());
			} else {
				f dialogBuilder = new f(context);
				dialogBuilder.e = getDownloadTitle(context);
				dialogBuilder.a(true).a("确认", new AdDownloadConfirmThirdListener(this, view, context))
						.b("取消", new AdCancelThirdListener(this)).b();
			}
		} else {
			onAdClick(view);
		}

		// This runs on every path, including right after a prompt is set up and before the user
		// has answered it.
		recordClick(view);
	}

	@Override
	public void recordClick(View view) {}

	@Override
	public void recordShow(Context context) {}

	public void recordDownload(Context context) {}

	@Override
	public boolean isApk() {
		return false;
	}

	public String getDownloadTitle(Context context) { return null; }

	public void onAdClick(View view) {}
}
