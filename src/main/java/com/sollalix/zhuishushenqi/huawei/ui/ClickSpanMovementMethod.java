/*
 * Movement method for TextViews that turns touches on ClickableSpans or BookImageSpans into clicks
 * and highlight selections, shared through one lazily created instance. Each touch point is mapped
 * to a character offset. ClickableSpans at that offset take priority over BookImageSpans. A press
 * highlights the span's range and a release fires it.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.span.BookImageSpan;

public final class ClickSpanMovementMethod extends LinkMovementMethod {
    private static ClickSpanMovementMethod instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ClickSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        boolean superResult = false;
        // Only ACTION_DOWN and ACTION_UP are handled. Every other action returns false,
        // and super is never called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch from view to layout coordinates by subtracting padding and adding
            // scroll. For example, x=50 with left padding 10 and scrollX 0 becomes layout x=40.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Both span types are looked up at the same offset, and only the first element of each
            // array is used.
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
            BookImageSpan[] imageSpans = buffer.getSpans(off, off, BookImageSpan.class);
            if (spans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                }
                // Returning true tells the framework that a span consumed this press or release.
                superResult = true;
            } else if (imageSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    imageSpans[0].openBookInfo();
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(imageSpans[0]), buffer.getSpanEnd(imageSpans[0]));
                }
                superResult = true;
            } else {
                // A press or release away from any span clears the selection and still returns
                // false.
                Selection.removeSelection(buffer);
            }
        }
        return superResult;
    }


}
