/*
 * Dispatches an int mode code to chapter list or speech actions on the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.umeng.update.a_2;

final class ReadModeChangeListener implements a_2 {
    private ReaderTxtActivity activity;
    
    ReadModeChangeListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(int mode) {
        switch (mode) {
            // Mode 0 opens the chapter list; codes other than 0, 1 and 2 fall to default and do
            // nothing.
            case 0:
                this.activity.openChapterList();
                return;
            case 1:
                // Mode 1 plays at once only when ttsHelper reports offline mode and otherwise
                // opens speech settings, whereas mode 2 always plays.
                if (this.activity.ttsHelper.isOfflineMode()) {
                    this.activity.playSpeech();
                    return;
                } else {
                    this.activity.openSpeechSettings();
                    return;
                }
            case 2:
                this.activity.playSpeech();
                return;
            default:
                return;
        }
    }
}
