package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.SearchHotWords;

import java.util.List;

/**
 * The searched-most words, ranked, with how often each was searched.
 */
public class HotWordAdapter extends GenericListAdapter<SearchHotWords.SearchHotWordsBean> {
    private final LayoutInflater inflater;

    public HotWordAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setWords(List<SearchHotWords.SearchHotWordsBean> words) {
        setItems(words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : this.inflater.inflate(R.layout.list_item_hot_word, parent, false);
        SearchHotWords.SearchHotWordsBean word = getItem(position);
        ((TextView) view.findViewById(R.id.hot_word_rank)).setText(String.valueOf(position + 1));
        ((TextView) view.findViewById(R.id.hot_word_text)).setText(word.getWord());
        ((TextView) view.findViewById(R.id.hot_word_times)).setText(String.valueOf(word.getTimes()));
        return view;
    }
}
