package com.sollalix.zhuishushenqi.huawei.model;

/**
 * One chapter key of a book as the purchase service lists them.
 */
public class FreeKey {
}
