/*
 * Opens a tapped topic in GirlTopicActivity under request code 101, passing its id and, when
 * known, the author id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.GirlTopicSummary;

final class GirlTopicListItemClickListener implements AdapterView.OnItemClickListener {
	private GirlTopicListActivity activity;

	GirlTopicListItemClickListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Header views count toward the position, so they are subtracted; with two headers,
		// position 2 is topics[0]. Header taps and out-of-range rows do nothing.
		int pos = position - activity.listView.getHeaderViewsCount();
		if ((pos < 0) || (pos >= activity.topics.size())) {
			return;
		}
		GirlTopicSummary topic = activity.topics.get(pos);
		if (topic != null) {
			Intent intent = new Intent(activity, GirlTopicActivity.class);
			intent.putExtra("extraGirlTopicId", topic.get_id());
			// post_user_id is left out for a topic with no author.
			if (topic.getAuthor() != null) {
				intent.putExtra("post_user_id", topic.getAuthor().get_id());
			}
			activity.startActivityForResult(intent, 101);
		}
	}
}
