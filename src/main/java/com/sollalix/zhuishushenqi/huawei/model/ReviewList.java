/*
 * Pairs an ok flag with an array of ReviewSummary objects behind plain accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ReviewList
{
  private boolean ok;
  private ReviewSummary[] reviews;

  public boolean isOk()
  {
    return this.ok;
  }

  public void setOk(boolean ok)
  {
    this.ok = ok;
  }

  /**
   * Returns the stored array itself, so changing its elements changes this object.
   */
  public ReviewSummary[] getReviews()
  {
    return this.reviews;
  }

  public void setReviews(ReviewSummary[] reviews)
  {
    this.reviews = reviews;
  }
}
