/*
 * Movement method that highlights a BaseLinkSpan while it is pressed and lets it be acted on only
 * if the finger lifts without leaving it. The span found on press is kept in pressedSpan across
 * events, so one instance tracks one gesture at a time. Move events can cancel the gesture, and
 * every other action ends it.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.span.BaseLinkSpan;

public final class SelectableLinkMovementMethod extends LinkMovementMethod {
    private BaseLinkSpan pressedSpan;

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        // A press on a span returns true so the rest of the gesture reaches this method; a press
        // off any span falls through to return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.pressedSpan = findSpan(widget, spannable, event);
            if (this.pressedSpan != null) {
                this.pressedSpan.setSelected(true);
                Selection.setSelection(spannable, spannable.getSpanStart(this.pressedSpan), spannable.getSpanEnd(this.pressedSpan));
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Drop the highlight when the finger moves off the pressed span
            BaseLinkSpan span = findSpan(widget, spannable, event);
            if (this.pressedSpan != null && span != this.pressedSpan) {
                this.pressedSpan.setSelected(false);
                this.pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        } else {
            // Any action other than down or move, such as up or cancel, ends the gesture. Super
            // only runs when a pressed span was still held at that point.
            if (this.pressedSpan != null) {
                this.pressedSpan.setSelected(false);
                super.onTouchEvent(widget, spannable, event);
            }
            this.pressedSpan = null;
            Selection.removeSelection(spannable);
        }
        return false;
    }

    /**
     * Maps the touch to a character offset the same way as ClickSpanMovementMethod, subtracting
     * padding and adding scroll, and returns the first BaseLinkSpan there or null.
     */
    private static BaseLinkSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        BaseLinkSpan[] spans = buffer.getSpans(off, off, BaseLinkSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
