package net.nightwhistler.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/** Stand-in for HtmlSpanner's centring span: the text (a picture fitted to the page) stands centred. */
public final class CenterSpan extends AlignmentSpan.Standard {
    public CenterSpan() {
        super(Layout.Alignment.ALIGN_CENTER);
    }
}
