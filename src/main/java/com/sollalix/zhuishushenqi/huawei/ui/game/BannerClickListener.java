/*
 * Handles a tap on a micro-game banner. It first passes on which banner was tapped, by its
 * position in the fragment's banner image list, and then opens the banner's link in the app
 * through InsideLinkIntent.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.GameLayoutRoot;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;

final class BannerClickListener implements View.OnClickListener {
	private GameMicroFragment.LayoutAdapter.BannerAdapter bannerAdapter;
	private GameLayoutRoot.ModuleLayout.ActivityItem item;

	BannerClickListener(GameMicroFragment.LayoutAdapter.BannerAdapter bannerAdapter,
			GameLayoutRoot.ModuleLayout.ActivityItem item) {
		this.bannerAdapter = bannerAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (bannerAdapter.adapter.fragment.bannerImages != null) {
				// A null list or an image that is not in the list sends nothing; otherwise the
				// label is "Banner " plus the index, e.g. "Banner 2" for the third image.
				if (bannerAdapter.adapter.fragment.bannerImages.indexOf(item.getBannerImage()) >= 0)
					com.umeng.a.b_2.a(bannerAdapter.adapter.fragment.getActivity(),
							"micro_game_banner_click",
							"Banner "
									+ bannerAdapter.adapter.fragment.bannerImages.indexOf(item
											.getBannerImage()));
			}
			InsideLinkIntent intent = new InsideLinkIntent(
					bannerAdapter.adapter.fragment.getActivity(), item.getLink(), true);
			bannerAdapter.adapter.fragment.startActivity(intent);
		} catch (UnImplementException e) {
			e.printStackTrace();
		}
	}
}
