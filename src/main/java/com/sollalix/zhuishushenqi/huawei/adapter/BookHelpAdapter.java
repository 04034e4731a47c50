/*
 * Binds help-post summaries into list rows through BaseListAdapter, where the order of getViewIds
 * defines the slot numbers used by findView, setText and setHidden. The constructor reads two
 * settings once from the inflater's context. One decides whether avatars load from their URLs, and
 * the other decides whether slot 6 shows a gender icon or a role badge. Avatar taps open the
 * author's user screen through AvatarClickListener. When the post flag accepts the post's state,
 * the flag takes the place of the time text.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.model.BookHelpSummary;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.PostFlag;

public final class BookHelpAdapter extends BaseListAdapter {
	/**
	 * Both flags are read only in the constructor, so a settings change affects only adapters
	 * built afterwards.
	 */
	private boolean genderIconEnabled = false;
	private boolean hideAvatar;

	public BookHelpAdapter(LayoutInflater layoutInflater) {
		super(layoutInflater, R.layout.list_item_post);
		Context context = layoutInflater.getContext();
		this.hideAvatar = UserSession.shouldHideAvatar(context);
		this.genderIconEnabled = AnalyticsTracker.isConfigEnabled(context,
				"community_user_gender_icon_toggle");
	}

	@Override
	protected final void bindData(int paramInt, Object paramObject) {
		BookHelpSummary summary = (BookHelpSummary) paramObject;
		Author author = summary.getAuthor();
		SmartImageView avatarView = findView(0, SmartImageView.class);
		// When avatars are hidden, the row gets the default image and this branch attaches no
		// click listener.
		if (this.hideAvatar) {
			avatarView.setImageResource(R.drawable.avatar_default);
		} else {
			avatarView.setImageUrl(author.getScaleAvatar(), R.drawable.avatar_default);
			avatarView.setOnClickListener(new AvatarClickListener(this, avatarView, summary));
		}

		// Slot 8 is the picture-tag overlay, which is shown only for posts that have images.
		FrameLayout pictureTagLayout = findView(8, FrameLayout.class);

		setText(1, author.getNickname());
		setText(2, "lv." + author.getLv());
		setText(3, TimeUtil.formatDate(summary.getCreated()));

		TextView textView = findView(4, TextView.class);
		if (summary.isHaveImage()) {
			// leading spaces leave room for the picture tag shown over the title
			textView.setText("         " + summary.getTitle());
			pictureTagLayout.setVisibility(View.VISIBLE);
		} else {
			textView.setText(summary.getTitle());
			pictureTagLayout.setVisibility(View.GONE);
		}

		setText(5, String.valueOf(summary.getCommentCount()));
		// Slot 6 shows either a gender icon or a role badge, chosen by the config flag. Gender
		// levels are 2 male, 3 female and 4 for anything else.
		if (this.genderIconEnabled) {
			String str2 = author.getGender();
			if ("male".equals(str2)) {
				findView(6, ImageView.class).setVisibility(View.VISIBLE);
				findView(6, ImageView.class).setImageLevel(2);
			} else if ("female".equals(str2)) {
				findView(6, ImageView.class).setVisibility(View.VISIBLE);
				findView(6, ImageView.class).setImageLevel(3);
			} else {
				findView(6, ImageView.class).setVisibility(View.VISIBLE);
				findView(6, ImageView.class).setImageLevel(4);
			}
		} else {
			// Role badge levels are 5 author, 6 moderator, 7 commentator, 0 official and 1 doyen;
			// any other type hides slot 6.
			String str1 = author.getType();
			if ("author".equals(str1)) {
				setHidden(6, false);
				findView(6, ImageView.class).setImageLevel(5);
			} else if ("moderator".equals(str1)) {
				setHidden(6, false);
				findView(6, ImageView.class).setImageLevel(6);
			} else if ("commentator".equals(str1)) {
				setHidden(6, false);
				findView(6, ImageView.class).setImageLevel(7);
			} else if ("official".equals(str1)) {
				setHidden(6, false);
				findView(6, ImageView.class).setImageLevel(0);
			} else if ("doyen".equals(str1)){
				setHidden(6, false);
				findView(6, ImageView.class).setImageLevel(1);
			} else {
				setHidden(6, true);
			}
		}

		String state = summary.getState();
		// What applyState returns decides which one of the time (slot 3) and the post flag (slot
		// 7) is visible; the other is hidden.
		if (findView(7, PostFlag.class).applyState(state)) {
			setHidden(3, true);
			setHidden(7, false);
		} else {
			setHidden(3, false);
			setHidden(7, true);
		}
	}

	/**
	 * Each id's index in this array is its slot number in bindData; for example R.id.has_picture
	 * is slot 8.
	 */
	@Override
	protected final int[] getViewIds() {
		return new int[]{R.id.avatar, R.id.user, R.id.lv, R.id.time, R.id.title, R.id.comment_count,
				R.id.avatar_verify, R.id.post_flag, R.id.has_picture};
	}
}
