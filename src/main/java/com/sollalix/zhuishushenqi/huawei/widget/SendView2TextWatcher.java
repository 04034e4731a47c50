/*
 * Keeps SendView2's send button in step with the input by calling updateSendButtonState on every
 * text change; the before and after callbacks do nothing.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class SendView2TextWatcher
  implements TextWatcher
{
  private SendView2 sendView2;

  SendView2TextWatcher(SendView2 paramSendView2)
  {
    this.sendView2 = paramSendView2;
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Called once the new text is already in place, so the button state reflects the current
    // content.
    this.sendView2.updateSendButtonState();
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }
}
