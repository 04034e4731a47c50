/*
 * Dismisses the given popup when a touch reaches the view this listener is set on. A missing or
 * already hidden popup is left alone.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class CommonPostPopupOutsideTouchListener implements View.OnTouchListener {
	private PopupWindow popupWindow;

	CommonPostPopupOutsideTouchListener(CommonPostListActivity activity,
			PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if ((popupWindow != null) && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// True marks the event as consumed, which stops it from being passed on.
		return true;
	}
}
