/*
 * Extends TokenCode with a read-only ok flag; setCode overrides the parent to assign the inherited
 * code field directly.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

import com.sollalix.zhuishushenqi.huawei.model.TokenCode;

public class ShareSendVourBean extends TokenCode {
    private boolean ok;

    public boolean isOk() {
        return this.ok;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }
}
