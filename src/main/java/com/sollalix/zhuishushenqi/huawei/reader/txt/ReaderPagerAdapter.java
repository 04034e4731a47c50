package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

/**
 * Always exposes exactly three pages, each backed by the view of activity.pageBinders at the same
 * index.
 */
final class ReaderPagerAdapter extends PagerAdapter {
    private ReaderTxtActivity activity;
    
    ReaderPagerAdapter(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final int getCount() {
        return 3;
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // pageBinders needs at least three entries for positions 0 to 2; the view itself serves as the
        // page key, matching isViewFromObject.
        PageBinder binder = this.activity.pageBinders[position];
        container.addView(binder.getView());
        return binder.getView();
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
