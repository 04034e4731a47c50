/*
 * Advances the promotion pager by one page each time it receives a message whose what is 1, as
 * sent by PromotionTimerTask.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.os.Handler;
import android.os.Message;

final class PromotionHandler extends Handler {
	private GameMicroFragment.LayoutAdapter.PromotionViewPager pager;

	PromotionHandler(GameMicroFragment.LayoutAdapter.PromotionViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			try {
				// Wraps to the first page: with 3 promotions and currentPosition 2, (2 + 1) % 3
				// gives 0.
				pager.mViewPager.setCurrentItem(
						(pager.adapter.fragment.currentPosition + 1) % pager.adapter.fragment.promotions.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
