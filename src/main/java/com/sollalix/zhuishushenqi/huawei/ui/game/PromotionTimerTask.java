/*
 * Runs on the Timer's thread and only posts a message with what 1 to the pager's handler, which
 * changes the page on the handler's own thread.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.os.Message;

import java.util.TimerTask;

final class PromotionTimerTask extends TimerTask {
	private GameMicroFragment.LayoutAdapter.PromotionViewPager pager;

	PromotionTimerTask(GameMicroFragment.LayoutAdapter.PromotionViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		pager.handler.sendMessage(message);
	}
}
