/*
 * Opens the detail screen for a tapped row of the post list and waits for a result. It passes the
 * post id, the list's post type and the author id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.DiscussSummary;

final class CommonPostListItemClickListener implements AdapterView.OnItemClickListener {
	private CommonPostListActivity activity;

	CommonPostListItemClickListener(CommonPostListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The list position includes header views, so they are subtracted to index posts; with one
		// header, position 3 maps to posts[2]. Taps on headers or past the data are ignored.
		int pos = position - activity.listView.getHeaderViewsCount();
		if ((pos < 0) || (pos >= activity.posts.size())) {
			return;
		}
		DiscussSummary post = activity.posts.get(pos);
		// Nothing opens while the activity has an empty post type.
		if ((post != null) && (!activity.postType.isEmpty())) {
			// This stays null for posts without an author.
			String postUserId = null;
			if (post.getAuthor() != null) {
				postUserId = post.getAuthor().get_id();
			}
			switch (activity.postType) {
			case "ramble":
				Intent intent = PostDetailActivity.buildIntent(activity,
						post.get_id(), "ramble", postUserId);
				// 0x65 is 101, the same request code the other branches use.
				activity.startActivityForResult(intent, 0x65);
				break;
			case "android-feedback": {
				Intent i = PostDetailActivity.buildIntent(activity,
						post.get_id(), "android-feedback", postUserId);
				activity.startActivityForResult(i, 101);
				break;
			}
			default: {
				Intent i = PostDetailActivity.buildIntent(activity,
						post.get_id(), activity.postType, postUserId);
				activity.startActivityForResult(i, 101);
				break;
			}
			}
		}
	}
}
