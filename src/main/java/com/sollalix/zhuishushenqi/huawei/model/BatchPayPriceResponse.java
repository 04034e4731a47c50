package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The price of a batch of a book's chapters, as the purchase service answers it.
 */
public class BatchPayPriceResponse extends Root {
}
