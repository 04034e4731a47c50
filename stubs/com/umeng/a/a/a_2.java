package com.umeng.a.a;
public interface a_2 { void a(); }
