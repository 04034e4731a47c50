package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import net.nightwhistler.htmlspanner.css.CompiledRule;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for HtmlSpanner's span stack: the spans the handlers push, set on the text once it is
 * built, and the CSS rules that style the nodes.
 */
public final class SpanStack {
    private final List<Object[]> spans = new ArrayList<Object[]>();
    private final List<CompiledRule> rules = new ArrayList<CompiledRule>();

    public void pushSpan(Object span, int start, int end) {
        if (end > start) {
            this.spans.add(new Object[] {span, start, end});
        }
    }

    public void registerCompiledRule(CompiledRule rule) {
        this.rules.add(rule);
    }

    /** The style with every rule that matches the node applied, in the order they came. */
    public Style getStyle(TagNode node, Style style) {
        Style result = style;
        if (node != null) {
            for (CompiledRule rule : this.rules) {
                if (rule.matches(node)) {
                    result = rule.applyStyle(result);
                }
            }
        }
        return result;
    }

    /** Outer tags' spans first: they were pushed after the spans of the tags inside them. */
    void applySpans(SpannableStringBuilder builder) {
        for (int i = this.spans.size() - 1; i >= 0; i--) {
            Object[] span = this.spans.get(i);
            int end = Math.min((Integer) span[2], builder.length());
            if (end > (Integer) span[1]) {
                builder.setSpan(span[0], (Integer) span[1], end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
