package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Whether the SMS billing took the payment the code confirmed.
 */
public class RdoPayResult extends Root {
    private static final long serialVersionUID = 1L;
}
