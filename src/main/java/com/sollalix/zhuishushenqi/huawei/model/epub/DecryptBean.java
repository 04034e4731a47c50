/*
 * Carries a decryption IV and key as strings; the fields are public, so the accessors are
 * optional.
 */
package com.sollalix.zhuishushenqi.huawei.model.epub;

public class DecryptBean {
    public String decIv;
    public String decKey;

    public String getDecIv() {
        return this.decIv;
    }

    public void setDecIv(String decIv) {
        this.decIv = decIv;
    }

    public String getDecKey() {
        return this.decKey;
    }

    public void setDecKey(String decKey) {
        this.decKey = decKey;
    }
}
