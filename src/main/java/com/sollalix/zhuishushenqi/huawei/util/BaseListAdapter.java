package com.sollalix.zhuishushenqi.huawei.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;

import java.util.List;

/**
 * A list adapter whose rows are one layout: a subclass names the row's views by id and binds an
 * item to them by their index there, through findView, setText and setGone. Subclasses name the
 * two hooks differently (getViewIds or getItemViewIds; bindData, bindView, bindItem or bindRow):
 * each name reaches the next, so a subclass gives one of each. Rows of any type: its subclasses
 * take lists of their own item types.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseListAdapter extends GenericListAdapter {
    private final LayoutInflater inflater;
    private final int layoutId;
    /** The views of the row being bound, in the order of the view ids. */
    private View[] views;

    public BaseListAdapter(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    protected int[] getViewIds() {
        return getItemViewIds();
    }

    protected int[] getItemViewIds() {
        return new int[0];
    }

    protected void bindData(int position, Object item) {
        bindView(position, item);
    }

    protected void bindView(int position, Object item) {
        bindItem(position, item);
    }

    protected void bindItem(int position, Object item) {
        bindRow(position, item);
    }

    protected void bindRow(int position, Object item) {
    }

    public void setData(List items) {
        setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = this.inflater.inflate(this.layoutId, parent, false);
            int[] ids = getViewIds();
            View[] rowViews = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                rowViews[i] = row.findViewById(ids[i]);
            }
            row.setTag(rowViews);
        }
        this.views = (View[]) row.getTag();
        bindData(position, getItem(position));
        return row;
    }

    /**
     * Binds the item to a row that getView made (some subclasses bind again after their own
     * changes).
     */
    protected final void bindView(int position, View row, Object item) {
        this.views = (View[]) row.getTag();
        bindData(position, item);
    }

    protected final <V extends View> V findView(int index, Class<V> type) {
        return type.cast(this.views[index]);
    }

    protected final void setText(int index, CharSequence text) {
        ((TextView) this.views[index]).setText(text);
    }

    protected final void setGone(int index, boolean gone) {
        this.views[index].setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    protected final void setHidden(int index, boolean hidden) {
        setGone(index, hidden);
    }

    /**
     * As setGone: its callers (the book-list adapters) pass true to hide the view.
     */
    protected final void setVisible(int index, boolean gone) {
        setGone(index, gone);
    }

    // ---- pay ----

    protected final <V extends View> V getHolder(int index, Class<V> type) {
        return findView(index, type);
    }

    protected final void setValue(int index, CharSequence text) {
        setText(index, text);
    }

    protected final void setValue(int index, boolean gone) {
        setGone(index, gone);
    }
}
