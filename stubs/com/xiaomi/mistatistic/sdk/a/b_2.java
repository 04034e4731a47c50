package com.xiaomi.mistatistic.sdk.a;

/** Stand-in for Xiaomi MiStat's statistics event, the value its event filters pass on. */
public class b_2 {
}
