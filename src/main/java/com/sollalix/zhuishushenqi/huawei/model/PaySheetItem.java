package com.sollalix.zhuishushenqi.huawei.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the charge page's pay sheet, built from a charge type the server offers.
 */
public class PaySheetItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private ChargeType chargeType;
    /** 0 Huawei pay, 2 the monthly plan, -1 the monthly plan's voucher type (handed to item 2). */
    private int id;
    private Object extras;

    public ChargeType getChargeType() {
        return this.chargeType;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getExtras() {
        return this.extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    /**
     * One item per known type, in the server's order; unknown types are left out.
     */
    public static List<PaySheetItem> getItems(Context context, ChargeType[] types) {
        List<PaySheetItem> items = new ArrayList<PaySheetItem>();
        for (ChargeType type : types) {
            PaySheetItem item = new PaySheetItem();
            item.chargeType = type;
            if ("huaweipay".equals(type.getType())) {
                item.id = 0;
            } else if ("huaweiMonthly".equals(type.getType())) {
                item.id = 2;
            } else if ("huaweiMonthlyVoucher".equals(type.getType())) {
                item.id = -1;
            } else {
                continue;
            }
            items.add(item);
        }
        return items;
    }
}
