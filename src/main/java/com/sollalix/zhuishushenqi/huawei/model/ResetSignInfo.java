package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The server's answer to a make-up sign request: ok when the day may be made up (then paid for).
 */
public class ResetSignInfo extends Root {
    private static final long serialVersionUID = 1L;
}
