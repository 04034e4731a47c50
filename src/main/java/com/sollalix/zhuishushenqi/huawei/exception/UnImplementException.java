package com.sollalix.zhuishushenqi.huawei.exception;

/**
 * An in-app link of a kind this version of the app cannot open.
 */
public class UnImplementException extends Exception {
    public UnImplementException(String message) {
        super(message);
    }
}
