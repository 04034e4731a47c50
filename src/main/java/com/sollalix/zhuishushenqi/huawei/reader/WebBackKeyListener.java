/*
 * Key listener that sends the back key to WebPageFragment's WebView history while the WebView can
 * go back.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.KeyEvent;
import android.view.View;

final class WebBackKeyListener implements View.OnKeyListener {
	private WebPageFragment fragment;

	WebBackKeyListener(WebPageFragment fragment) {
		this.fragment = fragment;
	}

	public final boolean onKey(View paramView, int paramInt,
			KeyEvent paramKeyEvent) {
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			if (fragment.webView.canGoBack()) {
				// Only the key-down event moves back, but both down and up are consumed, so a
				// single press steps back one page.
				if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					fragment.webView.goBack();
				}
				return true;
			}
		}
		// Other keys, or a back press with no history, return false and fall through to the
		// default handling.
		return false;
	}

}
