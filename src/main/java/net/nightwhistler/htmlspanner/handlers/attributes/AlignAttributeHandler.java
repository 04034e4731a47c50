/*
 * Reads the align attribute, or text-align when align is null or empty, and hands the delegate a
 * style with the matching text alignment; matching ignores case and the spans come from further
 * down the chain.
 */
package net.nightwhistler.htmlspanner.handlers.attributes;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.handlers.StyledTextHandler;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/**
 *
 *         Applies an alignment style if the 'align' or 'text-align' attribute is set.
 */
public final class AlignAttributeHandler extends DelegatingTagHandler {

    public AlignAttributeHandler(StyledTextHandler delegate) {
        super(delegate);
    }

    @Override
    public final void handleStyledTagNode(TagNode tagNode, SpannableStringBuilder builder, int start, int end, Style style, SpanStack callback) {

        String attr = tagNode.getAttributeByName("align");
        if (TextUtils.isEmpty(attr)) {
            attr = tagNode.getAttributeByName("text-align");
        }

        Style turnedStyle;

        // justify also maps to LEFT, and a missing or unrecognised value keeps the incoming style,
        // so an alignment set earlier in the chain survives.
        if ("right".equalsIgnoreCase(attr)) {
            turnedStyle = style.setTextAlignment(Style.TextAlignment.RIGHT);
        } else if ("center".equalsIgnoreCase(attr)) {
            turnedStyle = style.setTextAlignment(Style.TextAlignment.CENTER);
        } else if ("left".equalsIgnoreCase(attr)) {
            turnedStyle = style.setTextAlignment(Style.TextAlignment.LEFT);
        } else if ("justify".equalsIgnoreCase(attr)) {
            turnedStyle = style.setTextAlignment(Style.TextAlignment.LEFT);
        } else {
            turnedStyle = style;
        }

        super.handleStyledTagNode(tagNode, builder, start, end, turnedStyle, callback);
    }
}
