/*
 * Declares seven int constants from 0 to 6 and holds a day number and a type as plain ints.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class SignDate
{
  /**
   * The constants are listed out of numeric order; their values, not their positions, are what a
   * type should be compared against.
   */
  public static final int NORMAL = 0;
  public static final int NORMAL_HASSIGNED = 4;
  public static final int NORMAL_NOSIGN = 3;
  public static final int OMIT = 2;
  public static final int SPREE = 1;
  public static final int SPREE_HASSIGNED = 6;
  public static final int SPREE_NOSIGN = 5;
  private int currentDay;
  private int type;

  public int getCurrentDay()
  {
    return this.currentDay;
  }

  public void setCurrentDay(int currentDay)
  {
    this.currentDay = currentDay;
  }

  public int getType()
  {
    return this.type;
  }

  /**
   * Stores any int; nothing checks it against the constants above.
   */
  public void setType(int type)
  {
    this.type = type;
  }
}
