/*
 * Adds a border for tags that carry a border attribute, then always passes the node on to the
 * delegate with the style unchanged.
 */
package net.nightwhistler.htmlspanner.handlers.attributes;

import android.text.SpannableStringBuilder;
import android.util.Log;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.handlers.StyledTextHandler;
import net.nightwhistler.htmlspanner.spans.BorderSpan;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/**
 *
 *         Applies a {@link BorderSpan} if
 *         the 'border' attribute is present. Ignores its value.
 */
public final class BorderAttributeHandler extends DelegatingTagHandler {

    public BorderAttributeHandler(StyledTextHandler delegate) {
        super(delegate);
    }

    @Override
    public final void handleStyledTagNode(TagNode tagNode, SpannableStringBuilder builder, int start, int end,
                                    Style style, SpanStack callback) {

        String borderAttr = tagNode.getAttributeByName("border");

        // Only presence counts: border="" and border="0" both add a span.
        if (borderAttr != null) {
            Log.d("BorderAttributeHandler", "Adding BorderSpan from " + start + " to " + end);

            // The span is pushed onto the SpanStack with the node's range rather than set on the
            // builder directly; whether style colours are used comes from the spanner's setting.
            BorderSpan bs = new BorderSpan(style, start, end, getSpanner().isUseColoursFromStyle());

            callback.pushSpan(bs, start, end);
        }

        super.handleStyledTagNode(tagNode, builder, start, end, style, callback);
    }
}
