/*
 * Pauses automatic paging while a finger is on the promotion pager: a press stops scrolling, and a
 * lift or a cancelled gesture restarts it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.MotionEvent;
import android.view.View;

final class PromotionTouchListener implements View.OnTouchListener {
	private GameMicroFragment.LayoutAdapter.PromotionViewPager pager;

	PromotionTouchListener(GameMicroFragment.LayoutAdapter.PromotionViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pager.stopScroll();
			break;
		case MotionEvent.ACTION_UP:
			pager.startScroll();
			break;
		case MotionEvent.ACTION_CANCEL:
			pager.startScroll();
			break;
		}
		// Returning false leaves the event to the view, so swipes and clicks still work.
		return false;
	}
}
