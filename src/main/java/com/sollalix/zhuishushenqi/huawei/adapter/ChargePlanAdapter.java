/*
 * Fills a grid of top-up plans with the price, the currency amount, a bonus line and a rotated
 * badge showing the bonus as a percentage of the currency amount. A bonus gift, when present,
 * chooses the badge and bonus text by its type and content type; without one, the plan's plain
 * voucher amount is used. Each bound cell gets a PlanClickListener that forwards the plan to the
 * hosting activity.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BonusGift;
import com.sollalix.zhuishushenqi.huawei.model.ChargePlan;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.view.RotateTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class ChargePlanAdapter extends BaseListAdapter
{
  /**
   * Package-visible so PlanClickListener can reach the hosting activity.
   */
  Activity activity = null;

  protected final void bindView(int position, Object object)
  {
    ChargePlan chargePlan = (ChargePlan)object;
    // Any exception during binding is swallowed. If it happens before the last step, the cell
    // stays partly filled and its click listener is not replaced.
    try
    {
      View icon = getHolder(0, View.class);
      setValue(1, chargePlan.getPriceDsc() + "元");
      setValue(2, chargePlan.getCurrency() + "追书币");
      RotateTextView priceLabel = (RotateTextView)this.getHolder(4, View.class);
      BonusGift bonusGift = chargePlan.getBonusGift();
      // Gift types other than generalPresent and activityPresent leave the badge and bonus line
      // untouched. Voucher gifts show a percentage; any other content type is shown as days of
      // vip.
      if (bonusGift != null) {
        if ("generalPresent".equals(bonusGift.getType())) {
          if ("voucher".equals(bonusGift.getContentType())) {
            priceLabel.setText("送" + formatPercent(bonusGift.getValue(), chargePlan.getCurrency(), 0) + "%");
            setValue(3, "+" + bonusGift.getValue() + "追书券");
          } else {
            priceLabel.setText("送vip");
            setValue(3, "+vip" + bonusGift.getValue() + "天");
          }
        }
        if ("activityPresent".equals(bonusGift.getType())) {
          if ("voucher".equals(bonusGift.getContentType())) {
            priceLabel.setText("活动" + formatPercent(bonusGift.getValue(), chargePlan.getCurrency(), 0) + "%");
            setValue(3, "+" + bonusGift.getValue() + "追书券");
          } else {
            priceLabel.setText("活动送vip");
            setValue(3, "+vip" + bonusGift.getValue() + "天");
          }
        }
      }
      else {
        setValue(3, chargePlan.getVoucher() <= 0);
        setValue(5, chargePlan.getVoucher() > 0 ? false : true);
        // The badge percent is voucher divided by currency, so 600 vouchers on a 6000-currency
        // plan shows 10%.
        priceLabel.setText("送" + formatPercent(chargePlan.getVoucher(), chargePlan.getCurrency(), 0) + "%");
        setValue(3, "+" + chargePlan.getVoucher() + "追书券");
      }

      icon.setOnClickListener(new PlanClickListener(this, chargePlan));
    } catch (Exception localException) {
    }
  }

  public ChargePlanAdapter(Activity activity, LayoutInflater layoutInflater)
  {
    super(layoutInflater, R.layout.pay_grid_item);
    this.activity = activity;
  }

  protected final int[] getViewIds()
  {
    return new int[] {R.id.pay_grid_item, R.id.pay_grid_price, R.id.pay_grid_currency, R.id.pay_grid_voucher, R.id.rtv_pay_price, R.id.fl_icon};
  }
  /**
   * Rounds half up to a whole number in the default locale's format. A result of "0", such as from
   * 0.4%, is raised to "1" so a small bonus never reads as zero, and a formatting exception also
   * yields "1".
   */
  private static String formatPercent(double paramDouble1, double paramDouble2, int paramInt) {
    String percent = null;
    try
    {
      // The default instance may insert grouping separators, so large percentages can contain
      // them.
      DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();

      df.setMaximumFractionDigits(0);

      df.setRoundingMode(RoundingMode.HALF_UP);
      percent = df.format(paramDouble1 / paramDouble2 * 100.0D);
      if ("0".equals(percent)) {
        percent = "1";
      }
    }
    catch (Exception localException) {
      percent = "1";
    }
    return percent;
  }
}
