package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to clearing this device on the server: ok, or a code such as "TOKEN_INVALID".
 */
public class ClearResult extends Root {
}
