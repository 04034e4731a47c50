package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * All the words at once in rows that fill the width; a tap hands on the word's text.
 */
public class NewAutoFlowView extends AutoFlowView {
    private FlowItemClickListener flowItemClickListener;

    public NewAutoFlowView(Context context) {
        super(context);
    }

    public NewAutoFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface FlowItemClickListener {
        void onKeywordClick(String keyword);
    }

    public void setOnItemClickListener(FlowItemClickListener listener) {
        this.flowItemClickListener = listener;
    }

    public void setWords(String[] keywords) {
        List<Word> words = new ArrayList<Word>();
        for (String keyword : keywords) {
            Word word = new Word();
            word.content = keyword;
            words.add(word);
        }
        setWords(words);
    }

    @Override
    protected int getBatchSize() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected void onWordClick(Word word) {
        if (this.flowItemClickListener != null) {
            this.flowItemClickListener.onKeywordClick(word.content);
        }
    }
}
