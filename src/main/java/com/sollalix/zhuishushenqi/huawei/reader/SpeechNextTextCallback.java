/*
 * Receives the next page, loaded while the last speech part plays, and gives its first line to the
 * synthesizer as next_text. It then clears ttsPreloading; a null page leaves the flag set.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class SpeechNextTextCallback implements ChapterCallback {
    private SpeechSynthesizerListener outer;

    SpeechNextTextCallback(SpeechSynthesizerListener synthesizerListener) {
        outer = synthesizerListener;
    }

    @Override
    public final void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;

        if (page != null) {
            Object[] infos = page.getLinesAndProgress();
            String[] lines = (String[]) infos[0];
            outer.activity.speechSynthesizer.setParameter("next_text", lines[0]);
            outer.activity.ttsPreloading = false;
        }
    }
}
