/*
 * Applies a fixed tag as the main screen's filter. It sets the filter adapter's tagSelected flag,
 * runs doFilter with the tag, and selects tag 0, the same steps UGCSearchTagClickListener takes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCTagClickListener implements View.OnClickListener {
    private UGCMainActivity.FilterAdapter.SearchTagHolder tagHolder;
    private String tag;

    UGCTagClickListener(UGCMainActivity.FilterAdapter.SearchTagHolder parent, String tag) {
        this.tagHolder = parent;
        this.tag = tag;
    }

    public final void onClick(View v) {
        this.tagHolder.parent.tagSelected = true;
        UGCMainActivity.doFilter(this.tagHolder.parent.activity, this.tag);
        this.tagHolder.parent.selectTag(0);
    }
}
