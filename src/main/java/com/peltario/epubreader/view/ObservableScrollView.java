package com.peltario.epubreader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A ScrollView holding ViewWatcher entries; nothing in this class adds to the list.
 */
public class ObservableScrollView
        extends ScrollView {
    private ArrayList<ViewWatcher> listeners;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    private void initListeners() {
        // Both constructors call this, so the list is never null when onScrollChanged runs.
        this.listeners = new ArrayList(2);
    }

    protected void onScrollChanged(int gg, int hh, int paramInt3, int paramInt4) {
        super.onScrollChanged(gg, hh, paramInt3, paramInt4);

        // iterates the listeners without notifying them
        for (ViewWatcher listener : this.listeners) {
        }
    }
}
