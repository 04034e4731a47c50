package com.huawei.android.hms.agent.common.a;
public interface a_2 { void a(int r); }
