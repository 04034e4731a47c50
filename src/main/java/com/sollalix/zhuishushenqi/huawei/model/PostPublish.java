package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to publishing a post: ok, or a code (TOKEN_INVALID, LV_NOT_ENOUGH, FORBIDDEN) with
 * the server's message.
 */
public class PostPublish extends Root {
    private static final long serialVersionUID = 1L;
}
