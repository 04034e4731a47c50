/*
 * Lists fonts with a size label, a state text, a progress bar and a set of action buttons driven
 * by each model's state code. getView binds a FontDataModel into a cached FontViewHolder. It calls
 * applyState to pick the visible control and wires two listeners. FontDownClickListener moves a
 * row to the downloading state and reports it through fontCallback. FontUseClickListener announces
 * the chosen font file. Both listeners read the package-visible context and fontCallback fields,
 * and the download listener also uses the static applyState.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.callback.IndexedCallback;
import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;

import java.util.ArrayList;

public final class FontAdapter extends BaseAdapter {
    Context context;
    /**
     * Receives onItemDone when a download starts and onMessage when a font is chosen, as the two
     * click listeners call it.
     */
    IndexedCallback fontCallback;
    private ArrayList<FontDataModel> fonts;
    private LayoutInflater inflater;

    public FontAdapter(Context context, ArrayList<FontDataModel> fontItemModels, IndexedCallback fontCallback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fonts = fontItemModels;
        this.fontCallback = fontCallback;
    }

    public final int getCount() {
        return this.fonts.size();
    }

    public final Object getItem(int position) {
        return this.fonts.get(position);
    }

    public final long getItemId(int position) {
        // Ids are simply positions, so they change if the list order changes.
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup viewgroup) {
        FontViewHolder holder;
        // The model is read before the row view is prepared, so an out-of-range position fails
        // before anything is inflated.
        FontDataModel itemModel = this.fonts.get(position);
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_font_item, null);
            holder = new FontViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.iv_font_img);
            holder.size = (TextView) view.findViewById(R.id.tv_font_size);
            holder.state = (TextView) view.findViewById(R.id.tv_font_state);
            holder.startButton = (Button) view.findViewById(R.id.btn_font_start_using);
            holder.downButton = (Button) view.findViewById(R.id.btn_font_down);
            holder.usingButton = (Button) view.findViewById(R.id.tv_font_using);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pb_font_down_progree);
            view.setTag(holder);
        } else {
            holder = (FontViewHolder) view.getTag();
        }
        // Only the first row's state text gets a different color from all later rows; both
        // branches set a color so a recycled row never keeps the wrong one.
        if (position == 0) {
            holder.state.setTextColor(Color.parseColor("#727272"));
        } else {
            holder.state.setTextColor(Color.parseColor("#a58d5e"));
        }
        holder.image.setImageResource(itemModel.getDraweImage());
        holder.size.setText(itemModel.getSize());
        holder.state.setText(itemModel.getShowState());
        // Progress is written on every bind even when the bar is hidden, so a row shows the
        // current value as soon as it switches to state 3.
        holder.progressBar.setProgress(itemModel.getProgress());
        // Any state outside 1 to 4 leaves each control's visibility as the recycled row last had
        // it.
        applyState(holder, itemModel.getState());
        holder.startButton.setOnClickListener(new FontUseClickListener(this, itemModel));
        // The listener keeps this holder and position, so a tap updates the controls of the row as
        // it was bound at that moment.
        holder.downButton.setOnClickListener(new FontDownClickListener(this, itemModel, holder, position));
        return view;
    }

    /**
     * Shows exactly one control for each known state: 1 shows the download button, 2 the start
     * button, 3 the progress bar and 4 the "using" button.
     */
    static void applyState(FontViewHolder holder, int state) {
        switch (state) {
            case 1:
                holder.startButton.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.VISIBLE);
                holder.usingButton.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                return;
            case 2:
                holder.startButton.setVisibility(View.VISIBLE);
                holder.downButton.setVisibility(View.GONE);
                holder.usingButton.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                return;
            case 3:
                holder.startButton.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.GONE);
                holder.usingButton.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                return;
            case 4:
                holder.startButton.setVisibility(View.GONE);
                holder.downButton.setVisibility(View.GONE);
                holder.usingButton.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    public final class FontViewHolder {
        public Button downButton;
        public ImageView image;
        public ProgressBar progressBar;
        public TextView size;
        public TextView state;
        public Button startButton;
        public Button usingButton;
    }
}
