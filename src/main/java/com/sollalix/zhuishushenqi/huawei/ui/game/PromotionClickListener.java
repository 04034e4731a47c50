/*
 * Opens the detail screen for the promotion whose id was given at construction, passing true and
 * false as the two flags and reaching the fragment through the pager's adapter.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

final class PromotionClickListener implements View.OnClickListener {
	private String detailId;
	private GameMicroFragment.LayoutAdapter.PromotionViewPager pager;

	PromotionClickListener(GameMicroFragment.LayoutAdapter.PromotionViewPager pager,
			GameMicroFragment.LayoutAdapter adapter, String detailId) {
		this.pager = pager;
		this.detailId = detailId;
	}

	@Override
	public final void onClick(View v) {
		pager.adapter.fragment.startActivity(GameDetailActivity.createIntent(pager.adapter.fragment.getActivity(), detailId, true, false));
	}
}
