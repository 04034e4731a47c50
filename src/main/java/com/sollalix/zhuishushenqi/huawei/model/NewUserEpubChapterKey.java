package com.sollalix.zhuishushenqi.huawei.model;

/** The keys of the chapters a new user's free purchase gives, as the bought keys come. */
public class NewUserEpubChapterKey extends EpubChapterKey {
}
