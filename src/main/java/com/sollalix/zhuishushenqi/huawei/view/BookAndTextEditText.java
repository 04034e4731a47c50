package com.sollalix.zhuishushenqi.huawei.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.model.AddBookItem;

/**
 * The answer's text, in which a cited book is its markup
 * ({{type:book,id:..,title:..,author:..,cover:..,latelyFollower:..,wordCount:..,retentionRatio:..}},
 * the fields in the order AddAnswerActivity reads them back) drawn as the book's card.
 */
public class BookAndTextEditText extends EditText {

    public BookAndTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the book's card at the cursor, then a new line. */
    public void insertBook(Bitmap card, AddBookItem book) {
        String markup = "{{type:book,id:" + book.getId() + ",title:" + book.getTitle() + ",author:" + book.getAuthor()
                + ",cover:" + book.getCover() + ",latelyFollower:" + book.getLateFollower() + ",wordCount:" + book.getWordCount()
                + ",retentionRatio:" + book.getRetentionRatio() + "}}";
        SpannableString spannable = new SpannableString(markup);
        spannable.setSpan(new ImageSpan(getContext(), card), 0, markup.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, spannable);
        text.insert(start + markup.length(), "\n");
        setSelection(start + markup.length() + 1);
    }
}
