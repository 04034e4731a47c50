package com.peltario.epubreader.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jedi.option.None;
import jedi.option.Option;
import jedi.option.Some;

import net.nightwhistler.htmlspanner.FontResolver;
import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.css.CSSCompiler;
import net.nightwhistler.htmlspanner.css.CompiledRule;
import net.nightwhistler.htmlspanner.handlers.DelegatingHtmlSpanner;
import net.nightwhistler.htmlspanner.handlers.InlineStyleHandler;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.epub.EpubReader;

import org.htmlcleaner.TagNode;

/**
 * Loads the book file and turns its resources into text: a content document is deciphered with
 * the chapter's key and its HTML made a Spannable, kept until the cache is cleared together with
 * where its ids stand; stylesheets and pictures are kept for the book.
 */
public final class ReaderApp {
    /** Where book files are copied and their pictures taken out; set by init. */
    public static String cacheDir;

    private static ReaderApp instance;

    private final HtmlSpanner spanner;
    private FontResolver fontResolver;
    private Book book;
    private com.xiaomi.mistatistic.sdk.controller.t.b_2 linkClickListener;
    private final Map<String, Spannable> texts = new HashMap<String, Spannable>();
    private final Map<String, Map<String, Integer>> anchors = new HashMap<String, Map<String, Integer>>();
    private final Map<String, List<CompiledRule>> stylesheets = new HashMap<String, List<CompiledRule>>();
    private final Map<String, Drawable> drawables = new HashMap<String, Drawable>();
    private Map<String, Integer> parsingAnchors;

    private ReaderApp(Context context) {
        this.spanner = new HtmlSpanner(context);
        new CustomHandlerRegistry(this, context);
        registerTagHandler("link", new LinkStyleHandler(this));
        registerTagHandler("span", new InlineStyleHandler(context));
        registerTagHandler("a", new DelegatingHtmlSpanner(this.spanner.getHandler("span")) {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end, SpanStack stack) {
                super.handleTagNode(node, builder, start, end, stack);
                final String href = node.getAttributeByName("href");
                if (href != null) {
                    stack.pushSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (ReaderApp.this.linkClickListener != null) {
                                ReaderApp.this.linkClickListener.a(href);
                            }
                        }
                    }, start, end);
                }
            }
        });
        for (String tag : new String[] {"p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "li", "blockquote", "b", "strong", "i", "em"}) {
            registerTagHandler(tag, this.spanner.getHandler(tag));
        }
    }

    /** Makes the loader for a reader's screen, its cache directory in the app's cache. */
    public static void init(Context context) {
        cacheDir = context.getCacheDir().getAbsolutePath() + "/epub";
        instance = new ReaderApp(context.getApplicationContext());
    }

    public static ReaderApp getInstance() {
        return instance;
    }

    /** Registers the tag's handler; the ids of the tag's nodes are kept as anchors. */
    public void registerTagHandler(String tag, TagNodeHandler handler) {
        IdAnchorHandler anchorHandler = new IdAnchorHandler(handler);
        anchorHandler.setListener(new IdAnchorHandler.AnchorListener() {
            @Override
            public void onAnchorFound(String id, int textOffset) {
                if (ReaderApp.this.parsingAnchors != null && !ReaderApp.this.parsingAnchors.containsKey(id)) {
                    ReaderApp.this.parsingAnchors.put(id, textOffset);
                }
            }
        });
        this.spanner.registerHandler(tag, anchorHandler);
        handler.setSpanner(this.spanner);
    }

    public void setSpanner(FontResolver fontResolver) {
        this.fontResolver = fontResolver;
        this.spanner.setFontResolver(fontResolver);
    }

    /** The font resolver the book's text is styled with. */
    public FontResolver getStyle() {
        return this.fontResolver;
    }

    public void setLinkClickListener(com.xiaomi.mistatistic.sdk.controller.t.b_2 linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public Book initBook(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            this.book = new EpubReader().readEpub(in);
        }
        this.texts.clear();
        this.anchors.clear();
        this.stylesheets.clear();
        this.drawables.clear();
        return this.book;
    }

    /** The resource's text when it is in the cache. */
    public Option<Spannable> readResource(Resource resource) {
        Spannable text = this.texts.get(resource.getHref());
        return text == null ? new None<Spannable>() : new Some<Spannable>(text);
    }

    /** Deciphers and parses the resource; without the chapter's key its text cannot be had. */
    public synchronized Spannable readResource(Resource resource, HtmlSpanner.CancellationCallback callback) throws IOException {
        byte[] html = ReaderController.cipherBytes(resource.getData());
        if (html == null) {
            throw new IOException("The chapter's key does not open " + resource.getHref());
        }
        this.parsingAnchors = new HashMap<String, Integer>();
        Spannable text = this.spanner.fromHtml(new ByteArrayInputStream(html), callback);
        this.anchors.put(resource.getHref(), this.parsingAnchors);
        this.parsingAnchors = null;
        this.texts.put(resource.getHref(), text);
        return text;
    }

    /** The rules of the book's stylesheet at the href (resolved against the text being read); none for a missing one. */
    public List<CompiledRule> getCssRules(String href) {
        String resolved = ReaderController.getInstance().bookContent.resolveHref(href == null ? "" : href);
        List<CompiledRule> rules = this.stylesheets.get(resolved);
        if (rules == null) {
            rules = new ArrayList<CompiledRule>();
            Resource resource = this.book == null ? null : this.book.getResources().getByHref(resolved);
            if (resource != null) {
                try {
                    rules = CSSCompiler.compile(new String(resource.getData(), StandardCharsets.UTF_8), this.spanner);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.stylesheets.put(resolved, rules);
        }
        return rules;
    }

    /** Where the id stands in the text of the href, once that text was read. */
    public Option<Integer> getAnchorPosition(String href, String anchor) {
        Map<String, Integer> positions = this.anchors.get(href);
        return positions != null && positions.containsKey(anchor) ? new Some<Integer>(positions.get(anchor)) : new None<Integer>();
    }

    public void clearCache() {
        this.texts.clear();
    }

    public void putDrawable(String href, Drawable drawable) {
        this.drawables.put(href, drawable);
    }

    public boolean hasDrawable(String href) {
        return this.drawables.containsKey(href);
    }

    public Drawable getDrawable(String href) {
        return this.drawables.get(href);
    }
}
