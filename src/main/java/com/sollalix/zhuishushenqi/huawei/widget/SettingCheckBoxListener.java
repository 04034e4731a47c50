/*
 * Persists a setting checkbox's new state under the box's prefKey through an external helper, then
 * sets the button's content description separately for the checked and unchecked cases.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.widget.CompoundButton;

final class SettingCheckBoxListener
  implements CompoundButton.OnCheckedChangeListener
{
  private SettingCheckBox settingBox;

  SettingCheckBoxListener(SettingCheckBox paramSettingCheckBox)
  {
    this.settingBox = paramSettingCheckBox;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // The value is stored before any other step, so it is saved on every toggle.
    com.arcsoft.hpay100.b.c.b(this.settingBox.getContext(), this.settingBox.prefKey, isChecked);
    if (isChecked)
    {
      buttonView.setContentDescription("");
      return;
    }
    buttonView.setContentDescription("");
  }
}
