/*
 * A Root whose constructor calls setOk(false), so every new instance starts as not ok.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ErrorRoot extends Root {
    public ErrorRoot() {
        setOk(false);
    }
}
