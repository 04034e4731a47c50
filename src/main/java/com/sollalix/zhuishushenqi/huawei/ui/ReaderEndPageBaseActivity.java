/*
 * Base activity for the reader end page: it handles clicks on the ad area and the download button,
 * offers app downloads, and shows the user's own rating for a book. onPostSortSucess reacts to a
 * PauseEvent by starting ShortCommentTask for a logged-in account. The task fetches a re-editable
 * short comment and, when it is ok, passes its rating to showRating, which sets the star bar and a
 * matching label. onClick chooses between opening an inside link, starting an AppDownloadTask at
 * once, or asking first through showDownloadDialog. The choice depends on the link, the
 * control_ad_switch config and a c.t check.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.PauseEvent;
import com.sollalix.zhuishushenqi.huawei.event.ScrollEvent;
import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.model.ReEditShortComment;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.AppDownloadTask;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.adutil.BaseAdvert;
import com.sollalix.zhuishushenqi.huawei.view.StarBar;

import java.io.IOException;

@NBSInstrumented
public class ReaderEndPageBaseActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set to this in onCreate, so it is null before onCreate runs.
	 */
	Activity activity;
	protected BaseAdvert advert;
	/**
	 * Listener bound to this activity, built once when the instance is created.
	 */
	private View.OnClickListener clickListener = new ReaderEndAdClickListener(this);

	/**
	 * Ratings of 0 or below leave both views untouched; 1 to 5 set the stars and one of five
	 * labels; a value above 5 sets the stars but leaves the label text unchanged.
	 */
	static void showRating(ReaderEndPageBaseActivity activity, int rating) {
		if (rating > 0) {
			StarBar starbar = (StarBar) activity.findViewById(R.id.star_bar);
			starbar.setIntegerMark(true);
			starbar.setStarMark(rating);
			TextView textview = (TextView) activity.findViewById(R.id.star_tv);
			switch (rating) {
				case 0:
					textview.setText("打个分吧");
					break;
				case 1:
					textview.setText("浪费生命");
					break;
				case 2:
					textview.setText("打发时间");
					break;
				case 3:
					textview.setText("值得一看");
					break;
				case 4:
					textview.setText("非常喜欢");
					break;
				case 5:
					textview.setText("必看神作");
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Both ids share a single branch; clicks on any other id only pass through the trace
		// calls.
		switch (v.getId()) {
			case R.id.slm_reader_layout_ad:
			case R.id.download:
				com.umeng.a.b_2.a(this, "app_recommend_click_ad", null);
				String linkUrl = null;
				String downloadLink = null;
				String appName = null;
				// A non-empty link opens an InsideLinkIntent, and an UnImplementException there is
				// logged and ends the click.
				if (!TextUtils.isEmpty(linkUrl)) {
					try {
						startActivity(new InsideLinkIntent(this, linkUrl));
					} catch (UnImplementException e) {
						e.printStackTrace();
						break;
					}
				} else if (!AnalyticsTracker.isConfigEnabled(
						MyApplication.getInstance(), "control_ad_switch")) {
					if (com.arcsoft.hpay100.b.c.t(this)) {
						AppItem app = new AppItem();
						app.setName(appName);
						app.setDownload_link(downloadLink);
						new AppDownloadTask(this, app).start();
						AnalyticsTracker.trackAppRecommendClick(this, appName);
						// Leaves the switch here, so the direct-download path never shows the
						// dialog.
						break;
					} else {
						showDownloadDialog(appName, appName, downloadLink);
					}
				} else {
					showDownloadDialog(appName, appName, downloadLink);
				}
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@com.squareup.otto.Subscribe
	public void onShowThirdAd(ScrollEvent event){
		
	}
	
	@com.squareup.otto.Subscribe
	public void onPostSortSucess(PauseEvent pauseEvent) {
		// Returns without a request unless a user is logged in and an account object exists, since
		// the token is read from that account.
		if(!UserSession.isLoggedIn()||UserSession.getAccount()==null)
			return;
		// The array order matters: queryComment sends element 0 as the first argument, here null,
		// and element 1, the token, as the second.
		new ShortCommentTask().start(new String[] {null, UserSession.getAccount().getToken() });
	}

	final class ShortCommentTask extends BaseAsyncTask {

		private ReaderEndPageBaseActivity activity;

		private ShortCommentTask() {
			this.activity = ReaderEndPageBaseActivity.this;
		}

		/**
		 * An IOException is logged and gives null, which onPostExecute treats as nothing to show.
		 */
		private ReEditShortComment queryComment(String[] paramArrayOfString) {
			ReEditShortComment shortcomment = null;
			try {
				ApiClient.init();
				shortcomment = ApiClient.getApi().getReEditShortComment(paramArrayOfString[0], paramArrayOfString[1]);
			} catch (IOException e) {
				e.printStackTrace();
				shortcomment = null;
			}
			return shortcomment;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return queryComment((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object object) {
			ReEditShortComment shortcomment = (ReEditShortComment) object;
			super.onPostExecute(shortcomment);
			// A null or not-ok result leaves the rating views as they are.
			if (null != shortcomment && shortcomment.isOk()) {
				int rating = shortcomment.getRating();
				showRating(activity, rating);
			}
		}
	}

	/**
	 * The message is written into the builder's e field before the buttons are added. With onClick
	 * passing appName twice, an app named X gives "是否下载X(X，" followed by the network notice. The
	 * positive button uses ReaderEndAppDownloadListener with the name and link, and "取消" has no
	 * listener.
	 */
	private void showDownloadDialog(final String appName,
			final String appPkgName, final String downloadLink) {
		// The c.t result picks which of the two notice texts is appended to the message.
		String netNotice = com.arcsoft.hpay100.b.c.t(this) ? " 哇，你正处在Wi-Fi网络下，下载无需流量：）"
				: "(建议使用WIFI下载)？";
		uk.me.lewisdeane.ldialogs.f dialogBuilder = new uk.me.lewisdeane.ldialogs.f(this)
				.a(R.string.download);
		dialogBuilder.e = "是否下载" + appName + "(" + appPkgName + "，" + netNotice;
		dialogBuilder
				.a(R.string.download, new ReaderEndAppDownloadListener(this,
						appName, downloadLink)).b("取消", null).b();

	}

}
