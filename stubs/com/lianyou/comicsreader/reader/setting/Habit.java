package com.lianyou.comicsreader.reader.setting;

/** Stand-in for the comics reader SDK's reading hand: which side of the page turns back. */
public enum Habit {
    LEFT_HABIT, RIGHT_HABIT
}
