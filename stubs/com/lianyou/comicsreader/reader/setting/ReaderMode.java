package com.lianyou.comicsreader.reader.setting;

/** Stand-in for the comics reader SDK's page layouts: a list across or upright, or pages turned across. */
public enum ReaderMode {
    MODE_LAND_LIST, MODE_PORTRAIT_LIST, MODE_VIEWPAGER
}
