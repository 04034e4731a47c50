package net.nightwhistler.htmlspanner.spans;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;

import net.nightwhistler.htmlspanner.style.StyleValue;

/**
 * Stand-in for HtmlSpanner's span helper: CSS sizes as spans. Pixels count as density-independent
 * pixels; ems and percentages are of the font size given, or of 16 of them when none is.
 */
public final class SpanApplier {
    private static final SpanApplier INSTANCE = new SpanApplier();

    public static SpanApplier getInstance() {
        return INSTANCE;
    }

    private static float pixels(StyleValue value, Context context, float fontSize) {
        float base = fontSize > 0 ? fontSize : 16 * context.getResources().getDisplayMetrics().density;
        return value.getUnit() == StyleValue.Unit.PX ? value.getFloatValue() * context.getResources().getDisplayMetrics().density
                : value.getFloatValue() * base;
    }

    /** The font size in pixels that the span sets; 0 without a value. */
    public float applyFontSize(SpannableStringBuilder text, int start, int end, StyleValue value, Context context) {
        if (value == null) {
            return 0;
        }
        if (value.getUnit() == StyleValue.Unit.PX) {
            text.setSpan(new AbsoluteSizeSpan(value.getIntValue(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.setSpan(new RelativeSizeSpan(value.getFloatValue()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return pixels(value, context, 0);
    }

    /**
     * A margin (every line) or a first-line indent added to the indent so far; answers the margin
     * that later values build on, which a first-line indent leaves as it was.
     */
    public float applyIndent(SpannableStringBuilder text, int start, int end, StyleValue value, Context context, float fontSize,
            boolean firstLine, float indent) {
        if (value == null) {
            return indent;
        }
        float total = indent + pixels(value, context, fontSize);
        text.setSpan(new LeadingMarginSpan.Standard((int) total, (int) (firstLine ? indent : total)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return firstLine ? indent : total;
    }

    public void applyLineHeight(SpannableStringBuilder text, int start, int end, StyleValue value, Context context, float fontSize) {
        if (value != null && end > start) {
            text.setSpan(new LineHeightSpan.Standard(Math.max(1, (int) pixels(value, context, fontSize))), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
