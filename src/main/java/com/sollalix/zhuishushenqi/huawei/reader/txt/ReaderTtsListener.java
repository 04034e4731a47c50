/*
 * Reacts to speech synthesizer callbacks by stepping through the activity's texts chunks and
 * handing over to playNextChunk at the end. onSpeakProgress and onCompleted share the activity's
 * chunkIndex, texts and offsets, so texts must be non-null, and offsets must hold an entry
 * whenever the last chunk is speaking. Begin, buffer, pause, resume and event callbacks are
 * ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.os.Bundle;

import com.arcsoft.hpay100.b.c;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeechResourcePaths;

final class ReaderTtsListener implements SynthesizerListener {
    private ReaderTxtActivity activity;
    
    ReaderTtsListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSpeakBegin() {}
    
    @Override
    public final void onBufferProgress(int percent, int beginPos, int endPos, String str) {}
    
    @Override
    public final void onSpeakPaused() {}
    
    @Override
    public final void onSpeakResumed() {}
    
    @Override
    public final void onSpeakProgress(int percent, int beginPos, int endPos) {
        // Only on the last chunk: with offsets[0] = 60, progress of 59 or more calls playNextChunk
        // early; an offsets[0] of 100 or more never triggers here, leaving onCompleted to advance.
        if (this.activity.chunkIndex == this.activity.texts.length - 1) {
            if (percent >= ((Integer) this.activity.offsets.get(0)).intValue() - 1 && ((Integer) this.activity.offsets.get(0)).intValue() < 100) {
                ReaderTxtActivity.playNextChunk(this.activity);
            }
        }
    }
    
    @Override
    public final void onCompleted(SpeechError error) {
        // A non-null error stops stepping through chunks; code 20001 shows one toast and any other
        // code shows a different one.
        if (error != null) {
            int errorCode = error.getErrorCode();
            error.getErrorDescription();
            // 20001: no network connection
            if (errorCode == 20001) {
                ActivityStack.showToast(this.activity, "没有检查到网络，请连接网络或使用离线语音");
            } else {
                ActivityStack.showToast(this.activity, "下载失败，请重新下载");
                // Remove the offline voice resources so they can be downloaded again
                c.z(SpeechResourcePaths.primaryDir + "common.jet");
                c.z(SpeechResourcePaths.primaryDir + "xiaoyan.jet");
            }
        } else if (this.activity.chunkIndex < this.activity.texts.length - 1) {
            this.activity.chunkIndex++;
            ReaderTxtActivity.updateTtsProgress(this.activity, false);
        } else {
            ReaderTxtActivity.playNextChunk(this.activity);
        }
    }
    
    @Override
    public final void onEvent(int i, int i2, int i3, Bundle bundle) {}
}
