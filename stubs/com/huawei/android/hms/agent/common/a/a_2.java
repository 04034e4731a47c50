package com.huawei.android.hms.agent.common.a;

/** Stand-in for the HMS agent's connect handler: a(0) means connected. */
public interface a_2 {
    void a(int result);
}
