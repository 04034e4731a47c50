/*
 * Task that calls access$3700 on its VerticalViewPager with 0, then runs the pager's populate.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class VerticalPagerPopulateTask
        implements Runnable {
    private VerticalViewPager pager;
    VerticalPagerPopulateTask(VerticalViewPager pager) {
        this.pager = pager;
    }

    public final void run() {
        VerticalViewPager.access$3700(this.pager, 0);
        this.pager.populate();
    }
}
