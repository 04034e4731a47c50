/*
 * Gates and starts pull-to-refresh for NewBookHelpFirstPageActivity2: checkCanDoRefresh allows a
 * pull only when headerManager reports the top and the content view cannot scroll up, and
 * onRefreshBegin then posts a RefreshEvent2 on the shared EventBus.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class FirstPage2RefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
	private NewBookHelpFirstPageActivity2 activity;
	FirstPage2RefreshHandler(NewBookHelpFirstPageActivity2 a) {
		this.activity = a;
	}
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance().post(new com.sollalix.zhuishushenqi.huawei.event.RefreshEvent2());	
	}

	// Pull-to-refresh is only allowed when the header is at the top and the content cannot scroll up any further.
	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout paramPtrFrameLayout, View paramView1, View paramView2) {
		boolean canRefresh = true;
		if (this.activity.headerManager.isAtTop()) {
			boolean canScrollUp;
			// Below API 14 scrolling up is worked out by hand; for example, a list whose first
			// child's top is -20 with a top padding of 0 can still scroll up.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (paramView1 instanceof AbsListView) {
					AbsListView listView = (AbsListView) paramView1;
					canScrollUp = listView.getChildCount() > 0 && (listView.getFirstVisiblePosition() > 0
							|| listView.getChildAt(0).getTop() < listView.getPaddingTop());
				} else {
					canScrollUp = paramView1.getScrollY() > 0;
				}
			} else {
				// A direction of -1 asks whether the view can scroll toward its top.
				canScrollUp = paramView1.canScrollVertically(-1);
			}
			if (canScrollUp) {
				canRefresh = false;
			}
		} else {
			canRefresh = false;
		}
		return canRefresh;
	}
}
