/*
 * Share-option listener that forwards the selected index to CartoonChapterLoader's
 * showShareDialog. The MenuLayout given to the constructor is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

final class ReaderSettingListener
  implements ShareDialogHelper.OnShareSelectedListener
{
  ReaderSettingListener(MenuLayout menuLayout)
  {
  }
  
  @Override
  public final void onSelected(int index)
  {
    CartoonChapterLoader.getInstance().showShareDialog(index);
  }
}
