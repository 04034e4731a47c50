/*
 * Binds short book comments into list rows and handles liking them. bindData fills the avatar,
 * name, level, time or post flag, content, like count, badge and rating. It also checks the local
 * PostUsefulRecord store to mark comments the logged-in user has already liked. A tap on the like
 * area goes through ShortCommentLikeClickListener, which starts a LikeTask. A successful reply
 * updates the same row views, stores a like record so later binds show the liked state, and posts
 * a CountEvent.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.PostUsefulRecord;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.CountEvent;
import com.sollalix.zhuishushenqi.huawei.model.ShortComment;
import com.sollalix.zhuishushenqi.huawei.model.ShortCommentLike;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.Refreshable;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.PostFlag;
import com.sollalix.zhuishushenqi.huawei.widget.RatingView;

import java.io.IOException;

public final class ShortCommentAdapter extends BaseListAdapter {
	ShortComment.DocsBean comment;
	/**
	 * Package-visible so ShortCommentLikeClickListener can cast it to an Activity for its login
	 * toast, so the inflater must come from an Activity.
	 */
	Context context;
	private boolean hideAvatar;
	LayoutInflater inflater;
	Refreshable callback;
	private boolean showGenderIcon = false;
	/**
	 * Captured from the first bound row so each bind can reset the like color before possibly
	 * applying the liked color; without the reset, recycled rows would keep the liked color.
	 */
	private ColorStateList likeCountColors;

	public ShortCommentAdapter(LayoutInflater paramLayoutInflater, Refreshable paramRefreshable) {
		super(paramLayoutInflater, R.layout.list_item_book_short2);
		this.context = paramLayoutInflater.getContext();
		this.inflater = paramLayoutInflater;
		this.hideAvatar = UserSession.shouldHideAvatar(this.context);
		this.showGenderIcon = AnalyticsTracker.isConfigEnabled(this.context,
				"community_user_gender_icon_toggle");
		this.callback = paramRefreshable;
	}

	@Override
	protected final void bindData(int paramInt, Object paramObject) {
		ShortComment.DocsBean comment = (ShortComment.DocsBean) paramObject;
		ShortComment.DocsBean.AuthorBean author = comment.getAuthor();
		// A comment with no author returns early, leaving a recycled row with its previous
		// contents and listeners.
		if (author == null) {
			return;
		}
		if (this.hideAvatar) {
			findView(0, SmartImageView.class).setImageResource(R.drawable.avatar_default);
		} else {
			findView(0, SmartImageView.class).setImageUrl(author.getScaleAvatar(1), R.drawable.avatar_default);
		}

		setText(1, author.getNickname());
		setText(2, "lv." + author.getLv());

		TextView timeView = findView(3, TextView.class);
		PostFlag postFlag = findView(4, PostFlag.class);
		// What applyState returns decides whether the flag or the update time is shown; the other
		// view is hidden.
		if (postFlag.applyState(comment.getState())) {
			timeView.setVisibility(View.GONE);
			postFlag.setVisibility(View.VISIBLE);
		} else {
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(TimeUtil.formatDate(comment.getUpdated()));
			postFlag.setVisibility(View.GONE);
		}

		setText(6, comment.getContent());

		TextView likeCountView = findView(7, TextView.class);
		likeCountView.setText("" + comment.getLikeCount());

		ImageView likeIcon = findView(12, ImageView.class);
		if (this.likeCountColors == null) {
			this.likeCountColors = likeCountView.getTextColors();
		}
		likeCountView.setTextColor(this.likeCountColors);
		likeIcon.setSelected(false);
		// The lookup is keyed by user id and comment id, and any record with a non-zero type
		// counts as liked.
		if ((UserSession.isLoggedIn()) && (UserSession.getAccount() != null)) {
			PostUsefulRecord userRecord2 = PostUsefulRecord.get(UserSession.getAccount().getUser().getId(),
					comment.get_id());
			if (userRecord2 != null && userRecord2.type != 0) {
				// This is the same fixed color LikeTask applies after a successful like.
				likeCountView.setTextColor(-65536);
				likeIcon.setSelected(true);
			}
		}

		ImageView verifyIcon = findView(8, ImageView.class);
		if (this.showGenderIcon) {
			String gender = author.getGender();
			if("male".equals(gender)) {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(2);
			} else if ("female".equals(gender)) {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(3);
			} else {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(4);

			}
		} else {
			// The role badge levels match BookHelpAdapter: 5 author, 6 moderator, 7 commentator, 0
			// official and 1 doyen; other types hide the icon.
			String type = author.getType();
			if("author".equals(type)) {

				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(5);
			} else if ("moderator".equals(type)) {

				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(6);
			} else if ("commentator".equals(type)) {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(7);
			} else if ("official".equals(type)) {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(0);
			} else if ("doyen".equals(type)) {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyIcon.setImageLevel(1);
			} else {
				verifyIcon.setVisibility(View.GONE);
			}
		}

		findView(9, RatingView.class).setValue(comment.getRating());

		LinearLayout likeButton = findView(10, LinearLayout.class);
		ImageView reportButton = findView(11, ImageView.class);
		// New listeners are made on every bind so a recycled row acts on its current comment and
		// views.
		likeButton.setOnClickListener(new ShortCommentLikeClickListener(this, comment, likeCountView, likeIcon));
		reportButton.setOnClickListener(new ShortCommentReportClickListener(this, comment));
	}

	@Override
	protected final int[] getViewIds() {
		// Each id's index in this array is its slot number in bindData; for example
		// R.id.helpful_count_image is slot 12.
		return new int[]{R.id.avatar, R.id.user, R.id.lv, R.id.time, R.id.post_flag, R.id.title,
				R.id.content, R.id.helpful_count, R.id.avatar_verify, R.id.rating,
				R.id.book_short_like, R.id.book_short_jubao, R.id.helpful_count_image};
	}

	public final ShortComment.DocsBean getComment() {
		return this.comment;
	}

	/**
	 * Sends one like request off the UI thread and updates the row views it was given when the
	 * reply arrives. It is an inner class, so it is created through an adapter instance.
	 */
	final class LikeTask extends BaseAsyncTask {
		private ShortComment.DocsBean comment;
		private TextView likeCountView;
		private ImageView likeIconView;

		public LikeTask(ShortComment.DocsBean paramDocsBean, TextView paramTextView, ImageView paramImageView) {

			this.comment = paramDocsBean;
			this.likeCountView = paramTextView;
			this.likeIconView = paramImageView;
		}

		// params: comment id, user token
		private ShortCommentLike requestLike(String... paramVarArgs) {
			ShortCommentLike like;
			try {
				ApiClient.getInstance();
				like = ApiClient.getApi().likeShortComment(paramVarArgs[0], paramVarArgs[1]);
			} catch (IOException e) {
				e.printStackTrace();
				like = null;
			}
			return like;
		}

		@Override
		protected final Object doInBackground(Object[] paramArrayOfObject) {
			return requestLike((String[]) paramArrayOfObject);
		}

		@Override
		protected final void onPostExecute(Object paramObject) {
			ShortCommentLike like = (ShortCommentLike) paramObject;
			super.onPostExecute(like);
			if ((like != null) && (like.isOk())) {
				// The shown count is the bound count plus one, so 12 becomes 13; the comment's own
				// stored count is left unchanged.
				this.likeCountView.setText("" + (1 + this.comment.getLikeCount()));
				this.likeCountView.setTextColor(-65536);
				this.likeIconView.setSelected(true);

				// Reads the account again at reply time; the record with type 1 makes later binds
				// show this comment as liked.
				PostUsefulRecord.create(UserSession.getAccount().getUser().getId(), this.comment.get_id(), 1);

				// CountEvent codes here are 0 for success, 1 for already liked and 2 for any other
				// failure reply.
				BusProvider.getInstance().post(new CountEvent(0));
			} else if (like != null) {
				if ("ALREADY_LIKED".equals(like.getMsg())) {
					BusProvider.getInstance().post(new CountEvent(1));
				} else {
					BusProvider.getInstance().post(new CountEvent(2));
				}
			}
		}
	}
}
