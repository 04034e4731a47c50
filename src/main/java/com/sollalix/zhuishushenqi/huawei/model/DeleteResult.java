package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The server's answer to a deletion (an unpaid order, a post ...).
 */
public class DeleteResult extends Root {
    private static final long serialVersionUID = 1L;
}
