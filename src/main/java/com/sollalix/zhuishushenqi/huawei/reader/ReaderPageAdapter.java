/*
 * Pager adapter that recycles the activity's page binders. Position modulo 5 picks a binder, whose
 * view is detached from its current parent, rebound with a page type, and added to the container.
 * The page count comes from activity.pageCount.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ReaderPageAdapter extends PagerAdapter {
	private ReaderActivity activity;

	ReaderPageAdapter(ReaderActivity readerActivity) {
		activity = readerActivity;
	}

	@Override
	public final int getCount() {
		return activity.pageCount;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Positions wrap onto the binder slots: for example, position 7 uses pageBinders[2]. The
		// array needs five entries once positions reach 4.
		int effectivePosition = position % 5;
		View pageView = activity.pageBinders[effectivePosition].getView();

		// A view still attached to the reader pager or the vertical pager is removed first,
		// because a View can have only one parent and addView would otherwise throw.
		if (pageView != null && pageView.getParent() != null) {
			if (pageView.getParent().equals(activity.pagerWidget)) {
				((ReaderViewPager) pageView.getParent()).removeView(pageView);
			} else {
				((VerticalViewPager) pageView.getParent()).removeView(pageView);
			}
		}

		// Only position 0 gets page type 1; every other position gets 2.
		int pageType = (position == 0) ? 1 : 2;
		activity.pageBinders[effectivePosition].setPageType(pageType);
		activity.pageBinders[effectivePosition].bind();
		pageView = activity.pageBinders[effectivePosition].getView();

		if (pageView != null) {
			container.addView(pageView);
		}

		return pageView;
	}

	/**
	 * Views are left in place here; the next instantiateItem for the same slot detaches them.
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
