package com.alipay.a.a;

import java.lang.reflect.Type;

/** Stand-in for the JSON converter interface bundled in Alipay's SDK: reads a JSON value as a type. */
public interface c {
    Object a(Object json, Type type);

    boolean a(Class<?> type);
}
