package com.huawei.android.hms.agent;
import android.app.Activity;
public final class HMSAgent { public static void connect(Activity a, com.huawei.android.hms.agent.common.a.a_2 cb) { cb.a(0);} public static void checkUpdate(Activity a) {} }
