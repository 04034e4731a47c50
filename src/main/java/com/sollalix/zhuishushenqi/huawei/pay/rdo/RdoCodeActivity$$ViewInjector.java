/*
 * Binds the five views of the verification screen by id for RdoCodeActivity and clears them on
 * reset. inject must run after the layout is set, which onCreate does before reading the fields.
 */
package com.sollalix.zhuishushenqi.huawei.pay.rdo;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class RdoCodeActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, RdoCodeActivity paramRdoCodeActivity, Object paramObject)
  {
    // findRequiredView fails with the quoted field description when an id is missing from the
    // layout, so all five ids must exist there.
    paramRdoCodeActivity.mAppNameText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.sms_verify_appname, "field 'mAppNameText'"));
    paramRdoCodeActivity.mGoodsText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.sms_verify_goods, "field 'mGoodsText'"));
    paramRdoCodeActivity.mPriceText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.sms_verify_price, "field 'mPriceText'"));
    paramRdoCodeActivity.mPhoneText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.sms_verify_phone, "field 'mPhoneText'"));
    paramRdoCodeActivity.mSendCodeBtn = ((Button)paramFinder.findRequiredView(paramObject, R.id.sms_verify_sendcode, "field 'mSendCodeBtn'"));
  }

  /**
   * Drops the references to the bound views so the activity no longer holds them.
   */
  public static void reset(RdoCodeActivity paramRdoCodeActivity)
  {
    paramRdoCodeActivity.mAppNameText = null;
    paramRdoCodeActivity.mGoodsText = null;
    paramRdoCodeActivity.mPriceText = null;
    paramRdoCodeActivity.mPhoneText = null;
    paramRdoCodeActivity.mSendCodeBtn = null;
  }
}
