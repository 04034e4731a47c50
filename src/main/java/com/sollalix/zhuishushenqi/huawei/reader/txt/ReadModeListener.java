/*
 * On a read mode click, closes the menu and sets readMode to 1 on both the activity and its pager.
 * It then loads the current page into scrollTextView and finally calls applyReadMode.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.SettingWidget;

final class ReadModeListener implements SettingWidget.OnReadModeListener {

    private ReaderTxtActivity activity;

    ReadModeListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onReadModeClick() {
        this.activity.closeMenu();
        this.activity.readMode = 1;
        this.activity.pager.setReadMode(this.activity.readMode);
        // The view's total height is taken from the binder at currentIndex before the text is set
        // and reset is called.
        this.activity.scrollTextView.setTotalHeight(this.activity.pageBinders[this.activity.currentIndex].getContentHeight());
        // Converted text from currentPage().getConvertedText is used only when
        // readerConfig.needsConversion() is true; otherwise the plain getText() is used.
        if (this.activity.readerConfig.needsConversion()) {
            this.activity.scrollTextView.setText(this.activity.currentPage().getConvertedText(this.activity));
        } else {
            this.activity.scrollTextView.setText(this.activity.currentPage().getText());
        }
        this.activity.scrollTextView.reset();
        this.activity.applyReadMode();
    }
}
