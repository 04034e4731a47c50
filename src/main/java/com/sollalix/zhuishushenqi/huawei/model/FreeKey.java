package com.sollalix.zhuishushenqi.huawei.model;

/**
 * One chapter's key in a list of free or freely bought chapter keys (EpubChapterKey).
 */
public class FreeKey {
}
