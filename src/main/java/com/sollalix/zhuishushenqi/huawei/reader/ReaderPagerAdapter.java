/*
 * Adapts the activity's page binders to a PagerAdapter. It reports one item and adds the requested
 * binder's view to the container.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ReaderPagerAdapter extends PagerAdapter {
    private ReaderActivity activity;

    ReaderPagerAdapter(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself as the key object, so this identity comparison
        // matches it.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageBinder binder = activity.pageBinders[position];
        container.addView(binder.getView());
        return binder.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the view that instantiateItem returned; the binder stays in pageBinders.
        container.removeView((View) view);
    }
}
