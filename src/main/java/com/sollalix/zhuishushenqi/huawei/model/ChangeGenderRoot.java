package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The server's answer to a gender change.
 */
public class ChangeGenderRoot extends Root {
    private static final long serialVersionUID = 1L;
}
