/*
 * Keeps the important and unimportant notification counts in one shared instance and refreshes or
 * clears them through the API. refreshCounts, clearImportantNotif and clearUnimportantNotif each
 * start an inner RootAsyncTask with the account token as its only argument, and nothing starts
 * when there is no account. On a successful response each task updates the counts held here and
 * related UserSession data, with the unimportant clear also updating the stored AccountInfo, then
 * posts a ChapterEvent. getNotifState folds the current counts into one value.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.db.AccountInfo;
import com.sollalix.zhuishushenqi.huawei.event.ChapterEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.NotifCountRoot;
import com.sollalix.zhuishushenqi.huawei.model.Root;

import java.io.IOException;
import java.util.Date;

public class NotifCountManager
{
  /**
   * Created on the first getInstance call and then reused; the context from that first call is the
   * one every later task uses.
   */
  private static NotifCountManager instance;
  private Context context;
  /**
   * Both counts start at 0 and change only through refresh results and the reset methods.
   */
  private int importantCount;
  private int unimportantCount;

  private NotifCountManager(Context context)
  {
    this.context = context;
  }

  public static NotifCountManager getInstance(Context context)
  {
    // Locking on the class means concurrent first calls still create only one instance.
    synchronized (NotifCountManager.class)
    {
      if (instance == null)
        instance = new NotifCountManager(context);
      return instance;
    }
  }

  public final int getImportantCount()
  {
    return this.importantCount;
  }

  // The argument is ignored; the count is always reset to zero.
  public final void resetImportantCount(int count)
  {
    this.importantCount = 0;
  }

  public final int getUnimportantCount()
  {
    return this.unimportantCount;
  }

  // The argument is ignored; the count is always reset to zero.
  public final void resetUnimportantCount(int count)
  {
    this.unimportantCount = 0;
  }

  public final void refreshCounts(Account account)
  {
    if (account != null)
      new NotifCountManager.RefreshCountsTask().start(new String[] { account.getToken() });
  }

  public final void clearImportantNotif()
  {
    Account account = UserSession.getAccount();
    if (account != null)
      new ClearImportantTask().start(new String[] { account.getToken() });
  }

  public final void clearUnimportantNotif()
  {
    Account account = UserSession.getAccount();
    if (account != null)
      new ClearUnimportantTask().start(new String[] { account.getToken() });
  }

  public final int getNotifState()
  {
    int i = 0;
    Account account = UserSession.getAccount();
    if (account != null)
    {
      // Returns the important count when it is nonzero or when there are no unimportant ones.
      // Otherwise it returns -1 if the unimportant count exceeds the count stored for the token,
      // and 0 if not; it also returns 0 without an account. Example: important 0, unimportant 5,
      // stored 3 gives -1; stored 5 gives 0.
      if ((this.importantCount != 0) || (this.unimportantCount == 0))
        return this.importantCount;

      if (AccountInfo.getPreUnimpCount(account.getToken()) < this.unimportantCount)
        return -1;
    }
    return i;
  }

    final class ClearUnimportantTask extends RootAsyncTask<Root>
    {
        @Override
        protected final Root requestRoot(ApiService apiService, String[] args) throws IOException {
            return apiService.clearUnimportantNotif(args[0]);
        }

        @Override
        protected final void onRootLoaded(Root root)
        {
            // Runs only for an ok response; zeroes the local count, then the previous unimportant
            // count saved on the account's AccountInfo record, if one exists.
            NotifCountManager.this.resetUnimportantCount(0);
            UserSession.onUnimportantNotifCleared(NotifCountManager.this.context);

            Account account = UserSession.getAccount();

            if (account != null)
            {
                AccountInfo accountInfo = AccountInfo.getByToken(account.getToken());
                if (accountInfo != null)
                {
                    accountInfo.setPrevUnimpNotif(0);
                    accountInfo.save();
                }
            }

            EventBus.getInstance().post(new ChapterEvent());
        }
    }

    final class ClearImportantTask extends RootAsyncTask<Root>
    {
        @Override
        protected final Root requestRoot(ApiService apiService, String[] args) throws IOException
        {
            return apiService.clearImportantNotif(args[0]);
        }

        @Override
        protected final void onRootLoaded(Root root)
        {
            NotifCountManager.this.resetImportantCount(0);

            EventBus.getInstance().post(new ChapterEvent());
            UserSession.onImportantNotifCleared(NotifCountManager.this.context);
        }
    }

    final class RefreshCountsTask extends RootAsyncTask<Root>
    {
        @Override
        protected final Root requestRoot(ApiService apiService, String[] args) throws IOException
        {
            return apiService.getNotifCount(args[0]);
        }

        @Override
        protected final void onRootLoaded(Root root) {
            // A response of another Root type would throw ClassCastException here.
            NotifCountRoot countRoot = (NotifCountRoot)root;
            NotifCountManager.this.importantCount = countRoot.getImportant();
            NotifCountManager.this.unimportantCount = countRoot.getUnimportant();

            Date lastReadImportantTime = countRoot.getLastReadImportantTime();
            Date lastReadUnimportantTime = countRoot.getLastReadUnimportantTime();

            String importantReadTime = UserSession.getLastReadImportantTime(NotifCountManager.this.context);

            // Only when the stored read time is "0" is it replaced with the server's time; any
            // other stored value is kept.
            if (importantReadTime.equals("0"))
                UserSession.setLastReadImportantTime(NotifCountManager.this.context, lastReadImportantTime.getTime());

            String unimportantReadTime = UserSession.getLastReadUnimportantTime(NotifCountManager.this.context);

            if (unimportantReadTime.equals("0"))
                UserSession.setLastReadUnimportantTime(NotifCountManager.this.context, lastReadUnimportantTime.getTime());

            try
            {
                EventBus.getInstance().post(new ChapterEvent());
            }
            catch (Exception e)
            {
                // A failed notification of listeners is ignored.
            }
        }
    }
}
