package com.umeng.update;
import android.content.Context;
public final class b_2 { public static void a(Context c) {} public static void a(com.umeng.update.a_2 l) {} }
