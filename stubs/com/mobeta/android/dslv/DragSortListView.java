package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Stand-in for DragSortListView: a ListView whose rows can be moved. A long press picks a row up;
 * where the finger is lifted, the DropListener (obfuscated h) gets the row's old and new position.
 * No floating copy of the row is drawn while dragging.
 */
public class DragSortListView extends ListView {
    private h dropListener;
    private int dragFrom = INVALID_POSITION;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            dragFrom = position;
            return true;
        });
    }

    public void setDropListener(h listener) {
        this.dropListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int from = dragFrom;
            int to = pointToPosition((int) event.getX(), (int) event.getY());
            dragFrom = INVALID_POSITION;
            if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && dropListener != null) {
                dropListener.a(from - getHeaderViewsCount(), to - getHeaderViewsCount());
            }
        }
        return true;
    }

    /** Drop listener: a row moved from one position of the adapter to another. */
    public interface h {
        void a(int from, int to);
    }
}
