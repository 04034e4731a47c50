/*
 * Maps chapter ids to key strings from a keys array, on top of TokenCode. getKey(String) scans the
 * array in order and returns the key of the first entry whose id equals the argument.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class ChapterKeysRoot extends TokenCode implements Serializable {
    private ChapterKey[] keys;
    private boolean ok;

    public static class ChapterKey implements Serializable {
        private String _id;
        private String key;

        public String get_id() {
            return this._id;
        }

        public void set_id(String id) {
            this._id = id;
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
     * Returns null for a null or empty array or for no match, and a null argument matches nothing.
     * An entry whose id is null throws NullPointerException when reached. Ids a, b, a return the
     * first a's key.
     */
    public String getKey(String id) {
        if (this.keys == null || this.keys.length == 0) {
            return null;
        }
        for (ChapterKey key : this.keys) {
            if (key.get_id().equals(id)) {
                return key.getKey();
            }
        }
        return null;
    }

    /**
     * Zero for a null array.
     */
    public int getKeyLength() {
        return this.keys == null ? 0 : this.keys.length;
    }
}
