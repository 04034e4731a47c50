/*
 * Turns a plain string into a SpannableString with inline markup rendered. Titles in 《 》 get a
 * SearchKeywordSpan. Each {{...}} image tag gets a placeholder ImageSpan while Universal Image
 * Loader fetches the real picture. Book tags found by parseBookRanges become either rendered card
 * images (BookImageSpan) or clickable titles (BookInfoSpan). All of this runs from parse() inside
 * the constructor, in a fixed order, on the shared text field. Image loading finishes later:
 * SpanImageLoadListener stores each bitmap on its ImageTag and notifies the OnImageLoadedListener,
 * after which applyImageSpans can place the real images.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.BookDetailRange;
import com.sollalix.zhuishushenqi.huawei.span.BookImageSpan;
import com.sollalix.zhuishushenqi.huawei.span.BookInfoSpan;
import com.sollalix.zhuishushenqi.huawei.span.SearchKeywordSpan;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class RichTextSpanner {
    protected Context context;
    /**
     * parse() replaces this with a new object when book views are off and book tags exist;
     * getText() returns whichever object is current.
     */
    protected SpannableString text;
    /**
     * Filled by parse(); each tag later receives its bitmap from SpanImageLoadListener, and
     * applyImageSpans reads it from there.
     */
    public ArrayList<ImageTag> imageTags;
    private List<BookTag> bookTags;
    /**
     * SpanImageLoadListener reads this without a null check, so it has to be set through
     * setListener before any image callback runs.
     */
    OnImageLoadedListener listener;
    /**
     * Chooses in parse() between rendered book cards and clickable book titles.
     */
    private boolean useBookView;
    /**
     * sourceName and sourceId are only passed on to each BookInfoSpan; both stay null with the
     * three-argument constructor.
     */
    private String sourceName;
    private String sourceId;
    private ArrayList<BookDetailRange> bookRanges;

    public RichTextSpanner(Context context, String text, boolean useBookView) {
        this.context = context;
        this.text = new SpannableString(text);
        this.useBookView = useBookView;
        // parse() runs inside the constructor, so the new object already carries every span and
        // its image loads have begun.
        this.parse();
    }

    public RichTextSpanner(Context context, String text, boolean useBookView, String sourceName, String sourceId) {
        this.context = context;
        this.text = new SpannableString(text);
        this.useBookView = useBookView;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.parse();
    }

    public final void setListener(OnImageLoadedListener listener) {
        this.listener = listener;
    }

    protected void parse() {
        List<BookTag> books = new ArrayList();
        // prev is true while an opening bracket is still unclosed; start holds that bracket's
        // index.
        boolean prev = false;
        int start = 0;

        // Collect titles enclosed in 《 》 that are shorter than 20 characters
        for(int i = 0; i < this.text.length(); ++i) {
            char c = this.text.charAt(i);
            if (!prev && c == 12298) {
                prev = true;
                start = i;
            } else if (prev) {
                if (c == 12299) {
                    // i - start counts the title plus the opening bracket, so only titles of at
                    // most 18 characters are kept. In "a《Book》b" the brackets sit at 1 and 6, 6 -
                    // 1 = 5, and the tag is Book with start 1 and end 6. A second opening bracket
                    // before a close is treated as ordinary text, so start stays at the first.
                    if (i - start < 20) {
                        books.add(new RichTextSpanner.BookTag(this.text.toString().substring(start + 1, i), start, i));
                    }

                    // A closing bracket always ends the open title, even one too long to keep.
                    prev = false;
                    start = 0;
                }
            }
        }

        this.bookTags = books;
        // Title spans go on first, on the unmodified text, so their offsets match the string they
        // were found in.
        this.applyBookTagSpans(this.bookTags);
        this.imageTags = this.parseImageTags();
        // Resolution must come before loadImages, which passes each tag's resolved URL to the
        // loader.
        resolveUrls(this.imageTags);
        if (this.imageTags.size() > 0) {
            this.loadImages(this.imageTags);
        }

        // With book views, each range keeps the offsets found here, since the text is not
        // rewritten on that path.
        this.bookRanges = this.parseBookRanges();
        if (this.useBookView) {
            if (this.bookRanges.size() > 0) {
                this.applyBookViews(this.bookRanges);
            }
        } else if (this.bookRanges.size() > 0) {
            // replaceBookTitles swaps each tag for its <<title>> form and so moves every later
            // offset; applyBookSpans then recomputes the ranges by matching against the new text
            // instead of reusing the parsed offsets.
            this.text = this.replaceBookTitles();
            this.applyBookSpans(this.bookRanges);
        }
    }

    /**
     * Inflates R.layout.answer_detail_bookview once per range, fills cover, title, author, counts
     * and retention ratio from the range, and lays the rendered bitmap over the tag's characters
     * with a BookImageSpan.
     */
    private void applyBookViews(ArrayList<BookDetailRange> bookRanges) {
        Iterator iterator = bookRanges.iterator();

        while(iterator.hasNext()) {
            BookDetailRange book = (BookDetailRange)iterator.next();
            View views = View.inflate(this.context, R.layout.answer_detail_bookview, null);
            CoverView cover = (CoverView)views.findViewById(R.id.cover);
            TextView title = (TextView)views.findViewById(R.id.title);
            TextView author = (TextView)views.findViewById(R.id.author);
            TextView followcount = (TextView)views.findViewById(R.id.followcount);
            TextView bookcount = (TextView)views.findViewById(R.id.book_count);
            TextView remain = (TextView)views.findViewById(R.id.remain);
            // The cover address is ApiService.IMG_BASE_URL, then the book's cover path, then the
            // -coverl suffix, with R.drawable.cover_default passed alongside.
            cover.setImageUrl(ApiService.IMG_BASE_URL + book.getCover() + "-coverl", R.drawable.cover_default);
            title.setText(book.getBookTitle());
            author.setText(book.getAuthor());
            followcount.setText(String.format("", com.arcsoft.hpay100.b.c.d(book.getLatelyFollower())));
            bookcount.setText(String.format("", com.arcsoft.hpay100.b.c.d(book.getWordCount())));
            remain.setText(book.getRetentionRatio() + "");
            // Render the inflated card into a bitmap 90% of the screen width wide
            Bitmap image = com.arcsoft.hpay100.b.c.a(views, com.arcsoft.hpay100.b.c.r(this.context)[0] * 9 / 10,
                    com.arcsoft.hpay100.b.c.a(this.context, 130.0F));
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; from and to are the offsets
            // parseBookRanges recorded.
            this.text.setSpan(new BookImageSpan(this.context, image, book), book.getFrom(), book.getTo(), 18);
        }

    }

    /**
     * Used only after replaceBookTitles has rewritten the text; pairs the i-th match in the new
     * text with the i-th parsed range by list position, so the two must come in the same order.
     */
    private void applyBookSpans(ArrayList<BookDetailRange> bookRanges) {
        try {
            String content = this.text.toString();
            Pattern p = Pattern.compile("");
            Matcher m = p.matcher(content);

            for(int i = 0; m.find(); ++i) {
                // A match with no range at index i throws IndexOutOfBoundsException before any
                // span is set; the catch below absorbs it, leaving every range without a span.
                BookDetailRange book = bookRanges.get(i);
                book.setFrom(m.start(0));
                book.setTo(m.end(0));
            }

            Iterator iterator = bookRanges.iterator();

            while(iterator.hasNext()) {
                BookDetailRange book = (BookDetailRange)iterator.next();
                this.text.setSpan(new BookInfoSpan(this.context, book, this.sourceName, this.sourceId), book.getFrom(), book.getTo(), 18);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Replaces each book tag in the text with its title wrapped in << >>
    private SpannableString replaceBookTitles() {
        String content = this.text.toString();
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(content);
        ArrayList allTags = new ArrayList();

        while(m.find()) {
            String link = content.substring(m.start(0), m.end(0));
            // Only matches that carry both type:book and title: are rewritten; other matches stay
            // in the text as they are.
            if (link.contains("type:book") && link.contains("title:")) {
                allTags.add(link);
            }
        }

        Iterator ite0 = allTags.iterator();

        while(ite0.hasNext()) {
            String imgTag = (String)ite0.next();
            // Parts are split on commas, and the title value is what follows the first colon, up
            // to any second colon: a part title:Dune gives <<Dune>>.
            String[] tmp = imgTag.split(",");

            for(int i = 0; i < tmp.length; ++i) {
                String tag = tmp[i];
                if (tag.contains("title")) {
                    // String.replace swaps every occurrence of the tag, so a repeated identical
                    // tag is rewritten in one pass and its later entry finds nothing left to
                    // replace.
                    content = content.replace(imgTag, "<<" + tag.split(":")[1] + ">>");
                }
            }
        }

        return new SpannableString(content);
    }

    /**
     * Returns one BookDetailRange per match tagged type:book, holding the match's start and end
     * offsets and the fields read from its comma-separated key:value parts; the list is empty when
     * nothing matches.
     */
    private ArrayList<BookDetailRange> parseBookRanges() {
        ArrayList list = new ArrayList();
        String content = this.text.toString();
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(content);

        while(m.find()) {
            String link = content.substring(m.start(0), m.end(0));
            if (link.contains("type:book") && link.contains("")) {
                BookDetailRange bookTag = new BookDetailRange();
                bookTag.setFrom(m.start(0));
                bookTag.setTo(m.end(0));
                String[] parts = link.split(",");
                int count = parts.length;

                // Each part sets at most one field, tested in this order, so the first test a part
                // passes wins.
                for(int j = 0; j < count; ++j) {
                    String tag = parts[j];
                    if (tag.contains("")) {
                        bookTag.setBookId(tag.split(":")[1]);
                    } else if (tag.contains("title:")) {
                        bookTag.setBookTitle(tag.split(":")[1]);
                    } else if (tag.contains("author")) {
                        bookTag.setAuthor(tag.split(":")[1]);
                    } else if (tag.contains("cover:")) {
                        // cover keeps everything after the first colon, so a value that itself
                        // contains colons survives whole: cover:/a:b gives /a:b, where split would
                        // stop at /a.
                        bookTag.setCover(tag.substring(tag.indexOf(":") + 1, tag.length()));
                    } else if (tag.contains("latelyFollower:")) {
                        // latelyFollower and wordCount must be plain integers; a non-numeric value
                        // throws NumberFormatException out of this method and so out of the
                        // constructor.
                        bookTag.setLatelyFollower(Integer.parseInt(tag.split(":")[1]));
                    } else if (tag.contains("wordCount:")) {
                        bookTag.setWordCount(Integer.parseInt(tag.split(":")[1]));
                    } else if (tag.contains("retentionRatio:")) {
                        // The last two characters of the value are dropped before parsing, so 12.5
                        // followed by two closing characters yields 12.5.
                        bookTag.setRetentionRatio(Double.parseDouble(tag.split(":")[1].substring(0, tag.split(":")[1].length() - 2)));
                    }
                }

                list.add(bookTag);
            }
        }

        return list;
    }

    /**
     * Each tag must already hold a bitmap from SpanImageLoadListener; it is wrapped in an
     * ImageSpan over the tag's characters with flag 18, like the placeholder.
     */
    public final void applyImageSpans(ArrayList<ImageTag> list) {
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            ImageTag tag = (ImageTag)iterator.next();
            Bitmap image = com.arcsoft.hpay100.b.c.a(tag.getBitmap(), this.context);
            ImageSpan span = new ImageSpan(this.context, image);
            this.text.setSpan(span, tag.getStart(), tag.getEnd(), 18);
        }

    }

    // Shows a placeholder for each image and starts loading the real one
    private void loadImages(ArrayList<ImageTag> list) {
        // len0, the total tag count, goes to every SpanImageLoadListener and so reaches
        // OnImageLoadedListener.onImageLoaded unchanged.
        int len0 = list.size();
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            ImageTag tag = (ImageTag)iterator.next();
            // The R.drawable.dafalt placeholder span goes in first, so each tag's range shows an
            // image while the download runs.
            Bitmap image = com.arcsoft.hpay100.b.c.a(NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.drawable.dafalt), this.context);
            this.text.setSpan(new ImageSpan(this.context, image), tag.getStart(), tag.getEnd(), 18);
            com.nostra13.universalimageloader.core.assist.ImageSize _ImageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(
                    com.arcsoft.hpay100.b.c.r(this.context)[0], com.arcsoft.hpay100.b.c.r(this.context)[1]);
            // NonViewAware lets the loader decode and deliver a bitmap without a target view,
            // scaled to fit inside the given size.
            com.nostra13.universalimageloader.core.imageaware.NonViewAware imageSize = new com.nostra13.universalimageloader.core.imageaware.NonViewAware(_ImageSize, ViewScaleType.FIT_INSIDE);
            // Neither memory nor disk caching is used, so each RichTextSpanner downloads its
            // images again; RGB_565 stores two bytes per pixel instead of four.
            DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
            ImageLoader.getInstance().displayImage(tag.getResolvedUrl(), imageSize, displayOptions, new SpanImageLoadListener(this, tag, len0));
        }

    }

    // Extracts and URL-decodes the "url:" value of each image tag
    private static void resolveUrls(ArrayList<ImageTag> list) {
        // One try covers the whole loop, so an exception on one tag, such as an
        // IllegalArgumentException from a bad percent-escape in URLDecoder, leaves that tag and
        // every later one unresolved.
        try {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ImageTag tag = (ImageTag)iterator.next();
                String text = tag.getRawText();
                String[] tmp = text.split(",");

                for(int i = 0; i < tmp.length; ++i) {
                    if (tmp[i].contains("url:")) {
                        String[] tmp2;
                        if (tmp[i].endsWith("}}")) {
                            String shortStr = tmp[i].substring(0, tmp[i].length() - 2);
                            tmp2 = shortStr.split(":");
                        } else {
                            tmp2 = tmp[i].split(":");
                        }

                        // Only the text between the first and second colon is used, so the URL
                        // needs its colons percent-encoded; a bare url: splits into a single
                        // element and becomes the literal emptyUrl.
                        if (tmp2 != null && tmp2.length < 2) {
                            tag.setResolvedUrl("emptyUrl");
                        } else {
                            tag.setResolvedUrl(URLDecoder.decode(tmp2[1], "utf-8"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ArrayList<ImageTag> parseImageTags() {
        ArrayList list = new ArrayList();
        String content = this.text.toString();
        // The match is non-greedy, so {{a}}x{{b}} yields two matches rather than one spanning
        // both; . does not cross line breaks, so a tag must sit on one line.
        Pattern p = Pattern.compile("\\{\\{.+?\\}\\}");
        Matcher m = p.matcher(content);

        while(m.find()) {
            ImageTag imageTag = new ImageTag();
            imageTag.setStart(m.start(0));
            imageTag.setEnd(m.end(0));
            String link = content.substring(imageTag.getStart(), imageTag.getEnd());
            // Only matches containing both type:image and url: are kept; start and end are the
            // offsets of the whole {{...}} in the text as it is now.
            if (link.contains("type:image") && link.contains("url:")) {
                imageTag.setRawText(link);
                list.add(imageTag);
            }
        }

        return list;
    }

    private void applyBookTagSpans(List<BookTag> tags) {
        Iterator iterator = tags.iterator();

        while(iterator.hasNext()) {
            BookTag tag = (BookTag)iterator.next();
            // end is the closing bracket's index, so end + 1 makes the span cover both brackets:
            // start 1 and end 6 give a span over characters 1 through 6.
            this.text.setSpan(new SearchKeywordSpan(this.context, tag), tag.getStart(), tag.getEnd() + 1, 18);
        }

    }

    public final SpannableString getText() {
        return this.text;
    }

    /**
     * Called once per finished load with the count passed to SpanImageLoadListener, which
     * loadImages sets to the number of image tags.
     */
    public interface OnImageLoadedListener {
        void onImageLoaded(int count);
    }

    /**
     * One {{...}} image tag: its offsets in the text, its raw markup, the decoded URL and the
     * bitmap that SpanImageLoadListener sets later.
     */
    public final class ImageTag {
        private String rawText;
        private String resolvedUrl;
        private Bitmap bitmap;
        private int start;
        private int end;

        ImageTag() {
        }

        public final int getStart() {
            return this.start;
        }

        public final void setStart(int start) {
            this.start = start;
        }

        public final int getEnd() {
            return this.end;
        }

        public final void setEnd(int end) {
            this.end = end;
        }

        public final String getRawText() {
            return this.rawText;
        }

        public final void setRawText(String rawText) {
            this.rawText = rawText;
        }

        public final String getResolvedUrl() {
            return this.resolvedUrl;
        }

        public final void setResolvedUrl(String resolvedUrl) {
            this.resolvedUrl = resolvedUrl;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        public final void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * A 《 》 title with the indexes of its opening and closing brackets.
     */
    public final class BookTag {
        private String title;
        private int start;
        private int end;

        BookTag(String title, int start, int end) {
            this.title = title;
            this.start = start;
            this.end = end;
        }

        public final int getStart() {
            return this.start;
        }

        public final int getEnd() {
            return this.end;
        }

        public final String getTitle() {
            return this.title;
        }
    }
}
