/*
 * Binds the reward action fragment's price text, price grid, balance text and charge button from a
 * layout to its fields, and clears them again. inject fills all four, and reset sets them back to
 * null.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class RewardActionFragment$$ViewInjector {
  /**
   * Looks up each view by id in the given source object and casts it. The quoted field name is
   * passed along so that a missing required view can be reported against that field.
   */
  public static void inject(ButterKnife.Finder paramFinder, RewardActionFragment paramRewardActionFragment, Object paramObject)
  {
    paramRewardActionFragment.mPriceText = ((TextView)paramFinder.findRequiredView(paramObject, R.id.reward_price_text, "field 'mPriceText'"));
    paramRewardActionFragment.mGridView = ((GridView)paramFinder.findRequiredView(paramObject, R.id.reward_price_grid, "field 'mGridView'"));
    paramRewardActionFragment.mBalanceView = ((TextView)paramFinder.findRequiredView(paramObject, R.id.reward_balance, "field 'mBalanceView'"));
    paramRewardActionFragment.mChargeBtn = ((Button)paramFinder.findRequiredView(paramObject, R.id.reward_charge, "field 'mChargeBtn'"));
  }

  /**
   * Sets all four fields to null so the fragment no longer holds views after its layout is gone.
   */
  public static void reset(RewardActionFragment paramRewardActionFragment)
  {
    paramRewardActionFragment.mPriceText = null;
    paramRewardActionFragment.mGridView = null;
    paramRewardActionFragment.mBalanceView = null;
    paramRewardActionFragment.mChargeBtn = null;
  }
}
