/*
 * Extends Root with one donate flag, which is false until setDonate is called.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class CanRewardRoot extends Root {
    private boolean donate;

    public boolean isDonate() {
        return this.donate;
    }

    public void setDonate(boolean donate) {
        this.donate = donate;
    }
}
