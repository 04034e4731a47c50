package net.nightwhistler.htmlspanner;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.handlers.StyledTextHandler;
import net.nightwhistler.htmlspanner.handlers.attributes.AlignAttributeHandler;
import net.nightwhistler.htmlspanner.handlers.attributes.BorderAttributeHandler;
import net.nightwhistler.htmlspanner.handlers.attributes.StyleAttributeHandler;
import net.nightwhistler.htmlspanner.spans.MySubscriptSpan;
import net.nightwhistler.htmlspanner.spans.MySupScriptSpan;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import org.htmlcleaner.BaseToken;
import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, which no registry serves): HTML parsed
 * by HtmlCleaner becomes a Spannable, each tag handled by the TagNodeHandler registered for its
 * name; the text of the title, style and script tags is left out.
 */
public class HtmlSpanner {

    /** Asked before each node; true stops the conversion. */
    public interface CancellationCallback {
        boolean isCancelled();
    }

    private final Map<String, TagNodeHandler> handlers = new HashMap<String, TagNodeHandler>();
    private final HtmlCleaner cleaner;
    private final Context context;
    private FontResolver fontResolver = new FontResolver();
    private boolean allowStyling = true;
    private boolean useColoursFromStyle = true;

    public HtmlSpanner(Context context) {
        this.context = context;
        this.cleaner = new HtmlCleaner();
        CleanerProperties properties = this.cleaner.getProperties();
        properties.setOmitComments(true);
        properties.setTranslateSpecialEntities(true);
        properties.setRecognizeUnicodeChars(true);
        Style block = new Style().setDisplayStyle(Style.DisplayStyle.BLOCK);
        for (String tag : new String[] {"p", "div", "li", "blockquote", "tr", "dt", "dd"}) {
            registerStyled(tag, block);
        }
        for (int level = 1; level <= 6; level++) {
            registerStyled("h" + level, block.setFontWeight(Style.FontWeight.BOLD)
                    .setFontSize(StyleValue.parse((2.0f - 0.2f * (level - 1)) + "em")));
        }
        Style bold = new Style().setFontWeight(Style.FontWeight.BOLD);
        Style italic = new Style().setFontStyle(Style.FontStyle.ITALIC);
        for (String tag : new String[] {"b", "strong"}) {
            registerStyled(tag, bold);
        }
        for (String tag : new String[] {"i", "em", "cite", "dfn"}) {
            registerStyled(tag, italic);
        }
        registerStyled("span", new Style());
        registerHandler("br", new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack) {
                builder.append('\n');
            }
        });
        registerHandler("sub", new SpanHandler(MySubscriptSpan.class));
        registerHandler("sup", new SpanHandler(MySupScriptSpan.class));
    }

    private void registerStyled(String tag, Style style) {
        registerHandler(tag, new StyleAttributeHandler(new AlignAttributeHandler(new BorderAttributeHandler(new StyledTextHandler(style)))));
    }

    public final void registerHandler(String tag, TagNodeHandler handler) {
        this.handlers.put(tag, handler);
        handler.setSpanner(this);
    }

    public final TagNodeHandler getHandler(String tag) {
        return this.handlers.get(tag);
    }

    public final void setFontResolver(FontResolver fontResolver) {
        this.fontResolver = fontResolver;
    }

    public final FontResolver getFontResolver() {
        return this.fontResolver;
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean isAllowStyling() {
        return this.allowStyling;
    }

    public final boolean isUseColoursFromStyle() {
        return this.useColoursFromStyle;
    }

    /** The text of the HTML with its spans; what was built so far when the callback cancels. */
    public final Spannable fromHtml(InputStream html, CancellationCallback callback) throws IOException {
        return fromTagNode(this.cleaner.clean(html, "UTF-8"), callback);
    }

    private Spannable fromTagNode(TagNode root, CancellationCallback callback) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        SpanStack stack = new SpanStack();
        handleContent(result, root, stack, callback);
        stack.applySpans(result);
        int end = result.length();
        while (end > 0 && Character.isWhitespace(result.charAt(end - 1))) {
            end--;
        }
        result.delete(end, result.length());
        return result;
    }

    private void handleContent(SpannableStringBuilder builder, TagNode node, SpanStack stack, CancellationCallback callback) {
        if (callback != null && callback.isCancelled()) {
            return;
        }
        TagNodeHandler handler = this.handlers.get(node.getName());
        int start = builder.length();
        if (handler != null) {
            handler.beforeChildren(node, builder, stack);
        }
        if (!Arrays.asList("title", "style", "script").contains(node.getName())) {
            for (BaseToken child : node.getAllChildren()) {
                if (child instanceof ContentNode) {
                    appendText(builder, ((ContentNode) child).getContent());
                } else if (child instanceof TagNode) {
                    handleContent(builder, (TagNode) child, stack, callback);
                }
            }
        }
        if (handler != null) {
            handler.handleTagNode(node, builder, start, builder.length(), stack);
        }
    }

    /** White space runs become one space, and none opens a line. */
    private static void appendText(SpannableStringBuilder builder, String text) {
        String collapsed = text.replaceAll("\\s+", " ");
        if (collapsed.startsWith(" ") && (builder.length() == 0 || builder.charAt(builder.length() - 1) == '\n'
                || builder.charAt(builder.length() - 1) == ' ')) {
            collapsed = collapsed.substring(1);
        }
        builder.append(collapsed);
    }

    /** Sets one span of a class over the tag's text. */
    private static final class SpanHandler extends TagNodeHandler {
        private final Class<?> spanClass;

        SpanHandler(Class<?> spanClass) {
            this.spanClass = spanClass;
        }

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack) {
            try {
                stack.pushSpan(this.spanClass.newInstance(), start, end);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
