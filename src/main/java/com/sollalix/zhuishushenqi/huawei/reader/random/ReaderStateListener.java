/*
 * Relays the reader's hidden and shown events to the activity: onReaderHidden calls
 * ReaderRandomActivity.access$5700 and onReaderShown calls access$5600.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.Reader;

final class ReaderStateListener implements Reader.ReaderPageListener {
    private ReaderRandomActivity activity;

    ReaderStateListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onReaderHidden() {
        ReaderRandomActivity.access$5700(this.activity);
    }

    @Override
    public final void onReaderShown() {
        ReaderRandomActivity.access$5600(this.activity);
    }
}
