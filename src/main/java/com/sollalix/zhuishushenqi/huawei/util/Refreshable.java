/*
 * Declares a single no-argument refresh method for implementers to supply.
 */
package com.sollalix.zhuishushenqi.huawei.util;

public abstract interface Refreshable
{
  public abstract void refresh();
}
