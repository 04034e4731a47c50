package net.nightwhistler.htmlspanner.handlers.attributes;

import android.text.SpannableStringBuilder;
import android.util.Log;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.css.CSSCompiler;
import net.nightwhistler.htmlspanner.handlers.StyledTextHandler;
import net.nightwhistler.htmlspanner.style.Style;

import org.htmlcleaner.TagNode;

/**
 * 
 *         Attribute handler for the 'style' attribute on HTML nodes.
 * 
 *         Will handle this simple CSS rules, separated by ':' and end in a ';'.
 *         
 *         See {@link Style} for more.
 */
public final class StyleAttributeHandler extends DelegatingTagHandler {

	public StyleAttributeHandler( StyledTextHandler delegate ) {
		super(delegate);
	}

	@Override
	public final void handleStyledTagNode(TagNode tagNode,
                                    SpannableStringBuilder builder, int start, int end, Style style,
                                    SpanStack callback) {

		String attr = tagNode.getAttributeByName("style");

		if ( !getSpanner().isAllowStyling() || attr == null ) {
			//Styling disabled or no style attribute, delegate
			super.handleStyledTagNode(tagNode, builder, start, end, style, callback);
            return;
		}

		// Each declaration must contain exactly one colon. A value such as "url(a:b)" is treated
		// as invalid; blank pieces such as trailing whitespace are skipped.
		String[] attributes = attr.split(";");
		Style newStyle = style;
		
		for ( String currentAttribute : attributes ) {

			if ( currentAttribute.trim().length() == 0 ) {
				continue;
			}

			String[] keyValue = currentAttribute.split(":");

			// One malformed declaration discards every rule already applied from this attribute
			// and stops parsing.
			if ( keyValue.length != 2 ) {
				Log.e("StyleAttributeHandler",
						"Could not parse attribute: " + attr	);
				//Invalid CSS, fall back to the unchanged style
				newStyle = style;
				break;
			}
			
			//Lowercase everything to be sure
			keyValue[0] = keyValue[0].toLowerCase().trim();
			keyValue[1] = keyValue[1].toLowerCase().trim();
			
			// Unsupported properties give null and are skipped without affecting the others.
			CSSCompiler.StyleUpdater keywordRule = CSSCompiler.getStyleUpdater(keyValue[0], keyValue[1]);
			
			//If the property isn't implemented, ignore it.
			if ( keywordRule != null ) {
				// Rules chain in attribute order, each building on the previous result.
				newStyle = keywordRule.updateStyle(newStyle, getSpanner() );
			}
			
		}
		
		super.handleStyledTagNode(tagNode, builder, start, end, newStyle, callback);
	}
}
