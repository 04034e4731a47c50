/*
 * Hides the soft keyboard bound to the answer editor's window and collapses the book container on
 * the add-answer screen. It reads both views from the activity's fields.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

final class ClearInputClickListener
  implements View.OnClickListener
{
  private AddAnswerActivity activity;
  
  ClearInputClickListener(AddAnswerActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    activity.inputMethodManager.hideSoftInputFromWindow(activity.answerEditText.getWindowToken(), 0);
    activity.bookContainer.setVisibility(View.GONE);
  }
}
