/*
 * Binds rank-detail books into the book row layout with cover, title, intro, follower count,
 * retention ratio, author and category. Slot numbers follow the order of getViewIds.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class BookRankDetailAdapter extends BaseListAdapter {
	/**
	 * Taken from the inflater's context in the constructor and used for the two format strings.
	 */
	private Resources resources;

	@Override
	protected final void bindData(int paramInt, Object paramObject) {
		BookRankDetail book = (BookRankDetail) paramObject;
		findView(0, CoverView.class).setImageUrl(book.getFullCover(), R.drawable.cover_default);

		setText(1, book.getTitle());
		setText(2, book.getShortIntro());
		// The follower count is boxed and put into the follower-count format string.
		setText(3, this.resources.getString(R.string.follower_count_format, Integer.valueOf(book.getLatelyFollower())));
		setText(4, this.resources.getString(R.string.retention_ratio_format, book.getRetentionRatio()));
		// A null retention ratio hides both the ratio text (slot 4) and its separator (slot 5).
		setHidden(4, book.getRetentionRatio() == null);
		setHidden(5, book.getRetentionRatio() == null);
		setText(6, book.getAuthor());
		setText(7, book.getCat());
	}

	public BookRankDetailAdapter(LayoutInflater paramLayoutInflater) {
		super(paramLayoutInflater, R.layout.list_item_ori_book);
		this.resources = paramLayoutInflater.getContext().getResources();
	}

	@Override
	protected final int[] getViewIds() {
		return new int[]{R.id.iv_cover, R.id.tv_title,R.id.tv_short_intro,R.id.tv_follower_count,
				R.id.tv_retention_ratio, R.id.tv_retention_separate, R.id.tv_author, R.id.tv_category};
	}
}
