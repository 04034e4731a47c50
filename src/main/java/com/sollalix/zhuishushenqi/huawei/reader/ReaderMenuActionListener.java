/*
 * Maps a menu index to a reader action, then dismisses the menu for every index, including ones it
 * does not recognize.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.umeng.update.a_2;

final class ReaderMenuActionListener implements a_2 {
    private ReaderActivity activity;

    ReaderMenuActionListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void a(int i) {
        switch (i) {
            // Index 0 opens the table of contents.
            case 0:
                activity.openToc();
                break;
            case 1:
                // Index 1 toggles the theme: night mode switches to day, and anything else
                // switches to night. Index 2 always switches to day.
                if (activity.readerSettings.isNightMode()) {
                    activity.toggleDayMode();
                } else {
                    activity.toggleNightMode();
                }
                break;
            case 2:
                activity.toggleDayMode();
                break;
            case 3:
                // Index 3 shows the chapter-end view.
                activity.showChapterEnd();
                break;
            default:
                break;
        }
        activity.dismissMenu();
    }
}
