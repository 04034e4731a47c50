package com.sollalix.zhuishushenqi.huawei.api;

import com.xiaomi.mistatistic.sdk.a.b_2;
import com.xiaomi.mistatistic.sdk.controller.a_2;

/**
 * Returns its argument unchanged, so the data passes straight through.
 */
public final class StatisticsPassThrough implements a_2 {
    @Override
    public final b_2 a(b_2 data) {
        return data;
    }
}
