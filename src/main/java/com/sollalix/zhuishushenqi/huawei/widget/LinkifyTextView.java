package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.model.BookDetailRange;
import com.sollalix.zhuishushenqi.huawei.span.BookInfoSpan;
import com.sollalix.zhuishushenqi.huawei.ui.InsideLinkFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An answer's or a post's text: each book it cites ({{type:book,id:..,title:..}}) shows as its
 * title in 《》, a link to the book's details; its in-app links (InsideLinkFormatter) show as their
 * labels, links to their screens; web addresses may be links too.
 */
public class LinkifyTextView extends TextView {
    private static final Pattern BOOK = Pattern.compile("\\{\\{(.+?)\\}\\}");
    private String questionUserId;
    private String answerUserId;

    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Who asked and who answered: a book opened from the text tells the book's page whether the
     * reader is one of them.
     */
    public void setQuestionUserAndAnswerUser(String questionUserId, String answerUserId) {
        this.questionUserId = questionUserId;
        this.answerUserId = answerUserId;
    }

    /**
     * Shows the text with its books as links; linkifyWeb also links web addresses; fullText shows
     * all of it, else three lines at most.
     */
    public void setLinkifyText(String text, boolean linkifyWeb, boolean fullText) {
        CharSequence linked = links(text);
        SpannableStringBuilder shown = new SpannableStringBuilder();
        Matcher matcher = BOOK.matcher(linked);
        int end = 0;
        while (matcher.find()) {
            shown.append(linked, end, matcher.start());
            BookDetailRange book = new BookDetailRange();
            for (String part : matcher.group(1).split(",")) {
                if (part.startsWith("id:")) {
                    book.setBookId(part.substring("id:".length()));
                } else if (part.startsWith("title:")) {
                    book.setBookTitle(part.substring("title:".length()));
                }
            }
            book.setFrom(shown.length());
            shown.append("《").append(book.getBookTitle()).append("》");
            book.setTo(shown.length());
            if (book.getBookId() != null) {
                shown.setSpan(new BookInfoSpan(getContext(), book, this.questionUserId, this.answerUserId), book.getFrom(), book.getTo(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            end = matcher.end();
        }
        shown.append(linked, end, linked.length());
        if (linkifyWeb) {
            Linkify.addLinks(shown, Linkify.WEB_URLS);
        }
        setText(shown);
        setMovementMethod(LinkMovementMethod.getInstance());
        setMaxLines(fullText ? Integer.MAX_VALUE : 3);
        setEllipsize(fullText ? null : TextUtils.TruncateAt.END);
    }

    /**
     * The text with its in-app links; a text with a link of a type the app does not know shows as
     * it is.
     */
    private CharSequence links(String text) {
        try {
            return new InsideLinkFormatter(getContext(), text == null ? "" : text, false).getText();
        } catch (RuntimeException e) {
            return text == null ? "" : text;
        }
    }
}
