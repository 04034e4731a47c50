package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to following or no longer following a book-help question.
 */
public class AttentionResult extends Root {
}
