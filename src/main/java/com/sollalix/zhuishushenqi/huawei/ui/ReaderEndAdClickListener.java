/*
 * Handles a tap on the reader end page's advert. A non-APK advert is opened and its click recorded
 * at once. For an APK advert, the click is recorded first. When the control_ad_switch config is
 * on, a confirm dialog is shown. Otherwise the download starts directly if c.t returns true for
 * the activity, and a second dialog with its own listeners is shown if it returns false.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import uk.me.lewisdeane.ldialogs.f;

final class ReaderEndAdClickListener
        implements View.OnClickListener
{
    /**
     * Package-visible so the dialog listeners can reach the activity's advert.
     */
    final ReaderEndPageBaseActivity activity;

    ReaderEndAdClickListener(ReaderEndPageBaseActivity paramReaderEndPageBaseActivity)
    {
        this.activity = paramReaderEndPageBaseActivity;
    }

    public final void onClick(View paramView)
    {
        if (!this.activity.advert.isApk())
        {
            this.activity.advert.onAdClick(paramView);
            this.activity.advert.recordClick(paramView);
            return;
        }
        this.activity.advert.recordClick(paramView);
        if (AnalyticsTracker.isConfigEnabled(MyApplication.getInstance(), "control_ad_switch"))
        {
            f builder = new f(this.activity.activity).a(R.string.download);
            // The dialog message is the advert title followed by a fixed suffix.
            builder.e = ("" + this.activity.advert.getTitle() + "(建议使用WIFI下载)？");
            // The confirm listener opens the advert and records the download; the cancel listener
            // only dismisses the dialog.
            builder.a(true).a("", new ReaderEndConfirmListener(this, paramView)).b("", new ReaderEndCancelClickListener(this)).b();
            return;
        }
        if (com.arcsoft.hpay100.b.c.t(this.activity.activity))
        {
            this.activity.advert.onAdClick(paramView);
            this.activity.advert.recordDownload(this.activity.activity);
            return;
        }
        f builder = new f(this.activity.activity).a(R.string.download);
        builder.e = ("" + this.activity.advert.getTitle() + "(建议使用WIFI下载)？");
        // Same dialog as the config branch, but it uses the listener pair for this branch.
        builder.a(true).a("", new ReaderEndMobileConfirmListener(this, paramView)).b("", new ReaderEndMobileCancelListener(this)).b();
    }
}
