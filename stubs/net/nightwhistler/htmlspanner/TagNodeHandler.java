package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

/** Stand-in for HtmlSpanner's tag handler: turns one tag's node into spans over its text. */
public abstract class TagNodeHandler {
    private HtmlSpanner spanner;

    public void setSpanner(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    public final HtmlSpanner getSpanner() {
        return this.spanner;
    }

    /** Called before the node's children are added to the builder. */
    public void beforeChildren(TagNode node, SpannableStringBuilder builder, SpanStack stack) {
    }

    /** Called once the node's text stands in the builder from start to end. */
    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack);
}
