package com.sollalix.zhuishushenqi.huawei.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON 转换帮助类
 */
@NBSInstrumented
public final class JsonUtils {
  /**
   * Gson instances can be shared across threads, so one static instance serves all calls.
   */
  private static Gson gson;

  static {
    gson = new Gson();
  }

  /**
   * Convert an Object to JSON String
   *
   * @param object object
   */
  public static String toJson(Object object) {
    // Returns null when serialization throws; the exception is dropped.
    String ret = null;
    try {
      Gson g = gson;
      ret = !(g instanceof Gson) ? g.toJson(object)
                        : NBSGsonInstrumentation.toJson(g, object);
    } catch (Exception e){
    }

    return ret;
  }

  /**
   * Convert a String to Object
   *
   * @param jsonString JSON string
   * @param clz class
   * @param <T> Object type
   */
  public static <T> T fromJson(String jsonString, Class<T> clz) {
    // Returns null on malformed JSON or a type mismatch, after logging the error message.
    T ret = null;
    try {
      Gson g = gson;
      T t;
      if (!(g instanceof Gson)) {
        g.fromJson(jsonString, clz);
      } else {
        NBSGsonInstrumentation.fromJson(g, jsonString, clz);
      }

      g = gson;
      if (!(g instanceof Gson)) {
        t = g.fromJson(jsonString, clz);
      } else {
        t = NBSGsonInstrumentation.fromJson(g, jsonString, clz);
      }
      ret = t;
    } catch (Exception e) {
      Log.e("AAA", e.getMessage());
    }
    return ret;
  }

  /**
   * To JsonObject
   *
   * @param jsonString JSON string
   * @return JsonObject
   */
  public static JsonObject parseObject(String jsonString) {
    // Throws instead of returning null: a syntax error, or getAsJsonObject on an array or
    // primitive, reaches the caller.
    return new JsonParser().parse(jsonString).getAsJsonObject();
  }

  /**
   * Convert a JsonObject to Map
   */
  public static Map<String, Object> toMap(JsonObject jsonObject) {
    Map<String, Object> map = new HashMap<String, Object>();

    for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();

      if (value instanceof JsonArray) {
        map.put(key, toList((JsonArray) value));
      } else if (value instanceof JsonObject) {
        map.put(key, toMap((JsonObject) value));
      } else {
        // Primitives become their plain string values and JSON null becomes a string. For example 12
        // becomes "12", "Tom" becomes Tom, and null becomes the string null.
        map.put(key, value instanceof JsonPrimitive ? ((JsonPrimitive) value).getAsString()
                        : value.toString().replaceAll("\"", ""));
      }
    }

    return map;
  }

  /**
   * To List
   *
   * @param jsonArray JsonArray
   * @return A list of object
   */
  private static List<Object> toList(JsonArray jsonArray) {
    List<Object> list = new ArrayList<Object>();
    for (int i = 0; i < jsonArray.size(); i++) {
      JsonElement element = jsonArray.get(i);
      if (element instanceof JsonArray) {
        list.add(toList((JsonArray) element));
      } else if (element instanceof JsonObject) {
        list.add(toMap((JsonObject) element));
      } else {
        // Unlike toMap, primitives inside arrays stay JsonElement and are not turned into strings.
        list.add(element);
      }
    }
    return list;
  }
}
