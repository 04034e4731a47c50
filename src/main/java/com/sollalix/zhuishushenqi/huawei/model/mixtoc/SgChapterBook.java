package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * The book a sogou chapter answer names.
 */
public class SgChapterBook {
}
