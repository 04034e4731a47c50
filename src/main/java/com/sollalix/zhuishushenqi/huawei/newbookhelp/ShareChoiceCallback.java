/*
 * Receives the platform picked in the share dialog and shares the answer through ShareUtil with
 * its title, link and icon. It reaches the activity and answer bean through the parent click
 * listener's fields. ShareResultListener receives the outcome.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;

final class ShareChoiceCallback
  implements ShareDialogHelper.OnShareSelectedListener
{
  final ShareDialogClickListener parent;
  
  ShareChoiceCallback(ShareDialogClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void onSelected(int platformType)
  {
    ShareUtil.share(parent.activity,
            parent.bean.getTitle(),
            "",
            parent.bean.getShareLink(),
            parent.bean.getShareIcon(),
            platformType,
            new ShareResultListener(this));
  }
}
