/*
 * Writes Android log messages at info, debug or error level behind a shared tag prefix, splitting
 * long messages so each log call gets at most 2048 characters. All three methods handle null,
 * empty and long messages in the same way.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.util.Log;

public final class LogUtil
{
  private static String TAG = "zhuishushenqi----";
  private static boolean enabled = true;

  public static void info(String tag, String message)
  {
    if (enabled)
    {
      // A null or empty message is logged as "null" or "" under the bare prefix, without the
      // caller's tag.
      if ((message == null) || (message.length() <= 0))
      {
        Log.i(TAG, String.valueOf(message));
        return;
      }
      // Long messages are logged in chunks of 2048 characters.
      int i = 2048;
      int j = 0;
      int k = message.length();
      while (true)
      {
        // Example: 5000 characters go out as 0–2048, 2048–4096 and 4096–5000; exactly 2048
        // characters fit in one call, since the end test uses >=.
        if (j + i >= k)
        {
          Log.i(TAG + tag, message.substring(j, k));
          break;
        }
        Log.i(TAG + tag, message.substring(j, j + i));
        j += i;
      }
    }
  }

  public static void debug(String tag, String message)
  {
    if (enabled)
    {
      if ((message == null) || (message.length() <= 0))
      {
        Log.d(TAG, String.valueOf(message));
        return;
      }
      int i = 2048;
      int j = 0;
      int k = message.length();
      while (true)
      {
        if (j + i >= k)
        {
          Log.d(TAG + tag, message.substring(j, k));
          break;
        }
        Log.d(TAG + tag, message.substring(j, j + i));
        j += i;
      }
    }
  }

  public static void error(String tag, String message)
  {
    if (enabled)
    {
      if ((message == null) || (message.length() <= 0))
      {
        Log.e(TAG, String.valueOf(message));
        return;
      }
      int i = 2048;
      int j = 0;
      int k = message.length();
      while (true)
      {
        if (j + i >= k)
        {
          Log.e(TAG + tag, message.substring(j, k));
          break;
        }
        Log.e(TAG + tag, message.substring(j, j + i));
        j += i;
      }
    }
  }
}
