package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.view.View;

/**
 * Stand-in for the Baidu ad SDK's container (an ad service, not rebuilt): it loads no adverts;
 * a click on one of its adverts is recorded as any advert's.
 */
public final class BaiduAdvertContainer {
    private BaiduAdvertContainer() {
    }

    public static class BaiduAdvert extends BaseAdvert {
        public void baiduRecord(View view) {
            recordClick(view);
        }
    }
}
