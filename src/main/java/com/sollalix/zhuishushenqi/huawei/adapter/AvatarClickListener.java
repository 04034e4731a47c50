/*
 * Opens the author's user screen when the avatar in a help-post row is tapped. BookHelpAdapter
 * creates one listener per bound row, passing that row's avatar view and summary. On a click, the
 * listener takes the Context from the avatar view and the author from the summary.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.model.BookHelpSummary;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class AvatarClickListener implements View.OnClickListener {
	private SmartImageView avatarView;
	private BookHelpSummary summary;

	AvatarClickListener(BookHelpAdapter bookHelpAdapter, SmartImageView smartImageView, BookHelpSummary bookHelpSummary) {

		this.avatarView = smartImageView;
		this.summary = bookHelpSummary;
	}

	@Override
	public void onClick(View paramView) {
		Context localContext = this.avatarView.getContext();
		Author localAuthor = this.summary.getAuthor();
		localContext.startActivity(ActivityStack.buildUserIntent(this.avatarView.getContext(), localAuthor));
	}
}
