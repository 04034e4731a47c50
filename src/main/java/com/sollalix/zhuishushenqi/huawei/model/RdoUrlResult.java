package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The SMS billing page of an order: its address is the message (getMsg).
 */
public class RdoUrlResult extends Root {
    private static final long serialVersionUID = 1L;
}
