/*
 * Forms one link in a chain of attribute handlers: each subclass adjusts the style or pushes
 * spans, then calls this class's handleStyledTagNode, which forwards the node to the wrapped
 * handler.
 */
package net.nightwhistler.htmlspanner.handlers.attributes;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.handlers.StyledTextHandler;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/**
 * A {@link StyledTextHandler} that passes its work on to a wrapped
 * {@link StyledTextHandler}, which may be null.
 */
public class DelegatingTagHandler extends StyledTextHandler {

	private StyledTextHandler delegate;


	public DelegatingTagHandler(StyledTextHandler delegate) {
		// The handler's own Style is an empty default; getStyle reports the delegate's style
		// instead.
		super( new Style() );
		this.delegate = delegate;
	}
	
	@Override
	public final void setSpanner(HtmlSpanner cleaner) {

		// Forwarding the spanner keeps every link of the chain on the same HtmlSpanner, which
		// subclasses read through getSpanner().
		super.setSpanner(cleaner);
		
		if ( delegate != null ) {
			delegate.setSpanner(cleaner);
		}
		
	}
	
	@Override
	public void handleStyledTagNode(TagNode tagNode,
			SpannableStringBuilder builder, int start, int end,
            Style style, SpanStack callback) {

		// With a null delegate the node stops here and nothing further is applied.
		if ( delegate != null ) {
			delegate.handleStyledTagNode(tagNode, builder, start, end, style,
					callback);
		}
	}
	
	@Override
	public final void beforeChildren(
			TagNode tagNode,
			SpannableStringBuilder builder,
            SpanStack callback) {

		if ( delegate != null ) {
			delegate.beforeChildren(tagNode, builder, callback);
		}
	}

	@Override
	public final Style getStyle() {
		return delegate.getStyle();
	}
}
