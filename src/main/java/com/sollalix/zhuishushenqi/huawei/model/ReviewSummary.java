package com.sollalix.zhuishushenqi.huawei.model;

/**
 * One review in a ReviewList.
 */
public class ReviewSummary {
}
