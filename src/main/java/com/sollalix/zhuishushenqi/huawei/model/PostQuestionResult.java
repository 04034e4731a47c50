package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to asking a book-help question or answering one.
 */
public class PostQuestionResult extends Root {
}
