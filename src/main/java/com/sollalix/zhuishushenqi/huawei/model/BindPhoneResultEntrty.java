package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The server's answer to an SMS code request, a phone binding or a platform binding: ok, or the
 * refusal's code (INVALID_PARAMS, INVALID_CODE, CODE_EXPIRED, INVALID_MOBILE, BIND_EXISTS...).
 */
public class BindPhoneResultEntrty extends Root {
    private static final long serialVersionUID = 1L;
}
