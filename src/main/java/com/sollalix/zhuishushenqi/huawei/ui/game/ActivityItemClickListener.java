/*
 * Handles a tap on one item of a game-center layout module. For web modules it opens the item's
 * link in an external viewer. For every other module it turns the link into an in-app screen and
 * records the tap.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.GameLayoutRoot;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;

final class ActivityItemClickListener implements View.OnClickListener {
	private GameLayoutFragment.LayoutAdapter.ItemAdapter adapterHolder;
	private GameLayoutRoot.ModuleLayout layout;
	private GameLayoutRoot.ModuleLayout.ActivityItem item;

	ActivityItemClickListener(GameLayoutFragment.LayoutAdapter.ItemAdapter adapterHolder,
			GameLayoutRoot.ModuleLayout layout, GameLayoutRoot.ModuleLayout.ActivityItem item) {
		this.adapterHolder = adapterHolder;
		this.layout = layout;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		try {
			// Only a module named "web" leaves the app; a link equal to "no" marks an item with
			// nothing to open.
			if ("web".equals(layout.getModule())) {
				if (!"no".equals(item.getLink())) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(item.getLink());
					intent.setData(content_url);
					adapterHolder.adapter.fragment.startActivity(intent);
				}
			} else {
				try {
					InsideLinkIntent intent = new InsideLinkIntent(adapterHolder.adapter.fragment
							.getActivity(), item.getLink());
					adapterHolder.adapter.fragment.startActivity(intent);
					// Runs only after the start succeeded, so an UnImplementException while
					// building or starting the intent also skips tracking.
					AnalyticsTracker.trackGameCenterLayoutBanner(adapterHolder.adapter.fragment
							.getActivity(), item.getLink());
				} catch (UnImplementException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
	}
}
