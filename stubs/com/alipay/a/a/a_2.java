package com.alipay.a.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/** Stand-in for the JSON reader bundled in Alipay's SDK: reads one JSON value as the given type. */
public final class a_2 {
    private a_2() {
    }

    /**
     * JSON null gives null; a value already of the type, and any value with no conversion here
     * (objects, arrays), is returned as it is; numbers become the numeric type asked for, anything
     * becomes a String when a String is asked for.
     */
    public static Object a(Object json, Type type) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        Type rawType = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        Class<?> target = rawType instanceof Class ? (Class<?>) rawType : Object.class;
        if (target.isInstance(json)) {
            return json;
        }
        if (target == String.class) {
            return String.valueOf(json);
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            if (target == Integer.class || target == int.class) {
                return number.intValue();
            }
            if (target == Long.class || target == long.class) {
                return number.longValue();
            }
            if (target == Double.class || target == double.class) {
                return number.doubleValue();
            }
            if (target == Float.class || target == float.class) {
                return number.floatValue();
            }
        }
        return json;
    }
}
