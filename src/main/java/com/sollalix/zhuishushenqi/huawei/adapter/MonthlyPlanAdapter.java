/*
 * Lists monthly subscription plans, one row each, showing months, price, an optional voucher gift,
 * the price per month, and a select icon for the chosen row. Rows are recycled through a
 * ViewHolder kept as the row tag. The plan list is read directly on every call, so after setPlans
 * the caller must request a refresh for the rows to change. setSelectedPosition refreshes by
 * itself.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.text.DecimalFormat;
import java.util.List;

public final class MonthlyPlanAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * -1 leaves every row unselected.
	 */
	private int selectedPosition = -1;
	/**
	 * Must not be null, because getCount, getItem and getView read it without a check.
	 */
	private List<HWMonthlyChargePlan.ProductsBean> plans;
	
	public final List<HWMonthlyChargePlan.ProductsBean> getPlans() {
		return plans;
	}
	
	public final void setPlans(List<HWMonthlyChargePlan.ProductsBean> plans) {
		this.plans = plans;
	}
	
	public MonthlyPlanAdapter(Context context,
							  List<HWMonthlyChargePlan.ProductsBean> plans) {
		super();
		this.plans = plans;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount() {
		return plans.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return plans.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HWMonthlyChargePlan.ProductsBean plan = plans.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.buy_month_item, null);
			holder.countText = (TextView) convertView
					.findViewById(R.id.buy_month_count_tv);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.buy_month_pay_money_tv);
			holder.sendVoucherText = (TextView) convertView.findViewById(R.id.buy_monty_send_vour_tv);
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.iv_month_select);
			holder.everyPayText = (TextView) convertView
					.findViewById(R.id.buy_month_every_pay_tv);
			holder.sendVoucherTagText  = (TextView) convertView.findViewById(R.id.buy_monty_send_vour_tag);
			convertView.setTag(holder);
		} else {
			
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.countText.setText(plan.getMonthly() + "个月");
		holder.priceText.setText("￥" + plan.getPrice());
		// UserSession parses the voucher amount out of the plan's description. The gift tag and
		// amount are written only when a description exists.
		if (!TextUtils.isEmpty(plan.getDes())){
			holder.sendVoucherTagText.setText("赠");
			holder.sendVoucherText.setText(UserSession.parseVoucherAmount(plan.getDes()) + "元书券");
		}
		// The first plan hides the per-month text. The others divide price by months, so 30 over 3
		// months reads "每月仅需10.00元"; the "#.00" pattern always prints two decimals.
		if (position == 0) {
			holder.everyPayText.setVisibility(View.INVISIBLE);
		} else {
			holder.everyPayText.setVisibility(View.VISIBLE);
			DecimalFormat df = new DecimalFormat("#.00");
			holder.everyPayText.setText("每月仅需" + df.format(plan.getPrice() / plan.getMonthly()) + "元");
		}
		
		// The selected row gets the open_month_selected drawable and every other row gets
		// open_month_noselected.
		if (selectedPosition == position) {
			holder.selectIcon.setBackgroundResource(R.drawable.open_month_selected);
		} else {
			holder.selectIcon.setBackgroundResource(R.drawable.open_month_noselected);
		}
		
		
		return convertView;
	}
	
	/**
	 * Redraws the rows so only the new position shows the selected icon.
	 */
	public final void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	/**
	 * Holds the row's child views so recycled rows skip the lookups.
	 */
	public final class ViewHolder {
		public TextView countText;
		public TextView priceText;
		public TextView sendVoucherText;
		public TextView everyPayText;
		public ImageView selectIcon;
		public TextView sendVoucherTagText;

	}
}
