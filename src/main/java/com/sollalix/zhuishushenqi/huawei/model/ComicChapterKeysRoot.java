/*
 * Maps chapter order numbers to key strings on top of TokenCode. It differs from ChapterKeysRoot,
 * which matches by string id.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class ComicChapterKeysRoot extends TokenCode implements Serializable {
    private ChapterKey[] keys;
    private boolean ok;

    public static class ChapterKey implements Serializable {
        private String key;
        private int order;

        public int getOrder() {
            return this.order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getKey() {
            return this.key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public ChapterKey[] getKeys() {
        return this.keys;
    }

    public void setKeys(ChapterKey[] keys) {
        this.keys = keys;
    }

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Scans in array order and returns the key of the first entry whose order equals the argument,
     * so any later duplicates are ignored. Returns null when the array is null or empty or nothing
     * matches. An entry with no order set holds zero, so getKey(0) can match it.
     */
    public String getKey(int order) {
        if (this.keys == null || this.keys.length == 0) {
            return null;
        }
        for (ChapterKey key : this.keys) {
            if (key.getOrder() == order) {
                return key.getKey();
            }
        }
        return null;
    }

    public int getKeyLength() {
        return this.keys == null ? 0 : this.keys.length;
    }
}
