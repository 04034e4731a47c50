/*
 * Compares and hashes messages by _id alone, so two messages with the same id count as equal
 * whatever their dates, link or flags hold. The two methods agree on a null id.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.text.TextUtils;

import java.util.Date;

public class ShelfMsg {
    public String _id;
    public boolean login;
    public String postLink;
    public boolean highlight;

    public Date start;
    public Date end;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ShelfMsg)) {
            return false;
        }
        ShelfMsg msg = (ShelfMsg) obj;
        // TextUtils.equals treats two null ids as equal, which matches hashCode returning 0 for a
        // null id.
        return TextUtils.equals(_id, msg._id);
    }

    @Override
    public int hashCode() {
        return _id == null ? 0 : _id.hashCode();
    }
}
