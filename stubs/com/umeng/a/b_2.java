package com.umeng.a;
import android.content.Context;
import java.util.Map;
public final class b_2 {
  public static void a(Context c, com.umeng.a.a.a_2 l) { l.a(); }
  public static String b(Context c, String k) { return c.getSharedPreferences("zs_online_param",0).getString(k, ""); }
  public static void a(Context c, String id) {}
  public static void a(Context c, String id, String label) {}
  public static void a(Context c, String id, Map m, int v) {}
  public static void a(Context c, String id, Map m) {}
  public static void a(String page) {}
  public static void b(String page) {}
}
