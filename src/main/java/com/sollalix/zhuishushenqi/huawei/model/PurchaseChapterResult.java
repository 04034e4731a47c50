/*
 * Holds the fields named for a chapter purchase result: an ok flag, a key, an _id, an order
 * number, the chapter id and three int amounts named for currency, voucher and bean voucher. It
 * extends TokenCode, so it also carries whatever that class declares.
 */
package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Inherits from TokenCode; only the fields declared here are accessed in this class.
 */
public class PurchaseChapterResult extends TokenCode
{
  private String _id;
  private String chapterId;
  private String key;
  private boolean ok;
  private int order;
  private int useBeanVoucher;
  private int useCurrency;
  private int useVoucher;

  public String getChapterId()
  {
    return this.chapterId;
  }

  public void setChapterId(String chapterId)
  {
    this.chapterId = chapterId;
  }

  public int getUseBeanVoucher()
  {
    return this.useBeanVoucher;
  }

  public void setUseBeanVoucher(int useBeanVoucher)
  {
    this.useBeanVoucher = useBeanVoucher;
  }

  public int getUseCurrency()
  {
    return this.useCurrency;
  }

  public void setUseCurrency(int useCurrency)
  {
    this.useCurrency = useCurrency;
  }

  public int getUseVoucher()
  {
    return this.useVoucher;
  }

  public void setUseVoucher(int useVoucher)
  {
    this.useVoucher = useVoucher;
  }

  public boolean isOk()
  {
    return this.ok;
  }

  public void setOk(boolean ok)
  {
    this.ok = ok;
  }

  public String getKey()
  {
    return this.key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public String get_id()
  {
    return this._id;
  }

  /**
   * The parameter is named id, but it writes the _id field that get_id returns.
   */
  public void set_id(String id)
  {
    this._id = id;
  }

  public int getOrder()
  {
    return this.order;
  }

  public void setOrder(int order)
  {
    this.order = order;
  }

  public String toString()
  {
    // Prints all eight fields declared in this class but nothing inherited from TokenCode, with
    // string fields in single quotes.
    return "PurchaseChapterResult{ok=" + this.ok + ", key='" + this.key + '\'' + ", _id='" + this._id + '\'' + ", order=" + this.order + ", chapterId='" + this.chapterId + '\'' + ", useCurrency=" + this.useCurrency + ", useVoucher=" + this.useVoucher + ", useBeanVoucher=" + this.useBeanVoucher + '}';
  }
}
