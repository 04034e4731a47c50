/*
 * Pairs an ok flag with a DataBean payload; nothing ties the two, so data can be null even when ok
 * is true.
 */
package com.sollalix.zhuishushenqi.huawei.model.onlinparam;

public class OnLineConfigParam {
    private boolean ok;
    private DataBean data;

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public boolean isOk() {
        return this.ok;
    }

    public DataBean getData() {
        return this.data;
    }
}
