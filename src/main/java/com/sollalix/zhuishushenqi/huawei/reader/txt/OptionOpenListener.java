/*
 * Opens ReaderOptionActivity when the font setting entry is clicked, expecting a result back.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderOptionActivity;
import com.sollalix.zhuishushenqi.huawei.reader.SettingWidget;

final class OptionOpenListener implements SettingWidget.OnFontSettingListener {
    private ReaderTxtActivity activity;
    
    OptionOpenListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFontSettingClick() {
        // Request code 0 means the result is delivered to the activity's onActivityResult with
        // requestCode 0.
        this.activity.startActivityForResult(ReaderOptionActivity.createIntent(this.activity), 0);
    }
}
