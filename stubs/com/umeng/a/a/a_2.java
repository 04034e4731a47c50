package com.umeng.a.a;

/**
 * Stand-in for Umeng's online-config listener: a() is called when the online parameters are
 * there or have changed (see com.umeng.a.b_2.a(Context, a_2)).
 */
public interface a_2 {
    void a();
}
