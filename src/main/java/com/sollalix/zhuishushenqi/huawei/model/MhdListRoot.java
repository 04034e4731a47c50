/*
 * Holds an int code, its message string and an array of MhdInfo items. code is 0 and info is null
 * until set, and the array is returned as the same reference.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class MhdListRoot {

    private int code;
    private String code_msg;
    private MhdInfo[] info;

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MhdInfo[] getInfo() {
        return info;
    }

    public void setInfo(MhdInfo[] info) {
        this.info = info;
    }


}
