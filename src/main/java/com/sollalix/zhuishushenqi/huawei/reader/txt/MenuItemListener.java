/*
 * Runs the reader action that matches the view id given to a(int): table of contents, settings
 * panel, back, speech, or the report-issue dialog. Each case works on the ReaderTxtActivity it was
 * built with, and any other id does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.Context;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.R;

final class MenuItemListener implements com.umeng.update.a_2 {
    final ReaderTxtActivity activity;

    MenuItemListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void a(int i) {
        switch (i) {
            case R.id.read_opt_toc:
                this.activity.closeMenu();
                this.activity.openToc();
                return;
            case R.id.read_opt_setting:
                this.activity.settingPanel.show();
                return;
            case R.id.reader_oper_back:
                this.activity.closeMenu();
                this.activity.onBackPressed();
                return;
            // Speech setup sets "params" to null first, then sets the engine, voice and speed
            // parameters, and only then calls startSpeech.
            case R.id.reader_ab_tts:
                this.activity.synthesizer.setParameter("params", null);
                String engineType = c.f(this.activity, "lastEngineType", "cloud");
                String localVoicer = c.f(this.activity, "lastLocalVoicer", "");
                String cloudVoicer = c.f(this.activity, "lastCloudVoicer", "xiaoyan");
                // Three stored values pick the engine. It is cloud when the engine type is
                // "cloud", cloud as well when any other type has an empty local voicer, and local
                // only otherwise. For example, type "local" with local voicer "" still sets cloud
                // with the cloud voicer, whose fallback argument is "xiaoyan".
                if ("cloud".equals(engineType)) {
                    this.activity.synthesizer.setParameter("engine_type", "cloud");
                    this.activity.synthesizer.setParameter("voice_name", cloudVoicer);
                    this.activity.synthesizer.setParameter("ent", this.activity.ttsSettings.findCloudEnt(cloudVoicer));
                    // The two radio buttons in ttsSettings are set to match whichever engine was
                    // configured in each branch.
                    this.activity.ttsSettings.localRadio.setChecked(false);
                    this.activity.ttsSettings.cloudRadio.setChecked(true);
                } else if ("".equals(localVoicer)) {
                    this.activity.synthesizer.setParameter("engine_type", "cloud");
                    this.activity.synthesizer.setParameter("voice_name", cloudVoicer);
                    this.activity.synthesizer.setParameter("ent", this.activity.ttsSettings.findCloudEnt(cloudVoicer));
                    this.activity.ttsSettings.localRadio.setChecked(false);
                    this.activity.ttsSettings.cloudRadio.setChecked(true);
                } else {
                    this.activity.synthesizer.setParameter("engine_type", "local");
                    this.activity.synthesizer.setParameter("tts_res_path", this.activity.ttsSettings.getResourcePaths());
                    this.activity.synthesizer.setParameter("voice_lang", "1");
                    this.activity.synthesizer.setParameter("voice_id", this.activity.ttsSettings.findLocalSpeakerId(localVoicer));
                    this.activity.ttsSettings.localRadio.setChecked(true);
                    this.activity.ttsSettings.cloudRadio.setChecked(false);
                }
                // The speed is the speed_preference string from ttsSettings.prefs. The int
                // returned by c.a for speech_speed (fallback argument 50) is passed, as text, as
                // the second argument to getString.
                int speed = c.a((Context) this.activity, "speech_speed", 50);
                this.activity.synthesizer.setParameter("speed", this.activity.ttsSettings.prefs.getString("speed_preference", speed + ""));
                ReaderTxtActivity.startSpeech(this.activity);
                return;
            case R.id.read_report_issue:
                com.umeng.a.b_2.a(this.activity, "reader_feedback_click");
                // The dialog offers one option, report_suggestion, and its choice is handled by a
                // ShareDialogListener built around this listener.
                new uk.me.lewisdeane.ldialogs.f(this.activity).a(R.string.report_issue).a(new String[]{this.activity.getString(R.string.report_suggestion)}, new ShareDialogListener(this)).b();
                return;
            default:
                return;
        }
    }
}
