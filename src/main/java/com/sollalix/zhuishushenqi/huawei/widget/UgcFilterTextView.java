/*
 * A RelativeLayout that inflates widget_ugc_filter_text into itself after inflation and shows a
 * filter label. The text is also kept in a field for getText. setSelected swaps the label colour
 * and background between two pairs of theme attributes, resolved through UserSession.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public class UgcFilterTextView extends RelativeLayout {
    private TextView nameView;
    private String text;

    public UgcFilterTextView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // nameView exists only after this runs, so setText and setSelected need inflation to have
        // finished.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_ugc_filter_text, this);
        nameView = (TextView) findViewById(R.id.ugc_filter_name);
    }

    public void setText(String text) {
        // getText returns this stored value, not what the TextView currently shows.
        this.text = text;
        nameView.setText(text);
    }

    public final String getText() {
        return text;
    }

    /**
     * super.setSelected is not called, so isSelected keeps its old value and only colours and
     * background change.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            // Selected: the text uses the backgroundNormal colour on the redRoundBg background.
            // Unselected: secondary text colour on the backgroundSelector background.
            nameView.setTextColor(UserSession.getAttrColor(getContext(), R.attr.backgroundNormal));
            setBackgroundResource(UserSession.getAttrResourceId(getContext(), R.attr.redRoundBg));
        } else {
            nameView.setTextColor(UserSession.getAttrColor(getContext(), android.R.attr.textColorSecondary));
            setBackgroundResource(UserSession.getAttrResourceId(getContext(), R.attr.backgroundSelector));
        }
    }
}
