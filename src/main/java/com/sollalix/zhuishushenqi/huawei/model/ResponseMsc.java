/*
 * Holds a String code and an int succ, with a getter and setter for each and no other logic.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ResponseMsc
{
  private String code;
  private int succ;

  public int getSucc()
  {
    return this.succ;
  }

  public String getCode()
  {
    return this.code;
  }

  public void setSucc(int succ)
  {
    this.succ = succ;
  }

  public void setCode(String code)
  {
    this.code = code;
  }
}
