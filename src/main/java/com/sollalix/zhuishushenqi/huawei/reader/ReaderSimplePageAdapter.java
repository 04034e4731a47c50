/*
 * Fixed three-page pager adapter over the activity's page binders. Each position reuses the
 * binder's current view as it is, without rebinding it, and detaches it from its current pager
 * before adding it to the container.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ReaderSimplePageAdapter extends PagerAdapter {
	private ReaderActivity activity;

	ReaderSimplePageAdapter(ReaderActivity readerActivity) {
		activity = readerActivity;
	}

	@Override
	public final int getCount() {
		return 3;
	}

	/**
	 * 将当前position的页面view加入容器并作为key返回，isViewFromObject通过object == view判断对应关系。
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Positions run only from 0 to 2, so the modulo never wraps and slots 0, 1 and 2 are used.
		int effectivePosition = position % 5;
		View pageView = activity.pageBinders[effectivePosition].getView();

		// Any parent other than pagerWidget must be a VerticalViewPager for the cast to succeed.
		if ((pageView != null) && (pageView.getParent() != null)) {
			if (pageView.getParent().equals(activity.pagerWidget)) {
				((ReaderViewPager) pageView.getParent()).removeView(pageView);
			} else {
				((VerticalViewPager) pageView.getParent()).removeView(pageView);
			}
		}

		if (pageView != null) {
			container.addView(pageView);
		}

		return pageView;
	}

	/**
	 * 判断instantiateItem(ViewGroup, int)返回的key与页面视图是否对应
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Nothing is removed when a page is destroyed; instantiateItem reattaches views when it is
	 * called again.
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
	}
}
