package com.peltario.epubreader.view;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The book view's text. Touches are ignored while blocked; a long press selects the sentence
 * under it and shows the selection's menu.
 */
public class InnerView extends SelectableTextView {
    private BookView bookView;
    private long blockUntil;

    public InnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBookView(BookView bookView) {
        this.bookView = bookView;
    }

    public void setBlockUntil(long blockUntil) {
        this.blockUntil = blockUntil;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return System.currentTimeMillis() < this.blockUntil || super.onTouchEvent(event);
    }

    /** Selects the sentence at the point (view coordinates); false when there is no text there. */
    public boolean selectAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spannable) || getText().length() == 0) {
            return false;
        }
        int line = layout.getLineForVertical((int) y - getCompoundPaddingTop() + getScrollY());
        int offset = layout.getOffsetForHorizontal(line, x - getCompoundPaddingLeft());
        CharSequence text = getText();
        int start = Math.min(offset, text.length() - 1);
        while (start > 0 && "。！？.!?\n".indexOf(text.charAt(start - 1)) < 0) {
            start--;
        }
        int end = Math.min(offset, text.length() - 1);
        while (end < text.length() && "。！？.!?\n".indexOf(text.charAt(end)) < 0) {
            end++;
        }
        end = Math.min(end + 1, text.length());
        Selection.setSelection((Spannable) text, start, end);
        getHandleController().showMenu((int) x, (int) y);
        return true;
    }

    /** Drops the selection and its menu. */
    public void clearSelection() {
        if (getText() instanceof Spannable) {
            Selection.removeSelection((Spannable) getText());
        }
        getHandleController().hideMenu();
    }
}
