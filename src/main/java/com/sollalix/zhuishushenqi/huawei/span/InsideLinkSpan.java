/*
 * Link span for an InsideLink that builds its Intent through InsideLinkIntent and records an
 * analytics event on every click.
 */
package com.sollalix.zhuishushenqi.huawei.span;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.InsideLink;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

public final class InsideLinkSpan extends BaseLinkSpan {
    private InsideLink link;

    public InsideLinkSpan(Context context, InsideLink insideLink) {
        super(context);
        this.link = insideLink;
    }

    @Override
    final Intent buildIntent() {
        Intent intent = null;
        try {
            intent = new InsideLinkIntent(this.context, this.link);
        } catch (UnImplementException e) {
            e.printStackTrace();
        }
        return intent;
    }

    @Override
    public final void onClick(View view) {
        // Tracking runs after the base click, even when no activity was started.
        super.onClick(view);
        AnalyticsTracker.trackPostOfficialLinkClick(this.context, this.link);
    }
}
