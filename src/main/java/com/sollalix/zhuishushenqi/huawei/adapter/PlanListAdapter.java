package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.List;

/**
 * The coin packages of the charge page: price, coins, bonus vouchers, and which one is chosen.
 */
public final class PlanListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<HWChargePlan.ProductBean.PlanBean> plans;

    public PlanListAdapter(Context context, List<HWChargePlan.ProductBean.PlanBean> plans) {
        this.plans = plans;
        this.inflater = LayoutInflater.from(context);
    }

    public final List<HWChargePlan.ProductBean.PlanBean> getData() {
        return this.plans;
    }

    /**
     * Does not notify, so the caller must call notifyDataSetChanged for the new plans to show.
     */
    public final void setData(List<HWChargePlan.ProductBean.PlanBean> plans) {
        this.plans = plans;
    }

    public final void setPlans(List<HWChargePlan.ProductBean.PlanBean> plans) {
        setData(plans);
    }

    @Override
    public final int getCount() {
        return this.plans.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.plans.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.charge_plan_item, parent, false);
        }
        HWChargePlan.ProductBean.PlanBean plan = this.plans.get(position);
        ((TextView) convertView.findViewById(R.id.charge_plan_price)).setText("￥" + UserSession.formatPrice(plan.getPrice()));
        ((TextView) convertView.findViewById(R.id.charge_plan_currency)).setText(plan.getCurrency() + "书币");
        TextView voucher = (TextView) convertView.findViewById(R.id.charge_plan_voucher);
        voucher.setText("+" + plan.getVoucher() + "书券");
        voucher.setVisibility(plan.getVoucher() > 0 ? View.VISIBLE : View.GONE);
        ((ImageView) convertView.findViewById(R.id.charge_plan_select))
                .setBackgroundResource(plan.isSelect() ? R.drawable.open_month_noselected : R.drawable.open_month_selected);
        return convertView;
    }
}
