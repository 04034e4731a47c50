/*
 * Holds an ok flag, a String code, a long millisecond count and a Date, each with a plain getter
 * and setter.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

public class PurchaseVipResult
{
  private String code;
  private long dueInMs;
  private boolean ok;
  private Date vipExpire;

  public boolean isOk()
  {
    return this.ok;
  }

  public void setOk(boolean ok)
  {
    this.ok = ok;
  }

  public Date getVipExpire()
  {
    // Returns the stored Date object itself, so calling a setter on the returned Date changes the
    // value held here.
    return this.vipExpire;
  }

  public void setVipExpire(Date vipExpire)
  {
    this.vipExpire = vipExpire;
  }

  public long getDueInMs()
  {
    return this.dueInMs;
  }

  public void setDueInMs(long dueInMs)
  {
    this.dueInMs = dueInMs;
  }

  public String getCode()
  {
    return this.code;
  }

  public void setCode(String code)
  {
    this.code = code;
  }
}
