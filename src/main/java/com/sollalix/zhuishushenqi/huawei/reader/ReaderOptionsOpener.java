/*
 * On a font-setting click, starts ReaderOptionActivity for a result with request code 0, so the
 * activity's result handling receives that code.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Intent;

final class ReaderOptionsOpener implements SettingWidget.OnFontSettingListener {
    private ReaderActivity activity;

    ReaderOptionsOpener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onFontSettingClick() {
        Intent intent = ReaderOptionActivity.createIntent(activity);
        activity.startActivityForResult(intent, 0);
    }
}
