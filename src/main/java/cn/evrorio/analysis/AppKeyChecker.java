/*
 * Checks the app key stored in preferences against the configured key. When they differ, it clears
 * the experiment and change preference files named with the stored key, then saves the configured
 * key.
 */
package cn.evrorio.analysis;

import android.content.SharedPreferences;

class AppKeyChecker implements Runnable{

    final MessageHandler handler;

    AppKeyChecker(MessageHandler handler){
        this.handler = handler;
    }

    @Override
    public void run() {
        //开始同步
        String activeAppKey = PrefsUtil.getString(handler.core.context, "appKey");
        if (!activeAppKey.equals(Config.appKey)) {
            SharedPreferences experimentPrefs = PrefsUtil.getPreferences(handler.core.context, "TESTIN_AB_EXP" + activeAppKey);
            experimentPrefs.edit().clear().commit();
            SharedPreferences changePrefs = PrefsUtil.getPreferences(handler.core.context, "visualeditor.changes" + activeAppKey);
            changePrefs.edit().clear().commit();
            // Saved last, so the old key still names both files being cleared.
            PrefsUtil.putString(handler.core.context, "appKey", Config.appKey);
        }
    }
}
