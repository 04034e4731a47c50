/*
 * Handles action-bar button ids: the back id runs the activity's back handling and then passes the
 * string random_reader_quit to a further call. Other ids are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.R;

final class RandomReaderBackButtonListener implements com.umeng.update.a_2 {

	private ReaderRandomActivity activity;

	RandomReaderBackButtonListener(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	public void a(int id) {
		switch (id) {
		case R.id.reader_random_ab_back:
			this.activity.onBackPressed();
			com.umeng.a.b_2.a(this.activity, "random_reader_quit");
			break;
		}
	}
}
