/*
 * Keeps the fragment's currentPosition equal to the page shown and tells the pager which page is
 * selected. As a result, the next automatic step in PromotionHandler continues from wherever a
 * swipe landed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.support.v4.view.ViewPager;

final class PromotionPageChangeListener implements ViewPager.OnPageChangeListener {

	private GameMicroFragment.LayoutAdapter.PromotionViewPager pager;

	PromotionPageChangeListener(GameMicroFragment.LayoutAdapter.PromotionViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		pager.adapter.fragment.currentPosition = position;
		pager.setSelectedPage(position);
	}
}
