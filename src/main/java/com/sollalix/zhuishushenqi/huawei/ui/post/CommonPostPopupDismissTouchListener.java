/*
 * Closes the filter popup on any touch of the view this listener is attached to, but only if the
 * popup exists and is showing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class CommonPostPopupDismissTouchListener implements View.OnTouchListener {
	private PopupWindow popupWindow;

	CommonPostPopupDismissTouchListener(CommonPostListActivity activity,
			PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if ((popupWindow != null) && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Returning true consumes the touch, so the view gets no further handling of it.
		return true;
	}
}
