/*
 * Mutable holder for one ad response. It keeps the image address and size, the wenzi text, media
 * and plan ids, a landing address, report and click-report addresses, ip, key, and the int fields
 * succ and code. It only stores and returns values; nothing here checks them or sends any request.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public  class LuoMiModel {

    private String imgurl;//广告图片地址
    private String wenzi;
    /**
     * width and height are strings, so callers must parse them before using them as numbers. A
     * non-numeric value fails only at that point, not when it is set.
     */
    private String width;//图片宽度
    private String height;//图片高度
    private String mediaid;//媒体id
    private String planid;//广告id
    private String gotourl;//落地页地址
    private String ip;
    private String key;
    private String count_url;//上报地址
    private String click_url;//点击上报
    /**
     * succ and code are ints that stay 0 when never set, so an unset value cannot be told apart
     * from a real 0.
     */
    private int succ;
    private int code;//返回码

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setWenzi(String wenzi) {
        this.wenzi = wenzi;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMediaid(String mediaid) {
        this.mediaid = mediaid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCount_url(String count_url) {
        this.count_url = count_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setSucc(int succ) {
        this.succ = succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getWenzi() {
        return wenzi;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getMediaid() {
        return mediaid;
    }

    public String getPlanid() {
        return planid;
    }

    public String getGotourl() {
        return gotourl;
    }

    public String getIp() {
        return ip;
    }

    public String getKey() {
        return key;
    }

    public String getCount_url() {
        return count_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public int getSucc() {
        return succ;
    }

    public int getCode() {
        return code;
    }
}
