/*
 * Turns the attributes of a tag node into Android text spans over the range start to end of the
 * builder. handleStyledTagNode walks every attribute. A "class" attribute goes to the parent
 * StyledTextHandler, and any other non-empty value is split on semicolons and each piece passed to
 * applyStyle. applyStyle maps a small set of CSS properties to spans or to SpanApplier calls. The
 * fontSize and indent fields carry results from one of those calls to the next, and colours are
 * inverted when the reader controller reports night mode.
 */
package net.nightwhistler.htmlspanner.handlers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.sdk.EpubReaderManager;
import com.sdk.RgbColor;

import java.util.Map;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import org.htmlcleaner.TagNode;

public final class InlineStyleHandler extends StyledTextHandler {

    private Context context;
    /**
     * Size returned by the most recent font-size declaration on this instance, starting at 0, and
     * passed to margin-left, text-indent and line-height. In "font-size:2em;line-height:1.5" the
     * line height sees the new size, while the reverse order would see the previous one.
     */
    private float fontSize;
    /**
     * Running indent value: each margin-left or text-indent call receives the current value and
     * stores what SpanApplier returns, so successive indent declarations build on one another.
     */
    private float indent;

    public InlineStyleHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handleStyledTagNode(TagNode tagNode, SpannableStringBuilder spanned, int start, int end, Style style, SpanStack callback) {

        try {
            // Nothing is applied when the spanner disallows styling; getSpanner() must already be
            // set when this runs.
            if (getSpanner().isAllowStyling()) {
                Map<String, String> attributes = tagNode.getAttributes();
                // Every attribute except class is read as CSS declarations, not only style; an
                // attribute with a null or empty value is skipped.
                for (String key : attributes.keySet()) {
                    String value = attributes.get(key);
                    if (key.equalsIgnoreCase("class")) {
                        super.handleStyledTagNode(tagNode, spanned, start, end, style, callback);
                    } else if (value != null && value.length() > 0) {
                        // A value with no semicolon is still treated as one declaration, such as
                        // "color:red". With "a;;b" the empty middle piece reaches applyStyle and
                        // is ignored there because it has no colon.
                        if (value.contains(";")) {
                            String[] values = value.split(";");
                            for (String v : values) {
                                applyStyle(v, spanned, start, end);
                            }
                        } else {
                            applyStyle(value, spanned, start, end);
                        }
                    }

                }
            }
        } catch (Exception e) {

            // Any exception, such as Color.parseColor rejecting an unknown colour name, ends the
            // whole attribute loop, so declarations after the failing one are not applied while
            // spans already set stay in place.
            e.printStackTrace();
        }
    }

    static {
        Color.parseColor("#FFF0F0");
    }

    // Applies a single "key: value" declaration of an inline style attribute.
    private void applyStyle(String value, SpannableStringBuilder spanned, int start, int end) {

        String key = null;
        String val = null;


        // Only the first colon splits key from value, so "background:url(a:b)" keeps "url(a:b)" as
        // its value; index > 0 rejects a declaration with no colon or with the colon first.
        int index = value.indexOf(':');
        if (index > 0) {
            key = value.substring(0, index).trim();
            val = value.substring(index + 1, value.length()).trim();
        }

        if (key != null && val != null) {

            // Both parts are lowercased, so " Color : #FF0000 " becomes key "color" and value
            // "#ff0000"; keys the switch does not list have no effect.
            key = key.toLowerCase();
            val = val.toLowerCase();


            switch (key) {
                case "color":
                    int color = Color.parseColor(val);
                    // In night mode each channel is replaced by 255 minus itself: #336699 (51,
                    // 102, 153) becomes (204, 153, 102), that is #CC9966. Color.rgb gives an
                    // opaque colour, so any alpha in the parsed value is not kept.
                    if (com.peltario.epubreader.view.ReaderController.getInstance().getThemeMode() == EpubReaderManager.ThemeMode.Night) {
                        RgbColor rgb = new RgbColor(color);
                        int red = rgb.red;
                        int green = rgb.green;
                        int blue = rgb.blue;
                        //反转颜色
                        red = 255 - red;
                        green = 255 - green;
                        blue = 255 - blue;
                        color = Color.rgb(red, green, blue);

                        spanned.setSpan(new ForegroundColorSpan(color), start, end, 33);
                    } else {
                        spanned.setSpan(new ForegroundColorSpan(color), start, end, 33);
                    }
                    break;
                case "background":
                    // The value must be a single colour that Color.parseColor accepts, and unlike
                    // color it is not inverted in night mode.
                    spanned.setSpan(new BackgroundColorSpan(Color.parseColor(val)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "font-style":
                    // Any value other than italic, such as oblique, applies a NORMAL StyleSpan.
                    switch (val) {
                        case "italic":
                            spanned.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        default:
                            spanned.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }

                    break;
                case "font-weight":
                    switch (val) {
                        case "bold":
                            spanned.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        default:
                            spanned.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }
                    break;
                case "text-align":
                    Layout.Alignment alignment = null;
                    // left and right map to the layout's normal and opposite sides; other values
                    // such as justify add no span.
                    switch (val) {
                        case "left":
                            alignment = Layout.Alignment.ALIGN_NORMAL;
                            break;
                        case "center":
                            alignment = Layout.Alignment.ALIGN_CENTER;
                            break;
                        case "right":
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            break;
                    }

                    if (alignment != null) {
                        spanned.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    break;
                case "font-size":
                    StyleValue value1 = StyleValue.parse(val);
                    // The returned size is kept in fontSize for later declarations.
                    fontSize = net.nightwhistler.htmlspanner.spans.SpanApplier.getInstance().applyFontSize(spanned, start, end, value1, context);
                    break;


                case "margin-left":
                    StyleValue value3 = StyleValue.parse(val);
                    indent = net.nightwhistler.htmlspanner.spans.SpanApplier.getInstance().applyIndent(spanned, start, end, value3, context, fontSize, false, indent);
                    break;
                case "text-indent":
                    StyleValue value2 = StyleValue.parse(val);
                    // true marks text-indent and margin-left passes false; both pass in the
                    // current indent and store the result.
                    indent = net.nightwhistler.htmlspanner.spans.SpanApplier.getInstance().applyIndent(spanned, start, end, value2, context, fontSize, true, indent);
                    break;
                case "margin-right":
                    //ignored
                    break;
                case "text-decoration":
                    Object span = null;
                    // Only underline and line-through add a span; none or other values add
                    // nothing.
                    switch (val) {
                        case "underline":
                            span = new UnderlineSpan();
                            break;
                        case "line-through":
                            span = new StrikethroughSpan();
                            break;
                    }
                    if (span != null) {
                        spanned.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "line-height":
                    StyleValue heightValue = StyleValue.parse(val);
                    // Uses the fontSize field, which is 0 until a font-size declaration has run on
                    // this instance.
                    net.nightwhistler.htmlspanner.spans.SpanApplier.getInstance().applyLineHeight(spanned, start, end, heightValue, context, fontSize);
                    break;
            }
        }

    }

}
