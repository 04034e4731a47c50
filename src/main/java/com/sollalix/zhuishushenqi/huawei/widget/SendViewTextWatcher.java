/*
 * Tells SendView about each edit to its input by calling onInputChanged from onTextChanged; the
 * before and after hooks are left empty.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class SendViewTextWatcher
  implements TextWatcher
{
  private SendView sendView;

  SendViewTextWatcher(SendView paramSendView)
  {
    this.sendView = paramSendView;
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Fires for every change, including deletions, so the view reacts to each edit.
    this.sendView.onInputChanged();
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }
}
