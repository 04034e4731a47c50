/*
 * Dispatches on the advert's runtime type: a BaiduAdvert calls baiduRecord, a GdtAdvert calls
 * gdtRecord, and any other type, null included, does nothing. Exceptions are caught and printed,
 * so recording never throws to the caller.
 */
package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Advert;

public final class AdRecordUtil {

	public static void recordAdvertClick(Advert advert, View view) {
		try {
			if (advert instanceof BaiduAdvertContainer.BaiduAdvert) {
                ((BaiduAdvertContainer.BaiduAdvert) advert).baiduRecord(view);
            } else if (advert instanceof GdtAdvertContainer.GdtAdvert) {
                ((GdtAdvertContainer.GdtAdvert) advert).gdtRecord(view);
            }
		} catch (Exception e) {
            e.printStackTrace();
        }
	}
}
