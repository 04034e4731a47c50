package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HotKeywordResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hot words in rows that fill the width, a batch at a time: each batch takes the words shown the
 * fewest times so far, so switchWords goes round all of them.
 */
public class AutoFlowView extends ViewGroup {
    private static final int BATCH_SIZE = 6;

    private final List<Word> words = new ArrayList<Word>();
    /** The words of the batch on screen, in the order of the child views. */
    private final List<Word> shownWords = new ArrayList<Word>();
    private final List<AutoFlowWords> lines = new ArrayList<AutoFlowWords>();
    private final int spacing;
    private AutoFlowWordListener listener;

    public AutoFlowView(Context context) {
        this(context, null);
    }

    public AutoFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /**
     * One hot word; bookId is set when the word names a book. Kept in the search cache.
     */
    public static class Word implements Serializable {
        private static final long serialVersionUID = 1L;
        public String content;
        public String bookId;
        /** The space before the word in its row. */
        public int leftMargin;
        /** How many batches showed the word. */
        public int show;
    }

    public interface AutoFlowWordListener {
        void onWordClick(Word word);
    }

    public void setOnItemClickListener(AutoFlowWordListener listener) {
        this.listener = listener;
    }

    public void setWords(List<Word> words) {
        this.words.clear();
        if (words != null) {
            this.words.addAll(words);
        }
        switchWords();
    }

    public void setHotWords(HotKeywordResult.Word[] hotWords) {
        List<Word> list = new ArrayList<Word>();
        if (hotWords != null) {
            for (HotKeywordResult.Word hotWord : hotWords) {
                Word word = new Word();
                word.content = hotWord.getBookName();
                word.bookId = hotWord.getBookId();
                list.add(word);
            }
        }
        setWords(list);
    }

    /**
     * Shows the next batch: the words shown least (in their order among equals).
     */
    public void switchWords() {
        Collections.sort(this.words, new AutoFlowWordComparator(this));
        this.shownWords.clear();
        removeAllViews();
        for (int i = 0; i < this.words.size() && i < getBatchSize(); i++) {
            Word word = this.words.get(i);
            word.show++;
            this.shownWords.add(word);
            addView(createWordView(word));
        }
    }

    protected int getBatchSize() {
        return BATCH_SIZE;
    }

    protected void onWordClick(Word word) {
        if (this.listener != null) {
            this.listener.onWordClick(word);
        }
    }

    private View createWordView(final Word word) {
        TextView view = new TextView(getContext());
        view.setText(word.content);
        view.setSingleLine(true);
        view.setTextColor(getResources().getColor(R.color.text_primary));
        view.setBackgroundResource(R.drawable.bg_search_word);
        view.setPadding(this.spacing, this.spacing / 2, this.spacing, this.spacing / 2);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWordClick(word);
            }
        });
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        this.lines.clear();
        AutoFlowWords line = null;
        int lineWidth = 0;
        int height = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (line == null || (bounded && lineWidth + (line.words.size() + 1) * this.spacing + child.getMeasuredWidth() > width)) {
                finishLine(line, width - lineWidth);
                height += lineHeight + (line == null ? 0 : this.spacing);
                line = new AutoFlowWords(this);
                this.lines.add(line);
                lineWidth = 0;
                lineHeight = 0;
            }
            line.words.add(this.shownWords.get(i));
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        finishLine(line, width - lineWidth);
        height += lineHeight;
        setMeasuredDimension(bounded ? MeasureSpec.getSize(widthMeasureSpec) : lineWidth + getPaddingLeft() + getPaddingRight(),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Spreads the row's free space evenly before its words.
     */
    private void finishLine(AutoFlowWords line, int freeSpace) {
        if (line != null) {
            line.setLeftMargin(Math.max(this.spacing, freeSpace / (line.words.size() + 1)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int index = 0;
        int y = getPaddingTop();
        for (AutoFlowWords line : this.lines) {
            int x = getPaddingLeft();
            int lineHeight = 0;
            for (Word word : line.words) {
                View child = getChildAt(index++);
                x += word.leftMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            y += lineHeight + this.spacing;
        }
    }
}
