/*
 * Stores chapter comment data delivered by a task in the ReaderActivity's chapterComments under
 * the key given at construction.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;

final class CommentCallback
  implements TaskListener
{
  private String commentKey;
  private Activity activity;

  CommentCallback(PageBinder binder1, Activity activity, String chapterId)
  {
    this.activity = activity;
    this.commentKey = chapterId;
  }

  /**
   * Nothing happens when the task starts.
   */
  @Override
  public final void onStart(Object obj)
  {
  }

  @Override
  public final void onResult(Object obj)
  {
    ChapterCommentBean chapterCommentBean = (ChapterCommentBean)obj;
    // The map is left unchanged for a null result or for a host that is not a ReaderActivity.
    if ((this.activity != null) && ((this.activity instanceof ReaderActivity)) && (chapterCommentBean != null))
      ((ReaderActivity)this.activity).chapterComments.put(this.commentKey, chapterCommentBean);
  }
}
