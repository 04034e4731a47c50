package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A book review, as a list of reviews or the review screen holds it.
 */
public abstract class Review {
    public abstract String getId();
}
