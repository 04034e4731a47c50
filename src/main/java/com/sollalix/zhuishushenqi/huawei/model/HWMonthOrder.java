package com.sollalix.zhuishushenqi.huawei.model;

/**
 * An order the server opened for a monthly plan paid through Huawei pay.
 */
public class HWMonthOrder extends HWPayOrder {
    private static final long serialVersionUID = 1L;
}
