package com.sollalix.zhuishushenqi.huawei.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;

/**
 * A list adapter whose rows are one layout: a subclass names the row's views by id
 * (getItemViewIds) and fills them by their index there (bindItem with findView, setText,
 * setHidden). Rows of any type: its subclasses take lists of their own item types.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseListAdapter extends GenericListAdapter {
    private final LayoutInflater inflater;
    private final int layoutId;
    /** The views of the row being bound, in the order of getItemViewIds. */
    private View[] views;

    public BaseListAdapter(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    protected abstract int[] getItemViewIds();

    protected abstract void bindItem(int position, Object item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = this.inflater.inflate(this.layoutId, parent, false);
            int[] ids = getItemViewIds();
            View[] rowViews = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                rowViews[i] = row.findViewById(ids[i]);
            }
            row.setTag(rowViews);
        }
        this.views = (View[]) row.getTag();
        bindItem(position, getItem(position));
        return row;
    }

    protected final <V extends View> V findView(int index, Class<V> type) {
        return type.cast(this.views[index]);
    }

    protected final void setText(int index, String text) {
        ((TextView) this.views[index]).setText(text);
    }

    protected final void setHidden(int index, boolean hidden) {
        this.views[index].setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
