package com.sollalix.zhuishushenqi.huawei.widget;

import java.util.Comparator;

final class AutoFlowWordComparator
  implements Comparator
{
  AutoFlowWordComparator(AutoFlowView paramAutoFlowView)
  {
  }

  public final int compare(Object paramObject1, Object paramObject2)
  {
    AutoFlowView.Word localWord1 = (AutoFlowView.Word)paramObject1;
    AutoFlowView.Word localWord2 = (AutoFlowView.Word)paramObject2;
    int i = localWord1.show;
    int j = localWord2.show;
    return i - j;
  }
}
