/*
 * Turns the back key into in-page back navigation for as long as the activity's web view has
 * history.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.KeyEvent;
import android.view.View;

final class RdoWebViewKeyListener implements View.OnKeyListener {
	private RdoWebViewActivity activity;

	RdoWebViewKeyListener(RdoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean handled = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (activity.webView.canGoBack()) {
				// Both the down and up back events are reported as handled, but only the down
				// event navigates, so one press goes back one page; with no history, returning
				// false lets the activity handle back.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					activity.webView.goBack();
				}
				handled = true;
			}
			break;
		}

		return handled;
	}
}
