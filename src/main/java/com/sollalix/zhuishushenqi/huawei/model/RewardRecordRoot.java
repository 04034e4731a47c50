/*
 * Holds an ok flag, an int total and an array of RewardRecord entries. Each record carries its own
 * id, advice text, creation Date, currency amount, praise count and flag, and a RewardUser
 * describing who it came from. RewardUser.newInstance builds that sender from a User, and
 * getFullAvatar builds an image address from ApiService.IMG_BASE_URL.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.util.Date;

public class RewardRecordRoot
{
  private RewardRecord[] donates;
  private boolean ok;
  /**
   * total is stored apart from the donates array, and nothing here ties it to donates.length.
   */
  private int total;

  public boolean isOk()
  {
    return this.ok;
  }

  public void setOk(boolean ok)
  {
    this.ok = ok;
  }

  public int getTotal()
  {
    return this.total;
  }

  public void setTotal(int total)
  {
    this.total = total;
  }

  public RewardRecord[] getDonates()
  {
    return this.donates;
  }

  public void setDonates(RewardRecord[] donates)
  {
    this.donates = donates;
  }

  /**
   * Static nested, as is RewardUser inside it, so neither needs an enclosing instance.
   */
  public static class RewardRecord
  {
    /**
     * Stays null until set; newInstance is one way to build it from a User.
     */
    private RewardUser from;
    private String _id;
    private String advice;
    private Date created;
    private int currency;
    private boolean praised;
    private int praises;

    public RewardRecord()
    {
    }

    public String get_id()
    {
      return this._id;
    }

    public void set_id(String id)
    {
      this._id = id;
    }

    public String getAdvice()
    {
      return this.advice;
    }

    public void setAdvice(String advice)
    {
      this.advice = advice;
    }

    public Date getCreated()
    {
      return this.created;
    }

    public void setCreated(Date created)
    {
      this.created = created;
    }

    public int getCurrency()
    {
      return this.currency;
    }

    public void setCurrency(int currency)
    {
      this.currency = currency;
    }

    public RewardUser getFrom()
    {
      return this.from;
    }

    public void setFrom(RewardUser from)
    {
      this.from = from;
    }

    public boolean isPraised()
    {
      return this.praised;
    }

    public void setPraised(boolean praised)
    {
      this.praised = praised;
    }

    public int getPraises()
    {
      return this.praises;
    }

    public void setPraises(int praises)
    {
      this.praises = praises;
    }

    public static class RewardUser
    {
      private String _id;
      private String avatar;
      private int lv;
      private String nickname;

      /**
       * Copies avatar, lv and nickname from the User, but not _id, which stays null. A null user
       * still returns a RewardUser, with every field at its default.
       */
      public static RewardUser newInstance(User user)
      {
        RewardUser rewardUser = new RewardUser();
        if (user != null)
        {
          rewardUser.setAvatar(user.getAvatar());
          rewardUser.setLv(user.getLv());
          rewardUser.setNickname(user.getNickname());
        }
        return rewardUser;
      }

      public String get_id()
      {
        return this._id;
      }

      public void set_id(String id)
      {
        this._id = id;
      }

      public String getAvatar()
      {
        return this.avatar;
      }

      public void setAvatar(String avatar)
      {
        this.avatar = avatar;
      }

      /**
       * Appends the avatar path to ApiService.IMG_BASE_URL with string concatenation. If the
       * avatar is null, the result ends in the text null.
       */
      public String getFullAvatar()
      {
        return ApiService.IMG_BASE_URL + getAvatar();
      }

      public int getLv()
      {
        return this.lv;
      }

      public void setLv(int lv)
      {
        this.lv = lv;
      }

      public String getNickname()
      {
        return this.nickname;
      }

      public void setNickname(String nickname)
      {
        this.nickname = nickname;
      }
    }
  }
}
