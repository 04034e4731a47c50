package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * How many readers found a review helpful, and how many did not.
 */
public class ReviewHelpful implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total;
    public int yes;
    public int no;
}
