package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.v4.view.ViewPager;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A swipe to a tab checks its button.
 */
final class MyBookHelpPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final MyBookHelpActivity activity;

    MyBookHelpPageChangeListener(MyBookHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.radioGroup.check(position == 0 ? R.id.rb_publish : R.id.rb_attention);
    }
}
