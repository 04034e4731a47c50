/*
 * Routes action-bar button ids to ReaderWebActivity for back, read mode, topic loading and the
 * chapter link.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.R;

final class WebActivityMenuListener implements com.umeng.update.a_2 {

	private ReaderWebActivity activity;

	WebActivityMenuListener(ReaderWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(int id) {
		// Ids are matched against R.id constants; an id that matches none of them leaves the
		// switch with no action.
		switch (id) {
		case R.id.reader_oper_back:
			this.activity.onBackPressed();
			break;
		case R.id.reader_ab_read_mode:
			activity.showReadMode();
			break;
		case R.id.reader_ab_topic:
			activity.loadTopic();
			this.activity.actionBar.hideTopicCount(false);
			break;
		case R.id.reader_ab_chapter_url_view:
			ReaderWebActivity.openChapterLink(activity);
		}
	}
}
