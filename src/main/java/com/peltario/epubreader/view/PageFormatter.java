package com.peltario.epubreader.view;

import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Cuts a text into pages the size of the text view: the first character of each page. */
public final class PageFormatter {
    public List<Integer> paginate(Spanned text, TextView view, int height) {
        List<Integer> offsets = new ArrayList<Integer>();
        offsets.add(0);
        int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        int pageHeight = (height > 0 ? height : view.getHeight()) - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom();
        if (width <= 0 || pageHeight <= 0) {
            return offsets;
        }
        StaticLayout layout = new StaticLayout(text, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), false);
        int pageTop = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            if (layout.getLineBottom(line) - pageTop > pageHeight && layout.getLineTop(line) > pageTop) {
                offsets.add(layout.getLineStart(line));
                pageTop = layout.getLineTop(line);
            }
        }
        return offsets;
    }
}
