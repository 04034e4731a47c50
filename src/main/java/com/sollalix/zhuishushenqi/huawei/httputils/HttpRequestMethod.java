package com.sollalix.zhuishushenqi.huawei.httputils;

/**
 * How HttpCallFactory builds a request and how RequestCallback reads its answer.
 */
public enum HttpRequestMethod {
    /** GET; a Map body becomes the query. */
    GET,
    /** POST of a Map body as a form. */
    POST,
    /** PUT of a Map body as a form. */
    PUT,
    /** POST of the body as JSON (a String body is sent as it is). */
    JSON,
    /** JSON, for the error-log upload. */
    JSON_POST_ERROR,
    /** JSON, for the signed warehouse uploads. */
    HEADJSON,
    /** GET whose answer is written to a file (the body is a RequestDownLoadModel). */
    DOWN_LOAD
}
