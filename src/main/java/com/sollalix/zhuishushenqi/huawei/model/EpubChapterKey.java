/*
 * Holds an ok flag and two separate FreeKey lists, data and keys, which are set and read
 * independently. Either list is null until set, so callers must check the one they read.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

public class EpubChapterKey {

    private boolean ok;
    private List<FreeKey> data;
    private List<FreeKey> keys;

    public List<FreeKey> getKeys() {
        return keys;
    }

    public void setKeys(List<FreeKey> keys) {
        this.keys = keys;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setData(List<FreeKey> data) {
        this.data = data;
    }

    public List<FreeKey> getData() {
        return data;
    }

}
