/*
 * Opens the comic for a tapped row in MhdListActivity's list and logs the tap with
 * AnalyticsTracker.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.MhdInfo;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class MhdItemClickListener implements AdapterView.OnItemClickListener {
    private MhdListActivity activity;

    MhdItemClickListener(MhdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the activity's adapter directly; a null item skips opening, but the
        // tracking call sits outside the check, so the click is still recorded.
        MhdInfo item = (MhdInfo) this.activity.adapter.getItem(position);
        if (item != null) {
            this.activity.openComic(item.getBigbookid());
        }
        AnalyticsTracker.trackMhdListItemClick(this.activity);
    }
}
