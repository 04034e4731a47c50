package com.alipay.a.a;

/** Stand-in for the JSON writer interface bundled in Alipay's SDK: turns a value into its JSON form. */
public interface d {
    Object a(Object value);
}
