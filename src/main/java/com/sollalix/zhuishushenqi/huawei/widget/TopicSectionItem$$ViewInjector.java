/*
 * Binds TopicSectionItem's icon and label fields to the views with ids icon and label found in
 * source, and reset sets both back to null.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class TopicSectionItem$$ViewInjector {
    public static void inject (ButterKnife.Finder finder, TopicSectionItem target, Object source) {
        target.mIcon = (ImageView) finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mLabel = (TextView) finder.findRequiredView(source, R.id.label, "field 'mLabel'");
    }

    public static void reset (TopicSectionItem target) {
        target.mIcon = null;
        target.mLabel = null;
    }
}
