package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * A book's rating: the mean score and how many readers gave one.
 */
public class RatingBean implements Serializable {
    private double score;
    private int count;

    public double getScore() {
        return this.score;
    }

    public int getCount() {
        return this.count;
    }
}
