/*
 * Builds and shows the app's pop-up dialogs: activity promotions, sign-in rewards, voucher
 * prompts, task-center notices, gender choice and membership-expiry reminders. The dialogs that
 * live as fragments are DialogFragment subclasses added through a FragmentTransaction under a
 * fixed tag, and any earlier fragment with that tag is removed in the same transaction. The rest
 * are plain AlertDialogs that get a custom layout after show. Every method that builds a plain
 * AlertDialog first returns when UserSession.isDialogBlocked matches the activity's simple class
 * name or when the activity is finishing. Static fields carry state between calls: the last
 * activity intro dialog, the fail text for the voucher dialog, and two flags that stop the same
 * dialog being added twice within about a second.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arcsoft.hpay100.b.c;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.a.b_2;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.GenderChangedEvent;
import com.sollalix.zhuishushenqi.huawei.event.GenderPreferenceEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.ActivityInfoBean;
import com.sollalix.zhuishushenqi.huawei.model.ActivityInfoBean.DocBean;
import com.sollalix.zhuishushenqi.huawei.model.ChangeGenderRoot;
import com.sollalix.zhuishushenqi.huawei.model.ShareBean;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.ShareSendVourBean;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpFirstPageActivity2;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpQuestionDetailActivity;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderTocDialog;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeShelfFragment;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.GirlTopicListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.ReviewActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.ReviewListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.TweetTabActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.io.IOException;

public final class DialogUtil {

	/**
	 * Holds the last ActivityIntroDialog built by showActivityIntroDialog. isActivityIntroShowing
	 * reads it and jumpToDocTarget dismisses it. Nothing sets it back to null, so it still points
	 * at the old fragment after that dialog closes.
	 */
	public static ActivityIntroDialog activityIntroDialog = null;
	
	// Set while a dialog is being added, cleared again after a short delay, so it is not stacked twice.
	static boolean sendVoucherShowing = false;
	static boolean readerTocShowing = false;
	
	/**
	 * Read only when a SendVoucherDialog of type 2 builds its dialog, where it is formatted into
	 * the get_voucher_fail string. It must therefore be set before that dialog is created; later
	 * changes do not update a dialog already on screen.
	 */
	public static String voucherFailMessage = "";

	/**
	 * Reads title, picture, description and link from shareBean and passes them to ShareHelper
	 * along with a ShareListener bound to the activity. Only an empty link selects
	 * shareWithoutLink. A null shareBean leaves link null, and because "".equals(null) is false,
	 * that case goes to shareWithLink with every field null. Any exception from the helpers is
	 * printed and not rethrown.
	 */
	static void shareSignResult(int shareType, FragmentActivity activity, ShareBean shareBean) {
		try {
			String link = null;
			String title;
			String picture;
			String description;
			if (shareBean != null) {
				title = shareBean.getTitle();
				picture = shareBean.getPicture();
				description = shareBean.getDescription();
				link = shareBean.getLink();
			} else {
				description = null;
				picture = null;
				title = null;
			}
			if ("".equals(link)) {
				ShareHelper.shareWithoutLink(activity, title, description, link, picture, new ShareListener(activity));
			} else {
				ShareHelper.shareWithLink(activity, title, description, link, picture, new ShareListener(activity));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showFeedIntroDialog(FragmentActivity fragmentActivity) {
		if (fragmentActivity == null) {
			return;
		}
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Removing an earlier fragment with the same tag in this transaction keeps at most one
		// feed intro attached when the method is called twice.
		Fragment prev = fm.findFragmentByTag("dialog_feed_intro");
		if (prev != null) {
			ft.remove(prev);
		}
		FeedIntroDialog activityIntro = new FeedIntroDialog();
		// Not cancelable: back presses and outside taps do not close it, so only the listener on
		// its button can act.
		activityIntro.setCancelable(false);
		try {
			ft.add(activityIntro, "dialog_feed_intro");
			// commitAllowingStateLoss lets the add go through even after the activity has saved
			// its state, but the dialog is then not restored. A thrown exception is swallowed and
			// nothing is shown.
			ft.commitAllowingStateLoss();
		} catch (Exception e) {

		}
	}

	@NBSInstrumented
	public static class FeedIntroDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(R.layout.dialog_feed_intro, null);
			Button button = (Button) dialogView.findViewById(R.id.dialog_feed_intro_btn);

			button.setOnClickListener(new FeedIntroClickListener(this));

			return new AlertDialog.Builder(getActivity()).setView(dialogView).create();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			NBSTraceEngine.startTracing(getClass().getName());
		}

		@Override
		public void onPause() {
			// Session stop is reported before super.onPause, and session start before
			// super.onStart. Every DialogFragment in this class repeats this tracing pattern.
			NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
			super.onPause();
		}

		@Override
		public void onStart() {
			NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
			super.onStart();
		}
		
	}
	
	public static void showActivityIntroDialog(ActivityInfoBean activityInfo,
			HomeShelfFragment hShelfFragment) {
		// Returns without showing anything unless the fragment has an activity that is not
		// finishing and the fragment itself is resumed.
		if (hShelfFragment == null
				|| hShelfFragment.getActivity() == null
				|| hShelfFragment.getActivity().isFinishing()) {
			return;
		}
		if (!hShelfFragment.isResumed()) {
			return;
		}
		FragmentManager fm = hShelfFragment.getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("dialog_activity_intro");
		if (prev != null) {
			ft.remove(prev);
		}
		// The tag removal above is committed only inside this branch. With a null activityInfo, an
		// earlier intro dialog stays in place and nothing new is added.
		if (activityInfo != null) {
			// Stored in the static field before it is added, so isActivityIntroShowing and
			// jumpToDocTarget can reach this instance later.
			activityIntroDialog = new ActivityIntroDialog(activityInfo, hShelfFragment);
			activityIntroDialog.setCancelable(false);
			try {
				ft.add(activityIntroDialog, "dialog_activity_intro");
				ft.commitAllowingStateLoss();
			} catch (Exception e) {

			}
		}
		// Called with the activity and a fixed string even when activityInfo was null and nothing
		// was added.
		b_2.a(hShelfFragment.getActivity(), "activity_dialog_show");
	}

	@NBSInstrumented
	public static class ActivityIntroDialog extends DialogFragment {
		/**
		 * Both fields are set only by the two-argument constructor. After the framework re-creates
		 * the fragment through the empty constructor they are null, and onCreateDialog then skips
		 * loading the image.
		 */
		ActivityInfoBean activityInfo;
		HomeShelfFragment shelfFragment;

		/**
		 * Called from the image click listener; a null docBean does nothing. When the doc requires
		 * auth (value 1) and no user is logged in, the login screen opens and this dialog stays
		 * up. In every other case the dialog is dismissed before jumpToDocTarget runs.
		 */
		static void handleDocClick(ActivityIntroDialog dialog, DocBean docBean,
				HomeShelfFragment shelfFragment) {
			if (docBean != null) {
				if (docBean.getRequireAuth() == 1) {
					if (!UserSession.isLogin()) {
						shelfFragment.getActivity().startActivity(AuthLoginActivity.buildIntent(shelfFragment.getActivity()));
					} else {
						dialog.dismiss();
						DialogUtil.jumpToDocTarget(docBean, shelfFragment);
					}
				} else {
					dialog.dismiss();
					DialogUtil.jumpToDocTarget(docBean, shelfFragment);
				}
			}
		}

		/**
		 * Empty constructor the fragment framework uses when it re-creates the dialog.
		 */
		public ActivityIntroDialog() {
			
		}
		
		@SuppressLint("ValidFragment")
		public ActivityIntroDialog(ActivityInfoBean activityInfo,
				HomeShelfFragment shelfFragment) {
			this.activityInfo = activityInfo;
			this.shelfFragment = shelfFragment;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Dialog dialog = super.onCreateDialog(savedInstanceState);
			// The title feature has to be requested before setContentView below. The transparent
			// background removes the default dialog frame behind the layout.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			int layoutId = R.layout.dialog_activity_intro;
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(layoutId, null);
			CoverView sendVoucherBg = (CoverView) dialogView.findViewById(R.id.activity_intro_image);
			// The image URL is set only when a doc exists; otherwise the CoverView keeps what its
			// layout gives it. The click listener is attached either way.
			if(activityInfo != null && activityInfo.getDoc() != null){
				sendVoucherBg.setImageUrl(activityInfo.getDoc().getScaleAvatar(), R.drawable.activity_intro_image_default);
			}
			sendVoucherBg.setOnClickListener(new ActivityIntroClickListener(this));

			ImageView cancel = (ImageView) dialogView
					.findViewById(R.id.activity_intro_cancel);
			cancel.setOnClickListener(new ActivityIntroCancelListener(this));
			dialog.setContentView(dialogView);
			return dialog;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			NBSTraceEngine.startTracing(getClass().getName());
		}

		@Override
		public void onPause() {
			NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
			super.onPause();
		}

		@Override
		public void onStart() {
			NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
			super.onStart();
		}

	}

	public static boolean isActivityIntroShowing() {
		// True only while the dialog from the last showActivityIntroDialog call exists, has built
		// its Dialog, and that Dialog is showing. getDialog is null until onCreateDialog runs, so
		// a fragment that was just added but not yet built counts as not showing.
		return activityIntroDialog != null && activityIntroDialog.getDialog() != null && activityIntroDialog.getDialog().isShowing();
	}

	/**
	 * Opens the screen named by docBean: targetType picks the kind of destination, and target
	 * carries its id, link or forum block. Every branch uses the shelf fragment's activity, so the
	 * fragment must still be attached. After the branch runs, b_2.a is called and the stored intro
	 * dialog is dismissed, whether or not any type matched. An unknown target type opens nothing.
	 */
	public static void jumpToDocTarget(DocBean docBean,
			HomeShelfFragment mShelfFragment) {
		if(docBean != null){
			String targetType = docBean.getTargetType();
			String target = docBean.getTarget();
			String name = docBean.getName();
			
			Intent intent = null;
			if(targetType.equals("c-bookdetail")){
				intent=BookInfoActivity.buildIntent(mShelfFragment.getActivity(), target);
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-category")){ 
				try {
					// InsideLinkIntent is built from a fixed title, a colon and the category URL.
					// If its constructor throws, the same title and URL go to
					// H5BaseWebViewActivity as separate arguments instead.
					intent = new InsideLinkIntent(mShelfFragment.getActivity(), "\u5206\u7c7b:"
							+ AppConstants.categoryUrl);
				} catch (Exception e) {
					intent = H5BaseWebViewActivity.buildIntent(
							mShelfFragment.getActivity(), "\u5206\u7c7b", AppConstants.categoryUrl);
				}
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-forum")){
				// Named forum blocks map to their own screens. Any other block id falls through to
				// CommonPostListActivity with target and the doc name.
				if ("dongtai".equals(target)) {
					intent=new Intent(mShelfFragment.getActivity(), TweetTabActivity.class);
					mShelfFragment.getActivity().startActivity(intent);
				}else if ("help".equals(target)) {
					intent=new Intent(mShelfFragment.getActivity(),NewBookHelpFirstPageActivity2.class);
					// Only the help block gets the block id as an extra; the other named blocks
					// start their screens without extras.
					intent.putExtra("post_block", target);
					mShelfFragment.getActivity().startActivity(intent);
				}else if ("review".equals(target)) {
					intent=new Intent(mShelfFragment.getActivity(),ReviewListActivity.class);
					mShelfFragment.getActivity().startActivity(intent);
				}else if ("girl".equals(target)) {
					// The girl block needs a logged-in account whose user gender equals "female".
					// Other logged-in users get a toast, and a user who is not logged in is sent
					// to the login screen.
					if (UserSession.isLogin() && UserSession.getAccount() != null) {
						boolean isGenderGirl = UserSession.getAccount().getUser().getGender().equals("female")?true:false;
						if (isGenderGirl) {
							intent=new Intent(mShelfFragment.getActivity(),GirlTopicListActivity.class);
							mShelfFragment.getActivity().startActivity(intent);
						}else {
							ActivityStack.showToast(mShelfFragment.getActivity(), "\u5973\u751f\u4e13\u533a,\u7537\u751f\u6b62\u6b65");
						}
					}else {
						mShelfFragment.getActivity().startActivity(AuthLoginActivity.buildIntent(mShelfFragment.getActivity()));
					}
				}else {
					intent=CommonPostListActivity.buildIntent(mShelfFragment.getActivity(),target,name);
					mShelfFragment.getActivity().startActivity(intent);
				}
			}else if(targetType.equals("c-booklist")){
				intent=new Intent(mShelfFragment.getActivity(), UGCDetailActivity.class);
				intent.putExtra("book_id", target);
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-charge")){
				// Charge and monthly targets start their flows through helper objects rather than
				// an intent, so intent stays null in those branches.
				new ChargePayHelper(mShelfFragment.getActivity()).requestChargeTypes();
			}else if(targetType.equals("c-link")){
				try {
					// A generic link passes target to InsideLinkIntent unchanged. If that
					// constructor throws, it falls back to a web view with an empty title.
					intent = new InsideLinkIntent(mShelfFragment.getActivity(), target);
				} catch (Exception e) {
					intent = H5BaseWebViewActivity.buildIntent(mShelfFragment.getActivity(), "", target);
				}
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-post")){
				intent=new Intent(mShelfFragment.getActivity(), PostDetailActivity.class);
				intent.putExtra("Post_Id", target);
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-rank")){
				try {
					// Follows the same pattern as the category branch, with the rank URL and its
					// own title.
					intent = new InsideLinkIntent(mShelfFragment.getActivity(), "\u6392\u884c\u699c:"
							+ AppConstants.rankUrl);
				} catch (Exception e) {
					intent = H5BaseWebViewActivity.buildIntent(
							mShelfFragment.getActivity(), "\u6392\u884c\u699c", AppConstants.rankUrl);
				}
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-monthly")){
				new MonthlyPaymentNavigator(mShelfFragment.getActivity()).openPaymentPage("");
			}else if(targetType.equals("c-review")){
				intent=new Intent(mShelfFragment.getActivity(), ReviewActivity.class);
				intent.putExtra("extraReviewId", target);
				mShelfFragment.getActivity().startActivity(intent);
			}else if(targetType.equals("c-help")){
				intent = new Intent(mShelfFragment.getActivity(), NewBookHelpQuestionDetailActivity.class);
				intent.putExtra("questionId", target);
				mShelfFragment.getActivity().startActivity(intent);
			}
			b_2.a(mShelfFragment.getActivity(),
					"activity_dialog_jump");
			// Closes the stored intro dialog whichever branch ran, including when no target type
			// matched.
			if (activityIntroDialog != null) {
				activityIntroDialog.dismiss();
			}
		}
	}

	/**
	 * Builds a cancelable ShelfSignDialog from the reward values and adds it under
	 * shelf_sign_dialog, replacing any earlier one with that tag. signBigPage picks the big-packet
	 * layout, normal and big are the day counts shown in the "next" texts, and signedDayIndex is
	 * zero-based. nickName is accepted, but the dialog constructor does not store it.
	 */
	public static void showShelfSignDialog(FragmentActivity fragmentActivity,
						int voucherCount, String nickName, ShareBean shareBean,
						String tag, boolean signBigPage, int normal, int big,int signedDayIndex) {
		if (fragmentActivity == null) {
			return;
		}
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("shelf_sign_dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ShelfSignDialog shelfSignDialog = new ShelfSignDialog(fragmentActivity, voucherCount,
				nickName, shareBean, tag, signBigPage,normal,big,signedDayIndex);
		shelfSignDialog.setCancelable(true);
		try {
			ft.add(shelfSignDialog, "shelf_sign_dialog");
			ft.commitAllowingStateLoss();
		} catch (Exception e) {

		}
	}

	/**
	 * Adds the reader's table-of-contents dialog unless it is null, already added, or another add
	 * happened within about the last second. The flag is set before the commit, so a second call
	 * that arrives before the transaction runs is turned away even though isAdded is still false.
	 */
	public static void showReaderTocDialog(FragmentActivity fragmentActivity, ReaderTocDialog tocDialog) {
		if (tocDialog == null || tocDialog.isAdded() || readerTocShowing) {
			return;
		}
		FragmentManager fm = fragmentActivity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fm.findFragmentByTag("ReaderTocDialog");
		if (prev != null) {
			ft.remove(prev);
		}
		try {
			ft.add(tocDialog, "ReaderTocDialog");
			readerTocShowing = true;
			// new Handler() binds to the calling thread's Looper. This call therefore has to come
			// from a thread that has one, normally the main thread; otherwise the constructor
			// throws and the catch below clears the flag.
			new Handler().postDelayed(new ResetFlagRunnable(), 1000L);
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			// On failure the flag is cleared at once, so the next call is not blocked for the
			// delay.
			readerTocShowing = false;
			e.printStackTrace();
		}
	}
	
	@NBSInstrumented
	public static class ShelfSignDialog extends DialogFragment {

		/**
		 * Set from the constructor and used for the c calls and the styled text, while the
		 * inflater comes from getActivity. After re-creation through the empty constructor this
		 * field is null and voucherCount is 0.
		 */
		FragmentActivity activity;
		private int voucherCount;

		private String signType;

		ShareBean shareBean;

		private boolean isBigPacket;

		/**
		 * normalNextDays appears in the normal group's "day" text; bigPacketNextDays appears in
		 * both big-group texts.
		 */
		private int normalNextDays;
		private int bigPacketNextDays;
		/**
		 * Zero-based: the big layout shows signedDayIndex + 1, so an index of 6 appears as 7.
		 */
		private int signedDayIndex;
		
		public ShelfSignDialog() {

		}
		
		@SuppressLint("ValidFragment")
		public ShelfSignDialog(FragmentActivity activity, int voucherCount,
				String nickName, ShareBean shareBean, String tag, boolean isBigPacket, int normalNextDays, int bigPacketNextDays ,int signedDayIndex) {
			this.voucherCount = voucherCount;
			this.activity = activity;
			this.shareBean = shareBean;
			this.signType = tag;
			this.isBigPacket = isBigPacket;
			this.normalNextDays = normalNextDays;
			this.bigPacketNextDays = bigPacketNextDays;
			this.signedDayIndex = signedDayIndex;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Dialog dialog = super.onCreateDialog(savedInstanceState);
			//设置VourCount
			int origin_count = c.a((Context) activity, "user_voucher_balance", 0);
			// c.b receives the value c.a returns for the same key plus voucherCount; for example,
			// 40 and 10 give 50. This runs inside onCreateDialog, so it repeats each time the
			// dialog is built again.
			c.b(activity, "user_voucher_balance", origin_count+voucherCount);
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			int layoutId = R.layout.shelf_sign_dialog_layout;
			LayoutInflater inflater = (LayoutInflater) getActivity().
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(layoutId, null);

			RelativeLayout bigLayout = (RelativeLayout) dialogView.findViewById(R.id.fl_bigPacketSign);
			ImageView bigPacketBg = (ImageView) dialogView.findViewById(R.id.iv_bigPacket_bg);
			TextView bigPacketVoucher = (TextView) dialogView.findViewById(R.id.bigpacket_voucher);
			TextView btnBigShare = (TextView) dialogView.findViewById(R.id.tv_next_bigPacket);
			TextView tvHintBigShare = (TextView) dialogView.findViewById(R.id.tv_big_packet_share);

			RelativeLayout normalLayout = (RelativeLayout) dialogView.findViewById(R.id.fl_normalSign);
			ImageView normalBg = (ImageView) dialogView.findViewById(R.id.iv_normal_bg);
			TextView normalVoucher = (TextView) dialogView.findViewById(R.id.normal_voucher);
			TextView btnNormalShare = (TextView) dialogView.findViewById(R.id.normal_next_big_packet);
			TextView tvHintNormalShare = (TextView) dialogView.findViewById(R.id.tv_normal_share);

			ImageView cancelView = (ImageView) dialogView.findViewById(R.id.iv_task_center_cancel);
			ImageView cancelViewNormal = (ImageView) dialogView.findViewById(R.id.iv_normal_task_center_cancel);
			cancelViewNormal.setOnClickListener(new ShelfSignNormalCancelListener(this, dialog));
			cancelView.setOnClickListener(new ShelfSignCancelListener(this, dialog));
			// Any exception while filling the texts is printed. The dialog still gets its content
			// view below and shows whatever was set up to that point.
			try{
				// Every view of the big group is made visible and every view of the normal group
				// gone; the else branch does the reverse, so one group is on screen at a time.
				if(isBigPacket){

					bigLayout.setVisibility(View.VISIBLE);
					bigPacketBg.setVisibility(View.VISIBLE);
					btnBigShare.setVisibility(View.VISIBLE);
					tvHintBigShare.setVisibility(View.VISIBLE);
					bigPacketVoucher.setVisibility(View.VISIBLE);

					normalLayout.setVisibility(View.GONE);
					normalBg.setVisibility(View.GONE);
					normalVoucher.setVisibility(View.GONE);
					btnNormalShare.setVisibility(View.GONE);
					tvHintNormalShare.setVisibility(View.GONE);
					// A null signType leaves the reward texts as the layout defines them. "day"
					// shows voucherCount as a number of trial days; any other value shows a
					// voucher total.
					if (signType != null) {
						if (signType.equals("day")) {
							bigPacketVoucher.setText("恭喜您获得"+voucherCount+"天包月体验");
							btnBigShare.setText("下一个大礼包在"+bigPacketNextDays+"天之后");
						} else {
							// The text is cleared and then rebuilt from five runs at size 18. The
							// day number and the voucher count use the second colour so they stand
							// apart from the words around them.
							bigPacketVoucher.setText("");
							UserSession.appendStyledText(activity, bigPacketVoucher, "已签", 18, Color.parseColor("#353535"));
							UserSession.appendStyledText(activity, bigPacketVoucher, (signedDayIndex+1)+"", 18, Color.parseColor("#f12235"));
							UserSession.appendStyledText(activity, bigPacketVoucher, "天,获得", 18, Color.parseColor("#353535"));
							UserSession.appendStyledText(activity, bigPacketVoucher, voucherCount + "", 18, Color.parseColor("#f12235"));
							UserSession.appendStyledText(activity, bigPacketVoucher, "书券", 18, Color.parseColor("#353535"));
							btnNormalShare.setText("随机获得5到20之间的书券");
							btnBigShare.setText("下一个大礼包在"+bigPacketNextDays+"天之后");
						}
					}
				}else {

					bigLayout.setVisibility(View.GONE);
					bigPacketBg.setVisibility(View.GONE);
					btnBigShare.setVisibility(View.GONE);
					tvHintBigShare.setVisibility(View.GONE);
					bigPacketVoucher.setVisibility(View.GONE);

					normalLayout.setVisibility(View.VISIBLE);
					normalBg.setVisibility(View.VISIBLE);
					normalVoucher.setVisibility(View.VISIBLE);
					btnNormalShare.setVisibility(View.VISIBLE);
					tvHintNormalShare.setVisibility(View.VISIBLE);
					if (signType != null) {
						if (signType.equals("day")) {
							normalVoucher.setText("恭喜您获得"+voucherCount+"天包月体验");
							btnNormalShare.setText("—— 再签"+normalNextDays+"天即可获得大礼包!  ——");
						} else {
							normalVoucher.setText("");
							UserSession.appendStyledText(activity, normalVoucher, "签到成功,获得", 18, Color.parseColor("#353535"));
							UserSession.appendStyledText(activity, normalVoucher, voucherCount+"", 18, Color.parseColor("#f12235"));
							UserSession.appendStyledText(activity, normalVoucher, "书券", 18, Color.parseColor("#353535"));
							btnNormalShare.setText("随机获得5到20之间的书券");
						}
					}
				}

				// Without a share name, the big hint gets a fixed text and is disabled, while the
				// normal hint keeps its layout text and state. With a name, both hints are enabled
				// and show it.
				if(shareBean == null || shareBean.getName() == null){
					tvHintBigShare.setText("恭喜获得书券");
					tvHintBigShare.setEnabled(false);
				}
				if (shareBean != null && shareBean.getName() != null) {
					tvHintBigShare.setEnabled(true);
					tvHintBigShare.setText(shareBean.getName());
				}
				if (shareBean != null && shareBean.getName() != null) {
					tvHintNormalShare.setEnabled(true);
					tvHintNormalShare.setText(shareBean.getName());
				}

				// Both hints get listeners even when disabled; a disabled view does not deliver
				// clicks to its listener.
				tvHintNormalShare.setOnClickListener(new ShelfSignNormalShareListener(this, dialog));
				tvHintBigShare.setOnClickListener(new ShelfSignBigShareListener(this, dialog));

			}catch (Exception e){
				e.printStackTrace();
			}

			dialog.setContentView(dialogView);
			return dialog;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			NBSTraceEngine.startTracing(getClass().getName());
		}

		@Override
		public void onPause() {
			NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
			super.onPause();
		}

		@Override
		public void onStart() {
			NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
			super.onStart();
		}
	}

	/**
	 * Shows the voucher prompt over the shelf screen only when the fragment is on a live activity,
	 * is resumed, and no voucher dialog was added within about the last second. voucherType
	 * selects the text set built in SendVoucherDialog.
	 */
	public static void showSendVoucherDialog(HomeShelfFragment hShelfFragment, int voucherType) {
		if (hShelfFragment == null
				|| hShelfFragment.getActivity() == null
				|| hShelfFragment.getActivity().isFinishing()
				|| sendVoucherShowing) {
			return;
		}
		if (!hShelfFragment.isResumed()) {
			return;
		}
		FragmentManager fm = hShelfFragment.getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Any earlier fragment with this tag is removed in the same transaction as the add, so one
		// voucher dialog stays attached.
		Fragment prev = fm.findFragmentByTag("dialog_send_voucher");
		if (prev != null) {
			ft.remove(prev);
		}
		SendVoucherDialog sendVoucherDialog = new SendVoucherDialog(hShelfFragment, voucherType);
		// Not cancelable, so it closes only through the listeners on its cancel image and its
		// button.
		sendVoucherDialog.setCancelable(false);
		try {
			ft.add(sendVoucherDialog, "dialog_send_voucher");
			sendVoucherShowing = true;
			new Handler().postDelayed(new ResetDialogFlagRunnable(), 1000L);
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			// Cleared immediately when adding fails, so the next call is not blocked.
			sendVoucherShowing = false;
		}
	}

	@NBSInstrumented
	public static class SendVoucherDialog extends DialogFragment {
		HomeShelfFragment shelfFragment;
		int voucherType;

		/**
		 * Posts a GenderPreferenceEvent with 2 when a user exists whose gender is not "male", and
		 * with 1 when the user is null or male; for example, "female" gives 2. A null account or
		 * null gender throws inside the try, the error is printed, and no event is posted. The
		 * dialog parameter is not read.
		 */
		static void postGenderEvent(SendVoucherDialog sendVoucherDialog, Activity activity) {
			try {
				User user = UserSession.loadAccount(activity).getUser();
				int gender = user != null && !user.getGender().equals("male") ? 2 : 1;
				BusProvider.getDefault().post(new GenderPreferenceEvent(gender));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public SendVoucherDialog() {

		}

		@SuppressLint("ValidFragment")
		public SendVoucherDialog(
				HomeShelfFragment shelfFragment, int voucherType) {
			this.shelfFragment = shelfFragment;
			this.voucherType = voucherType;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Dialog dialog = super.onCreateDialog(savedInstanceState);
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			int layoutId = R.layout.dialog_send_voucher;
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(layoutId, null);
			ImageView cancel = (ImageView) dialogView
					.findViewById(R.id.imgCancel);
			cancel.setOnClickListener(new SendVoucherCancelListener(this));

			TextView promote1 = (TextView) dialogView
					.findViewById(R.id.txtPrompt1);
			TextView promote2 = (TextView) dialogView
					.findViewById(R.id.txtPrompt2);
			TextView promote3 = (TextView) dialogView
					.findViewById(R.id.txtPrompt3);
			
			// Compared with "new" in each case below; any other value, including the default,
			// takes the else branches.
			String newUserFlag = c.f(getActivity(), "send_voucher_new", "");
			
			// Types 0, 1 and 2 are handled. Any other value keeps the layout's texts and still
			// gets the button set up below.
			switch (voucherType) {
			case 0:
				if (newUserFlag.equals("new")) {
					// For type 0, a new user whom UserSession.hasSentVoucher reports as already
					// served gets the whole content view hidden, so none of the layout is drawn.
					if (!UserSession.hasSentVoucher(MyApplication.getAppContext())) {
						promote1.setText(R.string.send_voucher_intro_1);
						// The count for intro_2 comes from c.a with key send_voucher_count and
						// default 0, and is formatted into the string resource.
						promote2.setText(String.format(
								getString(R.string.send_voucher_intro_2),
								c.a((Context) getActivity(), "send_voucher_count", 0)));
						promote3.setText(R.string.send_voucher_intro_3);
					} else {
						dialogView.setVisibility(View.GONE);
					}
				} else {
					promote1.setText("发钱啦登录领");
					promote2.setText(String.format(
							getString(R.string.send_voucher_intro_2),
							c.a((Context) getActivity(), "send_voucher_count", 0)));
					promote3.setVisibility(View.GONE);
				}
				break;
			case 1:
				if (newUserFlag.equals("new")) {
					promote1.setText(R.string.get_voucher_intro_1);
					promote2.setText(String.format(
							getString(R.string.get_voucher_intro_2),
							c.a((Context) getActivity(), "send_voucher_count", 0)));
					// The expiry value is read as a long, default 0L, and passed unchanged to the
					// format string.
					promote3.setText(String.format(
							getString(R.string.get_voucher_intro_3),
							c.a(getActivity(), "send_voucher_expired_date", 0L)));
				} else {
					promote1.setText(String.format(				
							getString(R.string.get_voucher_intro_2),
							c.a((Context) getActivity(), "send_voucher_count", 0)));
					promote2.setText(String.format(
							getString(R.string.get_voucher_intro_3),
							c.a(getActivity(), "send_voucher_expired_date", 0L)));
					promote3.setText("快找到自己喜欢的书，任性的花吧!");
				}
				break;
			case 2:
				newUserFlag.equals("new");
				// Type 2 fills only the first line, formatted from voucherFailMessage, and hides
				// the other two lines.
				promote1.setText(String.format(				
						getString(R.string.get_voucher_fail),
								voucherFailMessage));
				promote2.setVisibility(View.GONE);
				promote3.setVisibility(View.GONE);
				break;
			}
			
			Button getVoucher = (Button) dialogView.findViewById(R.id.get_voucher);
			try {
				// Type 0 gets the "claim" label and every other type the "got it" label; the same
				// listener handles both.
				getVoucher.setText(voucherType == 0 ? "领取" : "知道了");
				getVoucher.setOnClickListener(new SendVoucherButtonListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			dialog.setContentView(dialogView);
			return dialog;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			NBSTraceEngine.startTracing(getClass().getName());
		}

		@Override
		public void onPause() {
			NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
			super.onPause();
		}

		@Override
		public void onStart() {
			NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
			super.onStart();
		}
		
	}

	/**
	 * Shows the task-center notice as a plain AlertDialog. The enter button's listener receives
	 * both the activity and the check box from the layout.
	 */
	public static void showTaskCenterNoticeDialog(final Activity activity) {
		if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
			return;
		}
		if (activity.isFinishing()) {
			return;
		}
		try {
			View dialogView = View.inflate(activity, R.layout.task_center_notice_layout, null);
			
			CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.cb_user_notice);
			TextView jumpButton = (TextView) dialogView.findViewById(R.id.bt_enter_task_center);
			
			final AlertDialog dialog = new AlertDialog.Builder(activity).create();
			// requestFeature has to run before the dialog installs its content, so it comes before
			// show. Calling setContentView on the window after show then replaces the builder's
			// default layout with dialogView.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			
			jumpButton.setOnClickListener(new EnterTaskCenterClickListener(activity, checkBox));
			
			dialog.getWindow().setContentView(dialogView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@NBSInstrumented
	public static class GenderIntroDialog extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(R.layout.dialog_gender_intro, null);
			ImageView cancel = (ImageView) dialogView
					.findViewById(R.id.imgCancel);
			cancel.setOnClickListener(new GenderIntroCancelListener(this));
			Button male = (Button) dialogView.findViewById(R.id.btnMale);
			male.setOnClickListener(new GenderIntroMaleListener(this));
			Button female = (Button) dialogView.findViewById(R.id.btnFemale);
			female.setOnClickListener(new GenderIntroFemaleListener(this));			
			return new AlertDialog.Builder(getActivity()).setView(dialogView).create();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			NBSTraceEngine.startTracing(getClass().getName());
		}

		@Override
		public void onPause() {
			NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
			super.onPause();
		}

		@Override
		public void onStart() {
			NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
			super.onStart();
		}
		
	}

	/**
	 * Shows a new-user voucher image loaded from ApiService.baseUrl joined with imgUrl. Tapping
	 * the image goes to ChargeClickListener, and the close image dismisses the dialog. A null
	 * activity, a blocked screen or a finishing activity shows nothing.
	 */
	public static void showNewUserSendVoucherDialog(final Activity activity, String imgUrl) {
		try {
			if (activity == null) {
				return;
			}
			if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
				return;
			}
			if (activity.isFinishing()) {
				return;
			}

			try {
				View dialogView = View.inflate(activity,
						R.layout.new_user_send_vour_layout, null);
				final AlertDialog dialog = new AlertDialog.Builder(activity)
						.create();
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.show();
				dialog.getWindow().setContentView(dialogView);
				dialogView.findViewById(R.id.iv_task_center_cancel)
						.setOnClickListener(new DismissDialogListener(dialog));

				ImageView bg = (ImageView) dialogView
						.findViewById(R.id.iv_bigPacket_bg);
				// The default intro drawable is shown while loading and on failure. Caching in
				// memory and on disk avoids fetching the image again, and RGB_565 uses 2 bytes per
				// pixel instead of 4.
				DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.activity_intro_image_default)
						.showImageOnFail(R.drawable.activity_intro_image_default)
						.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
				ImageLoader.getInstance().displayImage(ApiService.baseUrl + imgUrl, bg, mOptions);
				bg.setOnClickListener(new ChargeClickListener(activity, dialog));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the returning-user voucher gift. MyApplication.voucherPending is cleared only after
	 * the dialog is shown, so an early return for a blocked or finishing screen, or an exception,
	 * leaves it set.
	 */
	public static void showUpdateSendVoucherDialog(final Activity activity) {
		try {
			if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
				return;
			}
			if (activity.isFinishing()) {
				return;
			}
			View dialogView = View.inflate(activity, R.layout.layout_update_send_voucher, null);
			TextView prompt1 = (TextView) dialogView.findViewById(R.id.txtPrompt1);
			prompt1.setText("恭喜你获得老用户福利");
			TextView prompt2 = (TextView) dialogView.findViewById(R.id.txtPrompt2);
			// An empty voucherAmount shows a fixed 5000 amount. Any other value is shown as given;
			// for example, "300" becomes 300 followed by the voucher word.
			if("".equals(MyApplication.voucherAmount)){
				prompt2.setText(MyApplication.voucherAmount + "5000追书券");
			}else{
				prompt2.setText(MyApplication.voucherAmount + "追书券");
			}
			
			final ImageView cancelView = (ImageView) dialogView.findViewById(R.id.imgCancel);
			final Button getVoucher = (Button) dialogView.findViewById(R.id.get_voucher);
			
			final AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// Not cancelable; the claim button goes to LogoutClickListener and the cancel image
			// closes the dialog.
			dialog.setCancelable(false);
			dialog.show();
			// Calling setContentView after show replaces the AlertDialog's default content with
			// the custom view.
			dialog.setContentView(dialogView);
			
			
			getVoucher.setOnClickListener(new LogoutClickListener(dialog, activity));
			cancelView.setOnClickListener(new CloseDialogClickListener(dialog));
			
			MyApplication.voucherPending = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Confirms a received voucher using the same amount rule as showUpdateSendVoucherDialog. The
	 * button's listener also receives the activity.
	 */
	public static void showVoucherReceivedDialog(final Activity activity) {
		try {
			if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
				return;
			}
			if (activity.isFinishing()) {
				return;
			}
			View dialogView = View.inflate(activity, R.layout.layout_task_center_notice, null);
			
			TextView prompt1 = (TextView) dialogView.findViewById(R.id.txtPrompt1);
			prompt1.setText("领取成功，获得");
			TextView prompt2 = (TextView) dialogView.findViewById(R.id.txtPrompt2);
			if("".equals(MyApplication.voucherAmount)){
				prompt2.setText(MyApplication.voucherAmount + "5000追书券");
			}else{
				prompt2.setText(MyApplication.voucherAmount + "追书券");
			}
			final ImageView cancelView = (ImageView) dialogView.findViewById(R.id.imgCancel);
			final Button getVoucher = (Button) dialogView.findViewById(R.id.get_voucher);
			getVoucher.setText("更多奖励等你来领");
			
			final AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			// Set after show, but it still applies to back presses and outside taps from that
			// point on.
			dialog.setCancelable(false);
			
			getVoucher.setOnClickListener(new TaskCenterClickListener(activity, dialog));
			cancelView.setOnClickListener(new DismissDialogClickListener(dialog));
			dialog.setContentView(dialogView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a finished task, showing vouchers when voucherAmount is positive and experience
	 * otherwise. For example, 0 vouchers and 20 experience show 20 with the experience word. A
	 * negative voucherAmount also falls through to the experience text.
	 */
	public static void showTaskDoneDialog(final Activity activity, int voucherAmount,int expAmount) {
		if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
			return;
		}
		if(activity.isFinishing()){
			return;
		}
		try {
			View dialogView = View.inflate(activity, R.layout.task_center_task_done_layout, null);
			
			TextView btJumpTaskCenter = (TextView) dialogView.findViewById(R.id.bt_jump_task_center);
			TextView sendMoneyCount = (TextView) dialogView.findViewById(R.id.tv_send_voucher);
			ImageView ivNormalTaskCenterCancel = (ImageView) dialogView.findViewById(R.id.iv_normal_task_center_cancel);

			// Cleared first so the styled runs below build the whole text.
			sendMoneyCount.setText("");
			if(voucherAmount>0){
				UserSession.appendStyledText(activity, sendMoneyCount, "完成任务，获得", 18, Color.parseColor("#353535"));
				UserSession.appendStyledText(activity, sendMoneyCount, voucherAmount+"", 18, Color.parseColor("#f1223f"));
				UserSession.appendStyledText(activity, sendMoneyCount, "书券", 18, Color.parseColor("#353535"));
			}else{
				UserSession.appendStyledText(activity, sendMoneyCount, "完成任务，获得", 18, Color.parseColor("#353535"));
				UserSession.appendStyledText(activity, sendMoneyCount, expAmount+"", 18, Color.parseColor("#f1223f"));
				UserSession.appendStyledText(activity, sendMoneyCount, "经验", 18, Color.parseColor("#353535"));
			}
			
			final AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			
			dialog.getWindow().setContentView(dialogView);
			ivNormalTaskCenterCancel.setOnClickListener(new CloseTaskDoneClickListener(dialog));		
			btJumpTaskCenter.setOnClickListener(new JumpTaskCenterClickListener(
					dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Red-packet dialog with no try block, so an inflate or show failure reaches the caller. It is
	 * not cancelable, so only the answer link (H5AnswerClickListener) or the cancel image
	 * (InviteClearClickListener) can act on it.
	 */
	public static void showRedPacketDialog(final Activity activity) {
		if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
			return;
		}
		if (activity.isFinishing()) {
			return;
		}
		View dialogView = View.inflate(activity, R.layout.task_center_hongbao, null);
		TextView gotoanswer = (TextView) dialogView.findViewById(R.id.go_answer);
		ImageView cancelView=(ImageView) dialogView.findViewById(R.id.cancel);
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();

		gotoanswer.setOnClickListener(new H5AnswerClickListener(activity, dialog));
		cancelView.setOnClickListener(new InviteClearClickListener(dialog, activity));
		dialog.setContentView(dialogView);

	}
	
	/**
	 * Gender choice as a non-cancelable AlertDialog, so the user has to tap one of the two
	 * options. Each listener receives the activity and the dialog.
	 */
	public static void showGenderChooseDialog(final Activity activity) {
		if (UserSession.isDialogBlocked(activity, activity.getClass().getSimpleName())) {
			return;
		}
		if(activity.isFinishing()){
			return;
		}
		View dialogView = View.inflate(activity, R.layout.dialog_gender_choose, null);
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();
		
		dialogView.findViewById(R.id.gender_male).setOnClickListener(new MaleClickListener(activity, dialog));
		dialogView.findViewById(R.id.gender_female).setOnClickListener(new FemaleClickListener(activity, dialog));
		dialog.setContentView(dialogView);
		
	}

	/**
	 * Sends the chosen gender string through ApiClient in loadInBackground and posts
	 * GenderChangedEvent from onResult.
	 */
	static final class ChangeGenderTask extends ProgressTask {
		private String gender;

		public ChangeGenderTask(Activity paramContext, String paramString) {
			super(paramContext);
			gender = paramString;
		}

		@Override
		public final Object loadInBackground(Object[] paramArrayOfParams) {
			return requestChangeGender();
		}

		@Override
		public final void onResult(Object paramObject) {
			ChangeGenderRoot localChangeGenderRoot = (ChangeGenderRoot) paramObject;
			if (localChangeGenderRoot != null) {
				try {
					BusProvider.getDefault().post(new GenderChangedEvent());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Returns null without a network call when no account is stored. ApiClient.init runs
		 * before each request, and only IOException is caught here.
		 */
		private ChangeGenderRoot requestChangeGender() {
			Account localAccount = UserSession.getAccount();
			if (localAccount != null)
				try {
					ApiClient.init();
					return ApiClient.getService().changeGender(localAccount.getToken(), gender);
				} catch (IOException localIOException) {
					localIOException.printStackTrace();
				}
			return null;
		}
	}

	/**
	 * Posts a share-voucher request and, when the response is ok, calls b_2.a with the application
	 * context and a fixed string.
	 */
	static final class ShareSendVoucherTask extends BaseAsyncTask {

		@Override
		protected final Object doInBackground(Object[] paramArrayOfParams) {
			// The params array is cast to String[], and its first element is the value sent.
			return sendShareVoucher((String[]) paramArrayOfParams);
		}

		@Override
		protected final void onPostExecute(Object paramObject) {
			ShareSendVourBean localShareSendVourBean = (ShareSendVourBean) paramObject;
			super.onPostExecute(localShareSendVourBean);
			// Only an ok response leads to the b_2.a call; a null or not-ok response is silent.
			if ((localShareSendVourBean != null) && (localShareSendVourBean.isOk())) {
				b_2.a(MyApplication.getAppContext(), "sign_send_vour_success");
			}
		}

		private static ShareSendVourBean sendShareVoucher(String... paramVarArgs) {
			try {
				ApiClient.init();
				ShareSendVourBean localShareSendVourBean = ApiClient.getService().postShareVoucher(paramVarArgs[0]);
				return localShareSendVourBean;
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Membership expiry reminder. "currentDay" and "threeDay" each fill the three text parts and
	 * call c.b with their own key and true. Any other type keeps the layout texts and makes no c.b
	 * call. The dialog is not cancelable: cancel dismisses it, and charge goes to
	 * ActionClickListener.
	 */
	public static void showVipOvertimeDialog(Activity currentActivity, String type) {
		if (UserSession.isDialogBlocked(currentActivity,currentActivity.getClass().getSimpleName())) {
			return;
		}
		if(currentActivity.isFinishing()){
			return;
		}
		View dialogView = View.inflate(currentActivity,R.layout.dialog_vip_overtime, null);
		TextView tvOverTimeSecond = (TextView) dialogView.findViewById(R.id.tv_vip_over_time_second);
		TextView tvOverTimeThird = (TextView) dialogView.findViewById(R.id.tv_vip_over_time_days);
		TextView tvOverTimeFirst = (TextView) dialogView.findViewById(R.id.tv_vip_over_time_first);
		if("currentDay".equals(type)){
			tvOverTimeFirst.setText("您的会员");
			tvOverTimeThird.setText("今天");
			tvOverTimeSecond.setText("到期");
			c.b(currentActivity,"vip_over_time_second_showed",true);
		}else if("threeDay".equals(type)){
			tvOverTimeFirst.setText("您的会员还有");
			tvOverTimeThird.setText("3");
			tvOverTimeSecond.setText("天到期");
			c.b(currentActivity,"vip_over_time_first_showed",true);
		}
		
		
		
		final AlertDialog dialog = new AlertDialog.Builder(currentActivity).create();
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();

		dialogView.findViewById(R.id.iv_vip_overtime_cancel).setOnClickListener(new DismissClickListener(dialog));
		dialogView.findViewById(R.id.iv_vip_overtime_charge).setOnClickListener(new ActionClickListener(currentActivity,dialog));
		dialog.setContentView(dialogView);

		// Runs once per shown dialog, after show, for both reminder types.
		AnalyticsTracker.trackVipOverTimeClick(currentActivity, "包月到期提醒弹框提示");
	}

}
