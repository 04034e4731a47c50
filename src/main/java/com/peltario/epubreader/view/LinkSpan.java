/*
 * Marks a range of a selectable text view's text as a clickable link: a click clears any text
 * selection in that view's spannable, and drawing gives the range a dashed underline in a fixed
 * colour.
 */
package com.peltario.epubreader.view;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.Selection;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sdk.EpubReaderManager;

final class LinkSpan extends ClickableSpan {
    /**
     * 文字视图
     */
    private SelectableTextView textView;
    private EpubReaderManager.Book2 settings;
    /**
     * Character offsets into the text view's spannable, start inclusive and end exclusive as
     * subSequence reads them, so both must lie within its length.
     */
    private int start, end;

    /**
     * Instantiates a new Link span.
     *
     * @param selectableTextView the selectable text view
     * @param selectionInfo      the selection info
     * @param start     the start
     * @param end       the end
     */
    LinkSpan(SelectableTextView selectableTextView, EpubReaderManager.Book2 selectionInfo, int start, int end) {
        super();
        this.textView = selectableTextView;
        this.settings = selectionInfo;
        this.start = start;
        this.end = end;
    }

    /* (non-Javadoc)
     * @see android.text.style.ClickableSpan#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View view) {
        SelectableTextView.HandleController handleController = textView.handleController;

        if (null != EpubReaderManager.getInstance().getListener() && null != settings) {
            String selectedText = textView.spannable.subSequence(start, end).toString();
        }
        // Runs on every click, whatever the listener and settings checks gave, so the view is left
        // with no selection.
        Selection.removeSelection(textView.spannable);
    }

    /* (non-Javadoc)
     * @see android.text.style.ClickableSpan#updateDrawState(android.text.TextPaint)
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(Color.parseColor("#EE9A00"));
        // Four pixels drawn then four skipped, from phase zero, make the underline dashed rather
        // than solid.
        ds.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }
}
