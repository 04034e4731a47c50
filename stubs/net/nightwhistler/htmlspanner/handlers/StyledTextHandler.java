package net.nightwhistler.htmlspanner.handlers;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.spans.SpanApplier;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner's styled handler: the tag's style (its own, then the CSS rules that
 * match it) as spans over its text; a block starts and ends a line.
 */
public class StyledTextHandler extends TagNodeHandler {
    private final Style style;

    public StyledTextHandler() {
        this(new Style());
    }

    public StyledTextHandler(Style style) {
        this.style = style;
    }

    public Style getStyle() {
        return this.style;
    }

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack stack) {
        if (stack.getStyle(node, getStyle()).getDisplayStyle() == Style.DisplayStyle.BLOCK) {
            endLine(builder);
        }
    }

    @Override
    public final void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack) {
        handleStyledTagNode(node, builder, start, end, stack.getStyle(node, getStyle()), stack);
    }

    public void handleStyledTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, Style style, SpanStack stack) {
        if (style.getDisplayStyle() == Style.DisplayStyle.BLOCK) {
            endLine(builder);
        }
        if (style.getFontWeight() == Style.FontWeight.BOLD) {
            stack.pushSpan(new StyleSpan(Typeface.BOLD), start, end);
        }
        if (style.getFontStyle() == Style.FontStyle.ITALIC) {
            stack.pushSpan(new StyleSpan(Typeface.ITALIC), start, end);
        }
        if (style.getFontSize() != null) {
            SpanApplier.getInstance().applyFontSize(builder, start, end, style.getFontSize(), getSpanner().getContext());
        }
        if (style.getColor() != null && getSpanner().isUseColoursFromStyle()) {
            stack.pushSpan(new ForegroundColorSpan(style.getColor()), start, end);
        }
        if (style.getTextAlignment() != null) {
            Layout.Alignment alignment = style.getTextAlignment() == Style.TextAlignment.CENTER ? Layout.Alignment.ALIGN_CENTER
                    : style.getTextAlignment() == Style.TextAlignment.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            stack.pushSpan(new AlignmentSpan.Standard(alignment), start, end);
        }
        if (style.getTextIndent() != null) {
            SpanApplier.getInstance().applyIndent(builder, start, end, style.getTextIndent(), getSpanner().getContext(), 0, true, 0);
        }
        if (style.getFontFamily() != null && style.getFontFamily().getTypeface() != null) {
            stack.pushSpan(new TypefaceSpan(style.getFontFamily().getTypeface()), start, end);
        }
    }

    private static void endLine(SpannableStringBuilder builder) {
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
            builder.append('\n');
        }
    }
}
