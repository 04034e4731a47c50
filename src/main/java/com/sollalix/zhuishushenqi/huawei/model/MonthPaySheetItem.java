/*
 * Turns each MonthChargeType into a payment option row holding an id, an icon resource and a text
 * resource. getItems walks the types in order, getItem maps each known type string to a new item
 * and ties the type back to it, and unknown types are dropped, so the list can be shorter than the
 * input.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.pay.weixin.WeixinInstallChecker;

import java.util.ArrayList;
import java.util.List;

public class MonthPaySheetItem {

    // 支付类型详情
    private MonthChargeType mChargeType;

    private int id;

    /**
     * 对应的图标资源
     */
    private int iconId;

    /**
     * 显示的文字
     */
    private int textId;

    /**
     * 是否为可选项
     */
    private boolean enable;

    /**
     * 额外数据
     */
    private Object extras;

    public void setChargeType(MonthChargeType chargeType) {
        mChargeType = chargeType;
    }

    public MonthChargeType getChargeType() {
        return mChargeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    /**
     * getItem never sets this, so items it builds report false until setEnable is called.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    /**
     * The array must not be null, since the for-each would throw NullPointerException; order is
     * kept, e.g. [androidAliMonthly, an unknown type, youyifuMonthlypay] yields two items with ids
     * 0 and 0x22222222.
     */
    public static List<MonthPaySheetItem> getItems(Context context, MonthChargeType[] plan) {

        List<MonthPaySheetItem> payItems = new ArrayList<MonthPaySheetItem>();

        for (MonthChargeType monthChargeType : plan) {
            MonthPaySheetItem item = getItem(context, monthChargeType);
            if (item != null) {
                payItems.add(item);
            }
        }
        return payItems;
    }

    /**
     * Matches the type string exactly with equals, so a null type matches nothing and returns
     * null, while a null plan throws at getType.
     */
    private static MonthPaySheetItem getItem(Context context, MonthChargeType plan) {
        MonthPaySheetItem item = null;
        String type = plan.getType();
        if ("androidAliMonthly".equals(type)) {
            item = new MonthPaySheetItem();
            item.id = 0;
            item.iconId = R.drawable.pay_alipay;
            item.textId = R.string.pay_alipay;
        }else if ("androidWeixinMonthly".equals(type)) {
            item = new MonthPaySheetItem();
            item.id = 0x11111111;
            // The WeChat icon depends on whether WeixinInstallChecker reports the app installed at
            // the moment this runs.
            if (WeixinInstallChecker.isInstalled(context)) {
                item.iconId = R.drawable.pay_wechat;
            } else {
                item.iconId = R.drawable.pay_wechat_uninstall;
            }
            item.textId = R.string.pay_weixin;
        }else if ("rdoMonthlypay".equals(type)) {
            // This type gets id -1 but no icon or text resource, leaving both at 0.
            item = new MonthPaySheetItem();
            item.id = -1;
        }else if ("youyifuMonthlypay".equals(type)) {
            item = new MonthPaySheetItem();
            item.id = 0x22222222;
            item.iconId = R.drawable.pay_messenger;
            item.textId = R.string.pay_smspay;
        }
        // unknown pay types yield no item
        if (item != null) {
            item.setChargeType(plan);
        }
        return item;
    }
}
