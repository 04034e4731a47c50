/*
 * Touch handler that ends each gesture on the cover by either hiding it or showing a toast that
 * there is no previous chapter. DOWN records the start point on the CoverView. A MOVE past the
 * system touch slop sets noPreviousChapter when the finger did not travel left. CANCEL resets the
 * state, and UP acts on the flag.
 */
package com.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.peltario.epubreader.R;

final class CoverTouchListener implements View.OnTouchListener {
    private CoverView coverView;

    CoverTouchListener(CoverView coverView) {
        this.coverView = coverView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                coverView.noPreviousChapter = false;
                coverView.downX = x;
                coverView.downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int threshold = ViewConfiguration.get(coverView.getContext()).getScaledTouchSlop();
                // A drag counts only when either axis passes the slop; e.g. with slop 8, dx 5 and
                // dy 3 is not a move, but dx 9 is.
                boolean move = !((Math.abs(coverView.downX - x) <= threshold) && (Math.abs(coverView.downY - y) <= threshold));

                if (move) {
                    int w = coverView.downX - x ;
                    // downX - x is the leftward travel: down at 100 and now at 150 gives -50, so
                    // the flag is set, and a purely vertical drag gives 0 and sets it too.
                    coverView.noPreviousChapter = w <= 0;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                coverView.noPreviousChapter = false;
                coverView.downX = 0;
                coverView.downY = 0;
                break;
            case MotionEvent.ACTION_UP:
                // The flag is not cleared on UP. It stays until a later move past the slop or a
                // CANCEL or the next DOWN, so a plain tap after a rightward swipe hides the cover.
                if (coverView.noPreviousChapter) {
                    Toast.makeText(coverView.context, "没有上一章了", Toast.LENGTH_SHORT).show();
                } else {
                    coverView.setViewStatus(View.GONE, R.anim.activity_open_exit);
                }
                break;
        }

        // Every event is consumed, so the view's own onTouchEvent never runs and taps do not reach
        // the CoverClickListener on the same view.
        return true;
    }
}
