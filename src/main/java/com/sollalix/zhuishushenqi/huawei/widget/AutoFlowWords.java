/*
 * Holds a list of AutoFlowView words and can set one left margin on all of them at once.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AutoFlowWords
{
  List<AutoFlowView.Word> words = new ArrayList();

  AutoFlowWords(AutoFlowView paramAutoFlowView)
  {
  }

  /**
   * Walks the list and overwrites each word's leftMargin with the same value; an empty list leaves
   * nothing changed.
   */
  public void setLeftMargin(int paramInt)
  {
    Iterator iterator = this.words.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      ((AutoFlowView.Word)iterator.next()).leftMargin = paramInt;
    }
  }
}
