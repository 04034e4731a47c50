/*
 * Maps each PayingPageStatus constant's ordinal to a fixed case number: LOGIN is 1, BUY is 2 and
 * CHARGE is 3. A switch over the enum can branch on these stable numbers.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PayingPageStatusSwitchMap
{
    /**
     * The array is sized by the enum's constant count so every ordinal is a valid index. Unlisted
     * constants stay 0.
     */
    static final int[] $SwitchMap$com$sollalix$zhuishushenqi$huawei$reader$PageBinder$PayingPageStatus = new int[PageBinder.PayingPageStatus.values().length];

    static
    {
        // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of failing
        // class initialisation.
        try
        {
            $SwitchMap$com$sollalix$zhuishushenqi$huawei$reader$PageBinder$PayingPageStatus[PageBinder.PayingPageStatus.LOGIN.ordinal()] = 1;
        }
        catch (NoSuchFieldError localNoSuchFieldError1)
        {
        }
        try
        {
            $SwitchMap$com$sollalix$zhuishushenqi$huawei$reader$PageBinder$PayingPageStatus[PageBinder.PayingPageStatus.BUY.ordinal()] = 2;
        }
        catch (NoSuchFieldError localNoSuchFieldError2)
        {
        }
        try
        {
            $SwitchMap$com$sollalix$zhuishushenqi$huawei$reader$PageBinder$PayingPageStatus[PageBinder.PayingPageStatus.CHARGE.ordinal()] = 3;
        }
        catch (NoSuchFieldError localNoSuchFieldError3)
        {
        }
    }
}
