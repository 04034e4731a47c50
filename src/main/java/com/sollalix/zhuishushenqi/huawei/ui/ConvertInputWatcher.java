/*
 * Keeps the convert screen's enter button in step with its input field. Only onTextChanged acts.
 * Any non-empty text shows the user_convert_uninput image and makes the button clickable. Clearing
 * the field restores user_convert_input and disables clicks.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollalix.zhuishushenqi.huawei.R;

final class ConvertInputWatcher
  implements TextWatcher
{
  private UserConvertActivity activity;

  ConvertInputWatcher(UserConvertActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // A single character is enough to enable the button. Content is not checked here.
    if (text.length() > 0)
    {
      this.activity.enterButton.setImageResource(R.drawable.user_convert_uninput);
      this.activity.enterButton.setClickable(true);
      return;
    }
    this.activity.enterButton.setImageResource(R.drawable.user_convert_input);
    this.activity.enterButton.setClickable(false);
  }
}
