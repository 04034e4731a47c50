package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.view.View;

/**
 * Stand-in for the Gdt ad SDK's container (an ad service, not rebuilt): it loads no adverts;
 * a click on one of its adverts is recorded as any advert's.
 */
public final class GdtAdvertContainer {
    private GdtAdvertContainer() {
    }

    public static class GdtAdvert extends BaseAdvert {
        public void gdtRecord(View view) {
            recordClick(view);
        }
    }
}
