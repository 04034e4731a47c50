package com.lianyou.comicsreader.reader.setting;

/**
 * Stand-in for the comics reader SDK's settings: pages turn across (MODE_VIEWPAGER) for a
 * right-handed reader.
 */
public class Setting {
    private ReaderMode readerMode = ReaderMode.MODE_VIEWPAGER;
    private Habit mHabit = Habit.RIGHT_HABIT;

    public ReaderMode getReaderMode() {
        return this.readerMode;
    }

    public Habit getmHabit() {
        return this.mHabit;
    }
}
