/*
 * Holds one error-log record as fourteen string fields with no getters or setters, so the values
 * leave the object only through reflection-based serialization such as Gson, which by default uses
 * the field names as JSON keys.
 */
package com.sollalix.zhuishushenqi.huawei.errorlog;

public class ErrorLogModel {
    private String log_time;
    private String error_reason;
    private String device_id ;
    private String user_id;
    private String device_model;
    private String network;
    private String system_version;
    private String book_id;
    private String part_id;
    private String page_id;
    private String url;
    private String error_type;
    private String resolution;
    private String book_name;

    /**
     * Leaves every field null; Gson by default omits null fields, so an instance built this way
     * serializes to an empty JSON object.
     */
    public ErrorLogModel()
    {

    }

    /**
     * Every parameter is a String, so argument order at the call site is the only thing tying a
     * value to its field; swapping two arguments compiles without any warning.
     */
    public ErrorLogModel(String log_time,String ip,String error_reason,String device_id,String user_id,String device_model,String network,String system_version,String book_id,String part_id,String page_id,String url,String error_type,String resolution,String book_name)
    {
        this.log_time =log_time;
        this.error_reason=error_reason;
        this.device_id=device_id;
        this.user_id=user_id;
        this.device_model=device_model;
        this.network=network;
        this.system_version=system_version;
        this.book_id=book_id;
        this.part_id=part_id;
        this.page_id=page_id;
        this.url=url;
        this.error_type=error_type;
        this.resolution=resolution;
        this.book_name=book_name;
    }
}
