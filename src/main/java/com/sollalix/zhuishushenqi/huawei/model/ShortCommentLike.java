package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to liking a short comment; msg ALREADY_LIKED when the user liked it before.
 */
public class ShortCommentLike extends Root {
}
