/*
 * Routes the hardware back key to the activity's web view history, so back steps to the previous
 * page and the key is consumed while the page can go back.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.KeyEvent;
import android.view.View;

final class AdWebKeyListener
        implements View.OnKeyListener
{
    private AdWebViewActivity activity;

    AdWebKeyListener(AdWebViewActivity paramAdWebViewActivity)
    {
        this.activity = paramAdWebViewActivity;
    }

    public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
        boolean handled;
        if ((paramInt == KeyEvent.KEYCODE_BACK) && (this.activity.webView.canGoBack()))
        {
            // Only ACTION_DOWN navigates, but the matching ACTION_UP is consumed too, so the
            // activity never sees a lone back release.
            if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN)
            {
                this.activity.webView.goBack();
            }
            handled = true;
        }
        else
        {
            // With no page history, false lets default back handling run.
            handled = false;
        }
        return handled;
    }
}
