package com.sollalix.zhuishushenqi.huawei.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/**
 * One entry of the discover tab: an icon and a label; a tap opens the entry's page.
 */
public class HomeFindItem extends LinearLayout implements View.OnClickListener {
    private final Activity activity;
    private final String label;
    private final Intent intent;

    public HomeFindItem(Activity activity, String label, int iconRes, Intent intent) {
        super(activity);
        this.activity = activity;
        this.label = label;
        this.intent = intent;
        LayoutInflater.from(activity).inflate(R.layout.item_home_find, this, true);
        ((ImageView) findViewById(R.id.home_find_item_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.home_find_item_label)).setText(label);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.trackHomeFindItemClick(this.activity, this.label);
        this.activity.startActivity(this.intent);
    }
}
