/*
 * Handles a chapter delivered after loading. If the chapter needs purchase, it starts one of three
 * binder tasks. With auto-buy on and payment not yet checked, the first task gets token, book id,
 * source id, chapter number and "1". In batch mode the second task gets the same arguments.
 * Otherwise the third task gets the token and chapter id. Null chapters and chapters needing no
 * purchase are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.umeng.a.b_2;
import com.sollalix.zhuishushenqi.huawei.util.ReaderDefaults;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ChapterLoadCallback
  implements ChapterCallback
{
  private PageBinder binder;
  /**
   * Added to 2 to form the chapter number string, so 3 sends "5".
   */
  private int pageOffset;

  ChapterLoadCallback(PageBinder binder1, int i)
  {
    this.binder = binder1;
    this.pageOffset = i;
  }

  @Override
  public final void onResult(Object object)
  {
    ReaderChapter localReaderChapter = (ReaderChapter)object;
    if ((localReaderChapter != null) && (binder.needsPurchase(localReaderChapter)))
    {
      // Auto-buy is tested before batch mode, so a batch-mode activity with auto-buy on and
      // payChecked false takes this branch.
      if (((binder.activity instanceof ReaderActivity)) && (UserSession.isAutoBuyOn(binder.activity)) && (!((ReaderActivity)binder.activity).payChecked))
      {
        this.binder.new ChapterCommentRefreshTask(binder.activity).start(new String[] { UserSession.getAccount().getToken(), ((ReaderActivity)binder.activity).bookId, ((ReaderActivity)binder.activity).getSourceId(), ""+(this.pageOffset + 2), "1" });
      }
      else if (((binder.activity instanceof ReaderActivity)) && (((ReaderActivity)binder.activity).isBatchMode()))
      {
        this.binder.new BatchLoadTask(binder.activity).start(new String[] { UserSession.getAccount().getToken(), ((ReaderActivity)binder.activity).bookId, ((ReaderActivity)binder.activity).getSourceId(), ""+(this.pageOffset + 2), "1" });
      }
      else
      {
        // This branch also runs when the activity is not a ReaderActivity, since both earlier
        // tests require one.
        b_2.a(binder.activity, "paying_page_auto_purchase", ReaderDefaults.autoPurchaseLabel);
        this.binder.new DismissProgressRunnable(binder.activity, localReaderChapter).start(new String[] { UserSession.getAccount().getToken(), localReaderChapter.getId() });
      }
    }
  }
}
