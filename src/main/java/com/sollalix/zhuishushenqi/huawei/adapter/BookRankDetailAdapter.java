package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

/**
 * Binds BookRankDetail items into the same layout and slots as OriBookAdapter.
 */
public final class BookRankDetailAdapter extends BaseListAdapter {
	private Resources resources;

	@Override
	protected final void bindData(int paramInt, Object paramObject) {
		BookRankDetail localBookRankDetail = (BookRankDetail) paramObject;
		findView(0, CoverView.class).setImageUrl(localBookRankDetail.getFullCover(), R.drawable.cover_default);

		setText(1, localBookRankDetail.getTitle());
		setText(2, localBookRankDetail.getShortIntro());
		setText(3, this.resources.getString(R.string.follower_count_format, Integer.valueOf(localBookRankDetail.getLatelyFollower())));
		// The text is formatted before the null check; the two setHidden calls below then hide it.
		setText(4, this.resources.getString(R.string.retention_ratio_format, localBookRankDetail.getRetentionRatio()));
		// Retention and its separator are hidden only when the ratio is null, unlike
		// OriBookAdapter, which hides non-positive values.
		setHidden(4, localBookRankDetail.getRetentionRatio() == null);
		setHidden(5, localBookRankDetail.getRetentionRatio() == null);
		setText(6, localBookRankDetail.getAuthor());
		setText(7, localBookRankDetail.getCat());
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
