package com.sollalix.zhuishushenqi.huawei.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are one layout. A subclass names the row's views by index
 * (getViewIds) and binds an item to them (bindData) through findView, setText and setGone, which
 * reach the row being bound.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final int layoutId;
    private List<?> items = new ArrayList<Object>();
    /** The views of the row being bound, in the order of getViewIds. */
    private View[] views;

    public BaseListAdapter(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    protected abstract void bindData(int position, Object item);

    protected abstract int[] getViewIds();

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<Object>() : new ArrayList<Object>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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

    protected final <T extends View> T findView(int index, Class<T> type) {
        return type.cast(this.views[index]);
    }

    protected final void setText(int index, CharSequence text) {
        ((TextView) this.views[index]).setText(text);
    }

    protected final void setGone(int index, boolean gone) {
        this.views[index].setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
