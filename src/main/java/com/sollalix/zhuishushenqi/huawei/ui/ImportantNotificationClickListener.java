/*
 * Click handler for ImportantNotificationFragment that starts UnimportantNotificationActivity with
 * an explicit intent, using the fragment's host activity as the context.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

final class ImportantNotificationClickListener implements View.OnClickListener {
    private ImportantNotificationFragment fragment;

    ImportantNotificationClickListener(ImportantNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment must be attached when clicked, because getActivity() returns null
        // otherwise.
        Intent i = new Intent(this.fragment.getActivity(), UnimportantNotificationActivity.class);
        this.fragment.startActivity(i);
    }
}
