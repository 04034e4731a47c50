package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event by returning true, so the view it is set on passes none on. The
 * fragment argument is ignored.
 */
final class TouchBlockListener implements View.OnTouchListener {

    TouchBlockListener(HomeShelfFragment fragment) {

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
