package com.peltario.epubreader.view;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A ScrollView holding NavigationView.a_2 entries; nothing in this class adds to the list.
 */
public class ObservableScrollView
        extends ScrollView {
    private ArrayList<NavigationView.a_2> listeners;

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
        for (NavigationView.a_2 listener : this.listeners) {
        }
    }
}
