package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The chapter keys a new user takes free, as the purchase service answers them.
 */
public class NewUserEpubChapterKey extends Root {
}
