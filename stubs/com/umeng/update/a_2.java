package com.umeng.update;
public interface a_2 { void a(int status); }
