package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One way to charge (its type) with the plans sold that way.
 */
public class ChargeType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private ChargePlan[] plan;

    public String getType() {
        return this.type;
    }

    public ChargePlan[] getPlan() {
        return this.plan;
    }

    @Override
    public String toString() {
        return "ChargeType{type='" + this.type + "', plan=" + Arrays.toString(this.plan) + "}";
    }
}
