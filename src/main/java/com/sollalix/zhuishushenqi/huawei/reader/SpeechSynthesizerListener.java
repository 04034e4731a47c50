/*
 * Drives chapter read-aloud from synthesizer callbacks, using the activity's ttsParts, ttsIndex,
 * ttsSentences and ttsPreloading state. Each completed part advances ttsIndex and updates
 * progress. When the index reaches the last part, it starts preloading the next page through
 * ReadablePageCallback and SpeechNextTextCallback, and completing that last part plays the next
 * chunk. Progress events on the last part can also move on early, once the recorded sentence
 * position is reached.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class SpeechSynthesizerListener implements SynthesizerListener {
    final ReaderActivity activity;

    SpeechSynthesizerListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    /**
     * Buffering, events, speak begin, pause and resume need no handling here.
     */
    @Override
    public final void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
    }

    @Override
    public final void onCompleted(SpeechError error) {
        if (error != null) {
            int errorCode = error.getErrorCode();
            String msg = error.getErrorDescription();
            // Each listed error code gets its own toast message; any other error shows the SDK
            // description and the code. The return means an error never advances playback.
            if (errorCode == 20001) {
                ActivityStack.showToast(activity, "没有检查到网络，请连接网络或使用离线语音");
            } else if (errorCode == 10106) {
                ActivityStack.showToast(activity, "您未获取当前发音人的授权，请移步至添加声音界面购买或者续费，以免影响正常使用！");
            } else if (errorCode == 24107) {
                ActivityStack.showToast(activity, "找不到当前离线发音人,请重新添加");
            } else {
                ActivityStack.showToast(activity, "抱歉出状况了:" + msg + ",errorCode = " + errorCode);
            }
            return;
        }

        // Example with 3 parts: finishing part 0 moves to 1; finishing part 1 moves to 2, the last
        // part, so preloading starts; finishing part 2 calls playNextChunk.
        if (activity.ttsIndex < (activity.ttsParts.length - 1)) {
            activity.ttsIndex++;
            ReaderActivity.updateTtsProgress(activity, false);

            // This is true exactly when ttsIndex has just become the last index.
            if ((activity.ttsIndex + 1) > activity.ttsParts.length - 1) {
                //最后一段 预加载听书缓存
                activity.ttsPreloading = true;
                activity.getCurrentChapter().nextPage(new ReadablePageCallback(new SpeechNextTextCallback(this)));
            }
        } else {
            ReaderActivity.playNextChunk(activity);
        }

        if (error != null) {
            com.umeng.a.b_2.a(activity, "zhuishu_catch_exception", "speechError:" + error.getErrorCode());
            com.umeng.a.b_2.a(activity, "zhuishu_catch_exception", "speechError:" + error.getErrorCode());
        }
    }

    @Override
    public final void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
    }

    @Override
    public final void onSpeakBegin() {
    }

    @Override
    public final void onSpeakPaused() {
    }

    @Override
    public final void onSpeakProgress(int currentProgress, int arg1, int arg2) {
        // On the last part, the next chunk starts once progress reaches one below the first
        // ttsSentences value, provided that value is under 100. For example, a value of 80
        // triggers at progress 79. A value of 100 or more never triggers here, which leaves the
        // move to onCompleted.
        if (activity.ttsSentences != null && activity.ttsSentences.size() > 0) {
            int lastPartIndex = activity.ttsParts.length - 1;
            if ((activity.ttsIndex == lastPartIndex)
                    && (currentProgress >= ((Integer) activity.ttsSentences.get(0)).intValue() - 1)
                    && (((Integer) activity.ttsSentences.get(0)).intValue() < 100)) {
                //尾段，且进度已到达记录的位置
                ReaderActivity.playNextChunk(activity);
            }
        }
    }

    @Override
    public final void onSpeakResumed() {
    }
}
