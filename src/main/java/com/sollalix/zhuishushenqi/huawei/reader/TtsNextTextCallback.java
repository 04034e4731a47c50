/*
 * Sets the synthesizer's next_text to the first line of the page it receives, skipping a null
 * page; unlike SpeechNextTextCallback, it leaves ttsPreloading unchanged.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class TtsNextTextCallback implements ChapterCallback {
    private ReaderActivity activity;

    TtsNextTextCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;

        if (page != null) {
            Object[] infos = page.getLinesAndProgress();
            String[] lines = (String[]) infos[0];
            activity.speechSynthesizer.setParameter("next_text", lines[0]);
        }
    }
}
