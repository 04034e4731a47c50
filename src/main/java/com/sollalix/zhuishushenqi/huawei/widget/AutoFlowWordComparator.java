/*
 * Orders AutoFlowView words in ascending order of their show value by returning the difference of
 * the two values; the constructor ignores the view it is given.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import java.util.Comparator;

final class AutoFlowWordComparator
  implements Comparator
{
  AutoFlowWordComparator(AutoFlowView paramAutoFlowView)
  {
  }

  /**
   * Both arguments are cast to AutoFlowView.Word, so any other element type throws
   * ClassCastException. For example, show values 3 and 5 give -2, which puts the first word
   * earlier.
   */
  public final int compare(Object paramObject1, Object paramObject2)
  {
    AutoFlowView.Word word1 = (AutoFlowView.Word)paramObject1;
    AutoFlowView.Word word2 = (AutoFlowView.Word)paramObject2;
    int i = word1.show;
    int j = word2.show;
    return i - j;
  }
}
