/*
 * Holds an array of LdTocResult entries under the name result, with a getter and a setter.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

public class LdTocRoot {
    private LdTocResult[] result;

    public LdTocResult[] getResult() {
        return this.result;
    }

    public void setResult(LdTocResult[] result) {
        this.result = result;
    }
}
