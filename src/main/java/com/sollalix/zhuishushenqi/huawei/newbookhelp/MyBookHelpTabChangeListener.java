package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.widget.RadioGroup;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A checked tab button shows its page.
 */
final class MyBookHelpTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final MyBookHelpActivity activity;

    MyBookHelpTabChangeListener(MyBookHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.viewPager.setCurrentItem(checkedId == R.id.rb_publish ? 0 : 1);
    }
}
