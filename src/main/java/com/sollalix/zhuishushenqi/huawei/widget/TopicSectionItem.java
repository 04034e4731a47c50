/*
 * A divider section that inflates home_topic_header_item into the content container provided by
 * its parent class, binds the icon and label, and fills them from the TopicSectionItem XML
 * attributes.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollalix.zhuishushenqi.huawei.R;

public class TopicSectionItem extends DividerSection {
    @InjectView(R.id.icon)
    ImageView mIcon;
    @InjectView(R.id.label)
    TextView mLabel;

    public TopicSectionItem (Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before ButterKnife.inject, since the bound views exist only
        // after inflation.
        LayoutInflater.from(context).inflate(R.layout.home_topic_header_item, getContentContainer());
        ButterKnife.inject(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopicSectionItem);
        // Index 0 is the label and index 1 the icon. A missing label gives null text, and a
        // missing icon gives resource id 0.
        String labelText = ta.getString(0);
        mLabel.setText(labelText);
        int iconRes = ta.getResourceId(1, 0);
        mIcon.setImageResource(iconRes);
        ta.recycle();
    }
}
