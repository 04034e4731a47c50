package com.lianyou.comicsreader.reader.setting;

/** Stand-in for the comics reader SDK's chapter modes: a chapter entered going on or going back. */
public enum ChapterMode {
    NEXT, PREVIOUS
}
