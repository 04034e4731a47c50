/*
 * Backs a list of batch-purchase options, one row per batch showing its number and a discount
 * label. Callers supply the batches through the constructor or setBatches and pick a row with
 * setSelectedPosition, which redraws the list so the chosen row gets the selected background and
 * title color. Once setRate has been called and setShowRate(true) is in effect, every row's
 * discount column shows the shared label, or hides when there is none, instead of that batch's own
 * discount.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BatchResponse;

import java.text.DecimalFormat;
import java.util.List;

public final class BatchBuyAdapter extends BaseAdapter {
    private List<BatchResponse.Batch> batches;
    private Context context;
    private float discountRate;
    /**
     * -1 means no row is selected, because getView compares this value with row positions, which
     * start at 0.
     */
    private int selectedPosition = -1;
    /**
     * Only setRate sets this; together with showRate it sends getView into the shared-label
     * branch.
     */
    private boolean rateSet = false;
    private boolean showRate = false;
    private String label;

    public BatchBuyAdapter(List<BatchResponse.Batch> paramList, Context paramContext, int paramInt) {
        this.batches = paramList;
        this.context = paramContext;
    }

    public final void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }

    /**
     * No redraw happens here, so the caller must trigger one before the new batches appear.
     */
    public final void setBatches(List<BatchResponse.Batch> batches) {
        this.batches = batches;
    }

    /**
     * Redraws at once so the highlight moves to the new row; passing -1 clears the highlight.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public final void setRate(float paramFloat, boolean paramBoolean) {
        this.discountRate = paramFloat;
        this.rateSet = true;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final int getCount() {
        // The list must be non-null, because getCount and getItem read it directly.
        return this.batches.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.batches.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The position doubles as the row id.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ViewHolder localViewHolder;
        BatchResponse.Batch localBatch;
        // A new row is inflated once and its three child views are cached in its tag; recycled
        // rows read the views back from that tag instead of looking them up again.
        if (paramView == null) {
            localViewHolder = new ViewHolder();
            paramView = LayoutInflater.from(this.context).inflate(R.layout.batch_buy_item, null);
            localViewHolder.layout = paramView.findViewById(R.id.layout);
            localViewHolder.titleView = paramView.findViewById(R.id.tv_main_title);
            localViewHolder.countView = paramView.findViewById(R.id.tv_count);
            paramView.setTag(localViewHolder);
        } else { // when paramView != null
            localViewHolder = (ViewHolder) paramView.getTag();
        }

        localBatch = this.batches.get(paramInt);
        // A null entry returns the row untouched, so a recycled row keeps whatever its previous
        // batch showed.
        if (localBatch == null) {
            return paramView;
        }

        if (!TextUtils.isEmpty(localBatch.getNum() + this.context.getString(R.string.no_obj_str))) {
            localViewHolder.titleView.setText(String.valueOf(localBatch.getNum()));
        }

        // With a shared rate set and shown, the discount column shows the label text, or is hidden
        // when no label was set.
        if ((this.rateSet) && (this.showRate)) {
            float f = 10.0F * this.discountRate;
            new DecimalFormat("##0.0").format(f);
            if (this.label != null) {
                localViewHolder.countView.setText(this.label);
            } else {
                localViewHolder.countView.setVisibility(View.GONE);
            }
        } else if ((-0.0001F < localBatch.getDiscount()) && (localBatch.getDiscount() < 0.0001F)) {
            localViewHolder.countView.setText("无折扣");
        } else if (Math.abs(localBatch.getDiscount() - 1.0F) < 0.0001F) {
            localViewHolder.countView.setText("无折扣");
        } else {
            // Any other discount is scaled by 10 and formatted with one decimal, so 0.85 becomes
            // "8.5" and 0.05 becomes "0.5", followed by the chapter-discount suffix.
            float f = 10.0F * localBatch.getDiscount();
            String discount = new DecimalFormat("##0.0").format(f);
            localViewHolder.countView.setText(discount + this.context.getString(R.string.chapter_discount_str));
        }

        // Background and title color are set in both branches because rows are recycled and would
        // otherwise keep an earlier row's selection look.
        if (this.selectedPosition == paramInt) {
            localViewHolder.layout.setSelected(true);
            localViewHolder.layout.setBackgroundResource(R.drawable.batch_item_bg_select);
            localViewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.batch_select_color));
        } else {
            localViewHolder.layout.setSelected(false);
            localViewHolder.layout.setBackgroundResource(R.drawable.batch_item_bg_normal);
            localViewHolder.titleView.setTextColor(this.context.getResources().getColor(R.color.black));
        }

        return paramView;
    }

    /**
     * Cached in each row's tag by getView.
     */
    public final class ViewHolder {
        RelativeLayout layout;
        TextView titleView;
        TextView countView;
    }
}
