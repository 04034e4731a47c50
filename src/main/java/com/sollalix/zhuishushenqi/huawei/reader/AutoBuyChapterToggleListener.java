/*
 * Toggles the auto-buy switch on the option screen: it negates the Boolean that c.a returns for
 * the key (called with false as its last argument), passes the result to c.b under the same key,
 * and shows the open or closed image to match.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ReaderDefaults;

final class AutoBuyChapterToggleListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    AutoBuyChapterToggleListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Boolean current;
        // The key joins the literal with ReaderDefaults.keySuffix, so each keySuffix value gives a
        // different key.
        current = com.arcsoft.hpay100.b.c.a(activity, "auto_buy_chapter" + ReaderDefaults.keySuffix, false);
        boolean enabled = !current.booleanValue();
        com.arcsoft.hpay100.b.c.b(activity, "auto_buy_chapter" + ReaderDefaults.keySuffix, enabled);
        activity.autoBuyChapterSwitch.setImageResource(enabled ? R.drawable.setting_open : R.drawable.setting_close);
    }
}
