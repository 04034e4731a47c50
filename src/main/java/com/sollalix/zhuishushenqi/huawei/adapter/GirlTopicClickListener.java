/*
 * Opens a user page for the author of a girl topic when its image is tapped. The intent is built
 * by ActivityStack and started from the image view's own context.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.GirlTopicSummary;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class GirlTopicClickListener implements View.OnClickListener {
    private GirlTopicSummary summary;
    private SmartImageView view;

    GirlTopicClickListener(GirlTopicAdapter adapter, SmartImageView view, GirlTopicSummary summary) {
        this.view = view;
        this.summary = summary;
    }

    public final void onClick(View v) {
        // The image view's context is used both to build the intent and to start it, so the
        // listener needs no other context source.
        this.view.getContext().startActivity(ActivityStack.buildUserIntent(this.view.getContext(), this.summary.getAuthor()));
    }
}
