package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * A {@link TagNodeHandler} that passes the spanner and the handling of
 * tag nodes on to a wrapped {@link TagNodeHandler}.
 */
public class DelegatingHtmlSpanner extends TagNodeHandler {

    private TagNodeHandler delegate;

    public DelegatingHtmlSpanner(TagNodeHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate does the real handling, so it needs the same spanner. The delegate must not be
     * null.
     */
    @Override
    public final void setSpanner(HtmlSpanner cleaner) {

        super.setSpanner(cleaner);
        this.delegate.setSpanner(cleaner);

    }

    /**
     * Only handleTagNode is forwarded to the delegate.
     */
    @Override
    public void handleTagNode(TagNode tagNode,
                              SpannableStringBuilder builder, int start, int end,
                              SpanStack callback) {

        this.delegate.handleTagNode(tagNode, builder, start, end, callback);
    }
}
