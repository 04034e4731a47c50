/*
 * Makes a tapped charge plan the only selected one and updates the pay button's text and tag to
 * match; NewChargeTagClickListener later reads that tag.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.List;

final class NewChargePlanItemClickListener implements AdapterView.OnItemClickListener {
    private NewChargeActivity activity;

    NewChargePlanItemClickListener(NewChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List lists = this.activity.planAdapter.getData();
        // Every plan's flag is rewritten, not just the tapped one: with three plans and position 1
        // the flags become false, true, false, so exactly one stays selected.
        for (int i = 0; i < lists.size(); i++) {
            if (position == i) {
                ((HWChargePlan.ProductBean.PlanBean) lists.get(i)).setSelect(true);
            } else {
                ((HWChargePlan.ProductBean.PlanBean) lists.get(i)).setSelect(false);
            }
        }
        // The same list is set back and the adapter is notified, so the rows redraw with the new
        // flags.
        this.activity.planAdapter.setData(lists);
        this.activity.planAdapter.notifyDataSetChanged();
        // position indexes the adapter's data list, so it must be below that list's size.
        this.activity.payButton.setText("" + UserSession.formatPrice(((HWChargePlan.ProductBean.PlanBean) lists.get(position)).getPrice()) + "");
        this.activity.payButton.setTag(lists.get(position));
    }
}
