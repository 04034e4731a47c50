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

  public void setLeftMargin(int paramInt)
  {
    Iterator localIterator = this.words.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;
      ((AutoFlowView.Word)localIterator.next()).leftMargin = paramInt;
    }
  }
}
