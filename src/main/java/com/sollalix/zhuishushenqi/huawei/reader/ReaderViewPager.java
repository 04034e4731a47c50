package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The pager of the paged mode: the support library's ViewPager, turning pages sideways. While the
 * book is read aloud (read mode 2) reading aloud turns the pages, not a swipe.
 */
public class ReaderViewPager extends ViewPager {
    public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    }

    private int readMode;
    private float downX;
    private float downY;

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.readMode != 2 && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.readMode != 2 && super.onTouchEvent(event);
    }

    /** The event ends a tap (let go within the touch slop of where it went down): the readers hear their screen's taps so. */
    public boolean isTap(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - this.downX) < slop
                && Math.abs(event.getY() - this.downY) < slop;
    }

    /** The turn a tap at x asks for: back (-1) on the left third (on with "flip_on_screen_click"), on (1) on the right, 0 between. */
    public static int tapTurn(Activity activity, float x) {
        int width = activity.getWindow().getDecorView().getWidth();
        if (width == 0) {
            width = com.arcsoft.hpay100.b.c.r(activity)[0];
        }
        if (x < width / 3) {
            return com.arcsoft.hpay100.b.c.a(activity, "flip_on_screen_click", false) ? 1 : -1;
        }
        return x > 2 * width / 3 ? 1 : 0;
    }

    /** The turn a volume key asks for when "volume_keys_flip" is set (down on, up back), else 0. */
    public static int keyTurn(Context context, int keyCode) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                && com.arcsoft.hpay100.b.c.a(context, "volume_keys_flip", false)) {
            return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? 1 : -1;
        }
        return 0;
    }
}
