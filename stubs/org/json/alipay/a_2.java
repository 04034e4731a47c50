package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

/** Stand-in for the JSON array bundled in Alipay's SDK. */
public class a_2 extends JSONArray {
    public a_2() {
    }

    public a_2(String json) throws JSONException {
        super(json);
    }

    /** Number of elements. */
    public int a() {
        return length();
    }

    /** Element at index, null when out of range. */
    public Object a(int index) {
        return opt(index);
    }
}
