/*
 * Marks a comment as praised after a code-200 praise response. The counter gets the checked icon,
 * is disabled against a repeat praise, and shows the count plus one. A toast and an analytics
 * event follow.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class PraiseUpdateRunnable implements Runnable {
    private PraiseRequestCallback callback;

    PraiseUpdateRunnable(PraiseRequestCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        Drawable drawable = this.callback.clickListener.adapter.context.getResources().getDrawable(R.drawable.bookhelp_prise_checked);
        // Bounds must be set because setCompoundDrawables draws with them as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.callback.clickListener.praiseCountView.setCompoundDrawables(drawable, null, null, null);
        // Disabling matches what bindItem does for an already praised comment, so a second tap
        // sends nothing.
        this.callback.clickListener.praiseCountView.setClickable(false);
        this.callback.clickListener.praiseCountView.setEnabled(false);
        // Shows the bound comment's count plus one, for example 7 becomes 8, passed through the
        // same call bindItem uses; the comment bean itself is left unchanged.
        this.callback.clickListener.praiseCountView.setText(com.arcsoft.hpay100.b.c.d(this.callback.clickListener.comment.getPraisecount() + 1));
        ActivityStack.showToast(this.callback.clickListener.adapter.activity, "");
        AnalyticsTracker.trackChapterComment(this.callback.clickListener.adapter.activity, "");
    }
}
