package com.xiaomi.mistatistic.sdk.controller;

import com.xiaomi.mistatistic.sdk.a.b_2;

/** Stand-in for Xiaomi MiStat's event filter: returns the event to record (or null to drop it). */
public interface a_2 {
    b_2 a(b_2 event);
}
