/*
 * Binds category books into list rows with cover, title, intro, follower count, retention ratio,
 * author and major category. Slot numbers follow the order of getViewIds. Any exception during
 * binding is printed and leaves the row partly filled.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.CategoryBook;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class OriBookAdapter extends BaseListAdapter {
	private Resources resources;

	public OriBookAdapter(LayoutInflater paramLayoutInflater) {
		super(paramLayoutInflater, R.layout.list_item_ori_book);
		this.resources = paramLayoutInflater.getContext().getResources();
	}

	@Override
	protected final void bindData(int paramInt, Object paramObject) {
		CategoryBook book = (CategoryBook) paramObject;
		try {
			findView(0, CoverView.class).setImageUrl(book.getFullCover(), R.drawable.cover_default);

			setText(1, book.getTitle());
			setText(2, book.getShortIntro());

			setText(3, this.resources.getString(R.string.follower_count_format, Integer.valueOf(book.getLatelyFollower())));

			// A ratio of 0 or below hides both the ratio text and its separator; for example 0
			// hides them and 45.2 shows them.
			float retentionRatio = (float) book.getRetentionRatio();
			if (retentionRatio > 0) {
				setText(4, this.resources.getString(R.string.retention_ratio_format, Float.valueOf(retentionRatio)));
				setHidden(4, false);
				setHidden(5, false);
			} else {
				setHidden(4, true);
				setHidden(5, true);
			}

			setText(6, book.getAuthor());
			// Slot 7 shows the major category, not a subcategory.
			setText(7, book.getMajorCate());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected final int[] getViewIds() {
		return new int[]{R.id.iv_cover, R.id.tv_title, R.id.tv_short_intro, R.id.tv_follower_count,
				R.id.tv_retention_ratio, R.id.tv_retention_separate, R.id.tv_author, R.id.tv_category};
	}
}
