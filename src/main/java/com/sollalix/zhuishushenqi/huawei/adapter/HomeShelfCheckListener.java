/*
 * Keeps HomeShelfAdapter's checkedItems array in step with one row's check box, unless the
 * adapter's ignoreCheckedChange flag is raised.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.widget.CompoundButton;

final class HomeShelfCheckListener implements CompoundButton.OnCheckedChangeListener {
    private HomeShelfAdapter adapter;
    private int index;

    HomeShelfCheckListener(HomeShelfAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While the flag is set, a change is dropped entirely, so neither checkedItems nor
        // onItemCheckedChanged sees it.
        if (!this.adapter.ignoreCheckedChange) {
            // The array is written before the callback runs, so onItemCheckedChanged already reads
            // the new value for this index.
            this.adapter.checkedItems[this.index] = isChecked;
            this.adapter.onItemCheckedChanged(this.index);
        }
    }
}
