/*
 * Marks the tapped monthly product as selected and makes the buy button reflect it, with the
 * product object kept as the button's tag for the purchase step.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan;

final class MonthlyProductSelectListener implements AdapterView.OnItemClickListener {
    private MonthlyPaymentActivity activity;

    MonthlyProductSelectListener(MonthlyPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.productAdapter.setSelectedPosition(position);
        // productList is refreshed from the adapter before indexing, so position refers to the
        // same list the adapter shows; a position past its end throws IndexOutOfBoundsException.
        this.activity.productList = this.activity.productAdapter.getPlans();
        this.activity.buyButton.setBackgroundResource(R.drawable.month_pay_btn_bg);
        this.activity.buyButton.setTag(this.activity.productList.get(position));
        this.activity.buyButton.setText("" + ((HWMonthlyChargePlan.ProductsBean) this.activity.productList.get(position)).getPrice() + "");
    }
}
