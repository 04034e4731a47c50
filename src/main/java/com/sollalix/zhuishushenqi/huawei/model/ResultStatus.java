package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to a report the server only records: ok or not.
 */
public class ResultStatus extends Root {
}
