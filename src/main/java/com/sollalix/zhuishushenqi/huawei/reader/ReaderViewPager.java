package com.sollalix.zhuishushenqi.huawei.reader;

/**
 * The readers' page view. Until the readers come in, it holds only its page-change callback, which
 * the audiobook categories' tabs also implement.
 */
public class ReaderViewPager {
    public interface PageChangeCallback {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
