package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * The batches a book's chapters sell in from a chapter on: how many chapters, their discount,
 * and whether so many are left to buy.
 */
public class BatchResponse extends Root {
    private List<Batch> batches;

    public List<Batch> getBatches() {
        return this.batches;
    }

    public static class Batch {
        private int num;
        private float discount;
        private boolean canClick;

        public int getNum() {
            return this.num;
        }

        public float getDiscount() {
            return this.discount;
        }

        public boolean isCanClick() {
            return this.canClick;
        }
    }
}
