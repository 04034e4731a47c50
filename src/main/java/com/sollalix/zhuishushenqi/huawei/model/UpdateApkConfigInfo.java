/*
 * Holds four string values named for app version, database version, voucher and text. Each has a
 * plain getter and setter with no checks, and toString joins them for display.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class UpdateApkConfigInfo {
	private String appVersion;

    private String dbVersion;

    private String voucher;

    private String text;

    

    
    /**
     * Every value is wrapped in single quotes, so a null field prints as 'null', just like the
     * four-letter text "null".
     */
    @Override
	public String toString() {
		return "UpdateApkConfigInfo{appVersion='" + appVersion + "', dbVersion='" + dbVersion + "', voucher='" + voucher
				+ "', text='" + text + "'}";
	}




	public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }





}
