/*
 * Holds an ok flag and an array of RewardPlan entries. Each plan carries an _id, an advice string
 * and an int currency.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class RewardProductRoot
{
  private boolean ok;
  private RewardPlan[] plans;

  public RewardPlan[] getPlans()
  {
    return this.plans;
  }

  public void setPlans(RewardPlan[] plans)
  {
    this.plans = plans;
  }

  public boolean isOk()
  {
    return this.ok;
  }

  public void setOk(boolean ok)
  {
    this.ok = ok;
  }

  /**
   * Static nested, so a plan can be created without an enclosing RewardProductRoot.
   */
  public static class RewardPlan
  {
    private String _id;
    private String advice;
    private int currency;

    public String get_id()
    {
      return this._id;
    }

    /**
     * The parameter is named id but writes the _id field.
     */
    public void set_id(String id)
    {
      this._id = id;
    }

    public int getCurrency()
    {
      return this.currency;
    }

    public void setCurrency(int currency)
    {
      this.currency = currency;
    }

    public String getAdvice()
    {
      return this.advice;
    }

    public void setAdvice(String advice)
    {
      this.advice = advice;
    }
  }
}
