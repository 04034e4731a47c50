package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The pager of the scroll mode: the support library's ViewPager turned upright (touches are
 * given to it with x and y swapped, and pages are moved down instead of across). A drag past its
 * last or first page (from where it went down, also on a page's child that took the touch) asks the
 * EdgeListener for the next or the previous chapter, in place of the pager's own move.
 */
public class VerticalViewPager extends ViewPager {
    public interface PageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface EdgeListener {
        void onNextPageRequested();

        void onPrevPageRequested();
    }

    private EdgeListener edgeListener;
    private float downY;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new UprightTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setPageChangeListener(PageChangeListener listener) {
        addOnPageChangeListener(new PageChangeAdapter(listener));
    }

    public void setEdgeListener(EdgeListener listener) {
        this.edgeListener = listener;
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downY = event.getY();
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && this.edgeListener != null && getAdapter() != null) {
            float moved = this.downY - event.getY();
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (moved > slop && getCurrentItem() == getAdapter().getCount() - 1) {
                this.edgeListener.onNextPageRequested();
                event.setAction(MotionEvent.ACTION_CANCEL);
            } else if (-moved > slop && getCurrentItem() == 0) {
                this.edgeListener.onPrevPageRequested();
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(swapXY(event));
    }

    /** Cancels the sideways move of a page and moves it down by as much. */
    static final class UprightTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }

    static final class PageChangeAdapter extends ViewPager.SimpleOnPageChangeListener {
        private final PageChangeListener listener;

        PageChangeAdapter(PageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageSelected(int position) {
            this.listener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            this.listener.onPageScrollStateChanged(state);
        }
    }
}
