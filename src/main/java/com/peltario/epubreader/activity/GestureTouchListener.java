/*
 * Wraps a GestureDetector in a touch listener that passes each touch event, along with the
 * detector, to the activity's static onGestureTouch, whose return value tells the view whether the
 * event was consumed.
 */
package com.peltario.epubreader.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    private GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public static View.OnTouchListener create(GestureDetector gestureDetector) {
        return new GestureTouchListener(gestureDetector);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return CoreReaderActivity.onGestureTouch(gestureDetector, view, event);
    }
}
