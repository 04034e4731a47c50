package com.sollalix.zhuishushenqi.huawei.model;

/** The server's price of a batch of chapters (GET /purchase/batchInfo). */
public class BatchPayPriceResponse extends TokenCode {
}
