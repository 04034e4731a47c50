/*
 * Backs the reader's pager with three pages, each taken from the activity's pageBinders at the
 * same position. instantiateItem adds the binder's view and returns that same view as the page
 * key, which is why isViewFromObject compares by identity and destroyItem can cast the key back to
 * a View to remove it.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class RandomPagerAdapter extends PagerAdapter {
    private ReaderRandomActivity activity;

    RandomPagerAdapter(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final int getCount() {
        // Fixed at 3, so pageBinders must hold at least three entries.
        return 3;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        PageBinder binder = this.activity.pageBinders[position];
        viewGroup.addView(binder.getView());
        return binder.getView();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View)obj);
    }
}
