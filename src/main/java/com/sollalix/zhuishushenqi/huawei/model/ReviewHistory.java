/*
 * Exposes an ok flag and a single Review as public fields, with no accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ReviewHistory
{
  public boolean ok;
  public Review review;
}
