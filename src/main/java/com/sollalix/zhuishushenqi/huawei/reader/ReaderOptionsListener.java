/*
 * Dispatches taps on the reader's pop-up menu buttons, keyed by the view id passed to a(int), to
 * the matching ReaderActivity action. Every tap first dismisses the menu, and most branches then
 * record the button label through AnalyticsTracker.trackReaderRecord before they act. The share
 * and feedback buttons open dialogs whose listeners, ShareDialogListener and
 * FeedbackDialogListener, reach back to the activity through this object's activity field. The
 * speech branch configures the synthesizer before starting playback, and the download branch
 * decides whether to buy chapters before caching them.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.Intent;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.RewardActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * 阅读器弹层菜单选择按钮点击
 */
final class ReaderOptionsListener implements com.umeng.update.a_2 {
	/**
	 * Package-visible so that ShareDialogListener and FeedbackDialogListener can reach the
	 * activity through this listener.
	 */
	final ReaderActivity activity;

	ReaderOptionsListener(ReaderActivity readerActivity) {
		activity = readerActivity;
	}

	@Override
	public final void a(int resId) {
		// Runs before the switch, so the menu closes for every id, including ids that no case
		// handles.
		activity.dismissMenu();
		String userToken;
		Reader reader;
		switch (resId) {
			case R.id.new_reader_ab_topic:
				ReaderActivity.setTopicVisible(activity, true);
				AnalyticsTracker.trackReaderRecord(activity, "社区");
				AnalyticsTracker.trackAllCommunityDetailOpenByDay(activity, "阅读页社区浮窗数据");
				activity.menuView.hide();
				activity.showTopicPanel();
				activity.topBar.setTopicHintVisible(false);
				AnalyticsTracker.trackReaderActivityTopic(activity);
				break;

			case R.id.reader_ab_share_book:
				new ShareDialogHelper(activity, new ShareDialogListener(this)).createDialog().show();
				break;

			case R.id.reader_ab_book_detail:
				Intent intent = BookInfoActivity.createIntent(activity, activity.bookId);
				activity.startActivity(intent);
				break;

			case R.id.reader_ab_read_mode:
				AnalyticsTracker.trackReaderRecord(activity, "换源");
				activity.menuView.hide();
				// After activity.l(), scroll mode also reloads the binder at currentPageIndex;
				// paged mode reloads nothing further here.
				activity.l();
				if (activity.isScrollMode()) {
					activity.pageBinders[activity.currentPageIndex].reload();
				}
				break;

			case R.id.reader_ab_chapter_url_view:
				AnalyticsTracker.trackReaderRecord(activity, "链接");
				activity.menuView.hide();
				ReaderActivity.openChapterUrl(activity);
				break;

			case R.id.read_opt_toc:
				AnalyticsTracker.trackReaderRecord(activity, "目录");
				activity.menuView.hide();
				ReaderActivity.openToc(activity);
				break;

			case R.id.read_opt_setting:
				AnalyticsTracker.trackReaderRecord(activity, "Aa设置");
				// Read options are disabled in scroll mode. The read button is enabled only
				// outside scroll mode and only when chapterState is nonzero, so paged mode with
				// chapterState 0 still disables it.
				activity.menuView.setReadOptionEnable(!activity.isScrollMode());
				activity.menuView.setReadButtonEnable(activity.isScrollMode() ? false : activity.chapterState != 0);
				activity.menuView.showSettings();
				activity.topBar.setVisibility(View.GONE);
				break;

			case R.id.reader_ab_tts:
				AnalyticsTracker.trackReaderRecord(activity, "朗读");

				// A chapterState of 0 shows a toast and returns before any synthesizer setup, so
				// no parameter is changed.
				if (activity.chapterState == 0) {
					ActivityStack.showToast(activity, R.string.read_disabled_hint);
					return;
				}

				AnalyticsTracker.trackReaderRecord(activity, "朗读");

				String enginetype;
				// In the iFlytek SDK, passing null for "params" clears earlier parameters, so
				// engine and voice settings from a previous session don't carry over into the
				// values set below.
				activity.speechSynthesizer.setParameter("params", null);

				enginetype = com.arcsoft.hpay100.b.c.f(activity, "lastEngineType", "cloud");
				String localVoicer = com.arcsoft.hpay100.b.c.f(activity, "lastLocalVoicer", "");
				String cloudVoicer = com.arcsoft.hpay100.b.c.f(activity, "lastCloudVoicer", "xiaoyan");

				// A "cloud" engine type uses the cloud voicer. Any other type also falls back to
				// cloud when localVoicer is empty. Only a non-cloud type together with a non-empty
				// localVoicer selects the local engine. The widget's radio buttons follow the
				// engine actually chosen, so a saved local type with no voicer shows cloud
				// checked.
				if ("cloud".equals(enginetype)) {
					activity.speechSynthesizer.setParameter("engine_type", "cloud");
					activity.speechSynthesizer.setParameter("voice_name", cloudVoicer);
					activity.speechSynthesizer.setParameter("ent", activity.ttsWidget.findCloudEnt(cloudVoicer));
					activity.ttsWidget.localRadio.setChecked(false);
					activity.ttsWidget.cloudRadio.setChecked(true);
				} else if ("".equals(localVoicer)) {
					activity.speechSynthesizer.setParameter("engine_type", "cloud");
					activity.speechSynthesizer.setParameter("voice_name", cloudVoicer);
					activity.speechSynthesizer.setParameter("ent", activity.ttsWidget.findCloudEnt(cloudVoicer));
					activity.ttsWidget.localRadio.setChecked(false);
					activity.ttsWidget.cloudRadio.setChecked(true);
				} else {
					// For the local engine, resource paths and the speaker id come from ttsWidget,
					// while ent is still looked up with findCloudEnt, using the local voicer name.
					activity.speechSynthesizer.setParameter("engine_type", "local");
					activity.speechSynthesizer.setParameter("tts_res_path",
							activity.ttsWidget.getResourcePaths());
					activity.speechSynthesizer.setParameter("voice_lang", "1");
					activity.speechSynthesizer.setParameter("voice_id",
							activity.ttsWidget.findLocalSpeakerId(localVoicer));
					activity.speechSynthesizer.setParameter("ent",
							activity.ttsWidget.findCloudEnt(localVoicer));
					activity.ttsWidget.localRadio.setChecked(true);
					activity.ttsWidget.cloudRadio.setChecked(false);
				}

				// auth_id is set only for a logged-in user who has an account; otherwise this code
				// does not set it.
				if (UserSession.isLoggedIn() && UserSession.getAccount() != null) {
					activity.speechSynthesizer.setParameter("auth_id", UserSession.getUserId());
				}

				// The speed_preference string in ttsWidget.prefs is used when it is present.
				// Otherwise getString returns defaultSpeed as text: for example, 50 becomes "50".
				// The speech_speed key is the one TtsWidgetListener writes when a speed is picked.
				int defaultSpeed = com.arcsoft.hpay100.b.c.a((Context) activity, "speech_speed", 50);
				activity.speechSynthesizer.setParameter("speed", activity.ttsWidget.prefs.getString("speed_preference", "" + defaultSpeed));

				// 朗读时不请求音频焦点
				activity.speechSynthesizer.setParameter("request_audio_focus", "false");

				// Playback starts only after every parameter above has been set.
				ReaderActivity.startSpeech(activity);
				break;

			case R.id.read_page_reward:
				AnalyticsTracker.trackReaderRecord(activity, "打赏");
				intent = RewardActivity.newIntent(activity, "read", activity.bookId);
				activity.startActivity(intent);
				com.umeng.a.b_2.a(activity, "donate_readpage_click");
				break;

			case R.id.read_report_issue:
				AnalyticsTracker.trackReaderRecord(activity, "反馈");
				com.umeng.a.b_2.a(activity, "reader_feedback_click");
				// The error-report item is listed first and the suggestion item second;
				// FeedbackDialogListener relies on this order, treating index 0 as error and 1 as
				// suggestion.
				new uk.me.lewisdeane.ldialogs.f(activity).a(R.string.report_issue)
						.a(new String[]{
								activity.getString(R.string.report_reader_error),
								activity.getString(R.string.report_suggestion)
						}, new FeedbackDialogListener(this)).b();
				break;
			case R.id.reader_oper_back:
				AnalyticsTracker.trackReaderRecord(activity, "返回");
				activity.menuView.hide();
				activity.onBackPressed();
				break;
			case R.id.reader_download:
				AnalyticsTracker.trackReaderRecord(activity, "缓存");
				activity.menuView.hide();

				// For bookType 9, four cases are tested in order, and each ends with an early
				// return: purchased book, auto-buy on while online, login not required, and login
				// required. Other book types fall through to the plain cache call at the end,
				// which is the only path that reaches the read_cache_click call.
				if (activity.bookType == 9 && activity.isBookPurchased()) {
					// A token is used only when an account with a non-null token exists. Without a
					// token or a reader instance, the purchase is skipped, but caching still runs.
					userToken = null;
					if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null)
						userToken = UserSession.getAccount().getToken();
					reader = MyApplication.getInstance().getReader();
					if (userToken != null && reader != null) {
						// The purchase range ends two past the current chapter index: for example,
						// index 5 passes 7.
						UserSession.buyChapters(activity, userToken, activity.bookId,
								activity.getTocId(), 0, reader.getCurrentChapterIndex() + 2);
					}
					ReaderActivity.cacheChapters(activity, false);
					return;
				}


				// Reached only when the book is not purchased; when isOffline is true, this
				// auto-buy path is skipped.
				if (activity.bookType == 9 && UserSession.isAutoBuyOn(activity)
						&& !activity.isOffline) {
					userToken = null;
					if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null)
						userToken = UserSession.getAccount().getToken();
					reader = MyApplication.getInstance().getReader();

					if (userToken != null && reader != null) {
						UserSession.buyChapters(activity, userToken, activity.bookId,
								activity.getTocId(), 0, reader.getCurrentChapterIndex() + 2);
					}
					ReaderActivity.cacheChapters(activity, false);
					return;
				}

				// When no login is required, a logged-in user caches directly. Otherwise a toast
				// asks the user to log in and the login screen opens, and nothing is cached.
				if (activity.bookType == 9 && !activity.loginRequired) {
					if (UserSession.isLoggedIn()) {
						ReaderActivity.cacheChapters(activity, false);
					} else {
						ActivityStack.showToast(activity, "请登录后再操作");
						activity.startActivity(AuthLoginActivity.createIntent(activity));
					}
					return;
				}

				// This case calls buyMonthly instead of buyChapters, and it is the only branch
				// that passes true to cacheChapters.
				if (activity.bookType == 9 && activity.loginRequired) {
					userToken = null;
					if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null)
						userToken = UserSession.getAccount().getToken();
					reader = MyApplication.getInstance().getReader();

					if (userToken != null && reader != null) {
						UserSession.buyMonthly(activity, userToken, activity.bookId,
								activity.getTocId(), 0, reader.getCurrentChapterIndex() + 2);
					}
					ReaderActivity.cacheChapters(activity, true);
					return;
				}

				ReaderActivity.cacheChapters(activity, false);

				com.umeng.a.b_2.a(activity, "read_cache_click");
				break;
		}
	}
}
