package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * Maps the clicked item's view id to a share channel number and forwards it to the owner's
 * listener, if one is set.
 */
final class ShareDialogClickListener implements DialogInterface.OnClickListener
{
  private SpeechHandler owner;

  ShareDialogClickListener(SpeechHandler owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    int i = 0;
    // wx_moments gives 2, wx_friend 1, qq_friend 3, qzone 4 and copy 5. Any other id leaves 0,
    // which is still forwarded.
    switch (which)
    {
    case R.id.wx_moments:
      i = 2;
      break;
    case R.id.wx_friend:
      i = 1;
      break;
    case R.id.qq_friend:
      i = 3;
      break;
    case R.id.qzone:
      i = 4;
      break;
    case R.id.copy:
      i = 5;
      break;
    default:
      break;
    }
    if (this.owner.listener != null)
      this.owner.listener.onSelected(i);
  }
}
