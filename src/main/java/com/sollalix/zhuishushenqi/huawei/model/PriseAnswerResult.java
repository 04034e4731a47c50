package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to upvoting a book-help answer.
 */
public class PriseAnswerResult extends Root {
}
