/*
 * Maps a tap on the publish book list to the matching CategoryBook and hands it to the activity
 * through access$3800.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.CategoryBook;

final class PublishBookItemClickListener implements AdapterView.OnItemClickListener {
	private PublishBookActivity activity;

	PublishBookItemClickListener(PublishBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// ListView positions include header rows, so these are subtracted; for example, with one
		// header, position 3 maps to books index 2, and a tap on the header gives -1.
		int index = position - this.activity.listView.getHeaderViewsCount();
		// Taps on headers or footers fall outside 0..size-1 and are ignored.
		if ((index >= 0)
			&& (index < this.activity.books.size())) {
			final CategoryBook book = this.activity.books.get(index);
			PublishBookActivity.access$3800(this.activity, book);
		}
	}
}
