/*
 * Binds the eleven view fields of UserInfoActivity to views in its layout, and later clears them.
 * inject looks up each view by its resource id inside the given source object through the
 * ButterKnife Finder, then casts it to the field's declared type. reset sets the same eleven
 * fields back to null, so the activity no longer holds the views. A field added to either method
 * has to be added to the other.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.CircularSmartImageView;

public class UserInfoActivity$$ViewInjector
{
  /**
   * findRequiredView throws when a view with that id is missing, and the quoted field name appears
   * in the error. Each cast fails with ClassCastException if the layout puts a view of another
   * type under that id.
   */
  public static void inject(ButterKnife.Finder paramFinder, UserInfoActivity paramUserInfoActivity, Object paramObject)
  {
    paramUserInfoActivity.mPortrait = ((CircularSmartImageView)paramFinder.findRequiredView(paramObject, R.id.portrait, "field 'mPortrait'" )) ;
    paramUserInfoActivity.mMessageCount = ((TextView)paramFinder.findRequiredView(paramObject, R.id.message_count, "field 'mMessageCount'"));
    paramUserInfoActivity.mUserCoin = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_user_coin, "field 'mUserCoin'"));
    paramUserInfoActivity.mUserVoucher = (( TextView)paramFinder.findRequiredView(paramObject, R.id.tv_user_voucher, "field 'mUserVoucher'"));
    paramUserInfoActivity.mUserBean = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_user_bean, "field 'mUserBean'"));
    paramUserInfoActivity.mUserName = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_user_info_name, "field 'mUserName'"));
    paramUserInfoActivity.mOverTime = ((TextView)paramFinder.findRequiredView(paramObject, R.id.user_monthly_status_text, "field 'mOverTime'"));
    paramUserInfoActivity.mUserLevel = ((TextView)paramFinder.findRequiredView(paramObject, R.id.tv_user_vip_level, "field 'mUserLevel'"));
    paramUserInfoActivity.mMonthlyTag = ( ImageView)paramFinder.findRequiredView(paramObject, R.id.user_info_month_tag_iv, "field 'mMonthlyTag'");
    paramUserInfoActivity.mOpenMonthly = ( Button)paramFinder.findRequiredView(paramObject, R.id.user_monthly_open_text, "field 'mOpenMonthly'");
    paramUserInfoActivity.mUserMonthlyCircle = (ImageView) paramFinder.findRequiredView(paramObject, R.id.iv_user_info_circle, "field 'mUserMonthlyCircle'");
  }

  /**
   * Afterwards every bound field is null. Code that touches these views after reset must check for
   * null, as BalanceTask.onResult does for the three balance texts.
   */
  public static void reset(UserInfoActivity paramUserInfoActivity)
  {
    paramUserInfoActivity.mPortrait = null;
    paramUserInfoActivity.mMessageCount = null;
    paramUserInfoActivity.mUserCoin = null;
    paramUserInfoActivity.mUserVoucher = null;
    paramUserInfoActivity.mUserBean = null;
    paramUserInfoActivity.mUserName = null;
    paramUserInfoActivity.mOverTime = null;
    paramUserInfoActivity.mUserLevel = null;
    paramUserInfoActivity.mMonthlyTag = null;
    paramUserInfoActivity.mOpenMonthly = null;
    paramUserInfoActivity.mUserMonthlyCircle = null;

  }
}
