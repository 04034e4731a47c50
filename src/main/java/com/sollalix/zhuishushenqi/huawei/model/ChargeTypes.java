/*
 * Stores a ChargeType array in the field product, which is exposed as getTypes and setTypes; ok is
 * false until set.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ChargeTypes {
    private ChargeType[] product;
    private boolean ok;

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public ChargeType[] getTypes() {
        return this.product;
    }

    public void setTypes(ChargeType[] product) {
        this.product = product;
    }
}
