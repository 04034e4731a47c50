package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to publishing a short comment; code TOKEN_INVALID, LV_NOT_ENOUGH or FORBIDDEN (with
 * msg) when refused.
 */
public class PostShort extends Root {
}
