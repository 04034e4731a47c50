/*
 * Opens the web game page in an external viewer for a logged-in user. The user's id and nickname
 * are appended as userId and userName query parameters to a base URL that
 * AnalyticsTracker.getUserAddUrl looks up by key.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class WebGameClickListener implements View.OnClickListener {
	private GameCatListFragment fragment;

	WebGameClickListener(GameCatListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// "no" means there is no URL; with no account or no user it stays "no", and the click does
		// nothing.
		String originURL = "no";
		String url = "no";
		if (UserSession.getAccount() != null) {
			if (UserSession.getAccount().getUser() != null) {
				originURL = AnalyticsTracker.getUserAddUrl(fragment.getActivity(),
						"migu_switch_web_game_url");

				url = originURL + "?userId=" + UserSession.getAccount().getUser().getId() + "&userName="
						+ UserSession.getAccount().getUser().getNickname();
			}
		}

		if (!"no".equals(url)) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			fragment.startActivity(intent);
		}
	}
}
