/*
 * Page listener that keeps the topic pager's dot indicator in step with the selected page, using
 * the fragment's currentPage to record which dot is highlighted.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.sollalix.zhuishushenqi.huawei.R;

final class TopicPageChangeListener implements ViewPager.OnPageChangeListener
{
    private HomeTopicFragment fragment;

    TopicPageChangeListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onPageSelected(int arg0) {
        LinearLayout dotLayout = fragment.dotLayout;
        // The old dot is reset before currentPage is overwritten below; swapping the order would
        // lose track of which dot to clear. Each page index must have a child in dotLayout.
        View viewByPosition = dotLayout.getChildAt(this.fragment.currentPage).findViewById(R.id.v_dot);
        viewByPosition.setBackgroundResource(R.drawable.home_topic_dot);
        dotLayout = this.fragment.dotLayout;
        viewByPosition = dotLayout.getChildAt(arg0).findViewById(R.id.v_dot);
        viewByPosition.setBackgroundResource(R.drawable.home_topic_dot_selected);
        fragment.currentPage = arg0;
    }

    /**
     * Scroll progress and scroll state are not needed by the indicator.
     */
    public final void onPageScrolled(int arg0, float arg1, int arg2) { }

    public final void onPageScrollStateChanged(int arg0) { }
}
