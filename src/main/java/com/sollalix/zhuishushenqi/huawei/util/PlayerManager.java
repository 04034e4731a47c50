/*
 * Wraps one Ximalaya XmPlayerManager and CommonRequest in static fields and forwards playback
 * commands to them, while a lazily created instance holds what the status listener tracks: book
 * and track titles, play index and progress text. init2 must run before the static playback
 * methods, which dereference the player without a null check; isPlaying is the exception. reinit
 * releases the player, obtains a fresh one, re-registers the same listener and clears the book
 * title.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.a.AnimTimeUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.List;

public final class PlayerManager
{
  /**
   * getInstance creates it on the first call, without locking.
   */
  private static PlayerManager instance = null;
  private static CommonRequest mXimalaya;
  private static XmPlayerManager mXmPlayerManager;
  /**
   * Index in the player's list of the current track, updated by the listener on each sound switch.
   */
  public int playPosition;
  /**
   * Elapsed play time as text, refreshed on each progress callback and saved with the reading
   * history.
   */
  public String progressText = "00:00";
  /**
   * One listener per manager; reinit adds this same object to the new player, so updates keep
   * reaching these fields.
   */
  private IXmPlayerStatusListener statusListener = new PlayerStatusListener(this);
  public String bookTitle = "";
  public String trackTitle = "";

  private PlayerManager()
  {
  }

  public final void init2()
  {
    // Fills the static fields even though this is an instance method, so later static calls depend
    // on it.
    mXmPlayerManager = XmPlayerManager.getInstance(MyApplication.getInstance());
    mXmPlayerManager.getPlayerStatus();
    mXimalaya = CommonRequest.getInstanse();
    mXimalaya.init(MyApplication.getInstance(), "");
    mXmPlayerManager.addPlayerStatusListener(this.statusListener);
  }

  public static PlayerManager getInstance()
  {
    if (instance == null)
      instance = new PlayerManager();
    return instance;
  }

  public static CommonRequest getCommonRequest()
  {
    return mXimalaya;
  }

  /**
   * Returns false when the player was never set up, and also when its isPlaying throws a
   * NullPointerException.
   */
  public static boolean isPlaying()
  {
    boolean playing = false;
    try
    {
      if ((mXmPlayerManager != null) && (mXmPlayerManager.isPlaying()))
        playing = true;
    }
    catch (NullPointerException e)
    {
    }
    return playing;
  }

  public static void play()
  {
    mXmPlayerManager.play();
  }

  public static void playAt(int paramInt)
  {
    mXmPlayerManager.play(paramInt);
  }

  public static void playList(List<Track> paramList, int paramInt)
  {
    mXmPlayerManager.playList(paramList, paramInt);
  }

  public static void playPrevious()
  {
    mXmPlayerManager.playPre();
  }

  public static void playNext()
  {
    mXmPlayerManager.playNext();
  }

  public static void pause()
  {
    mXmPlayerManager.pause();
  }

  public static void setPlayMode(XmPlayListControl.PlayMode paramPlayMode)
  {
    mXmPlayerManager.setPlayMode(paramPlayMode);
  }

  public static int getPlayerStatus2()
  {
    return mXmPlayerManager.getPlayerStatus();
  }

  public static void reinit()
  {
    XmPlayerManager.release();
    // The listener must be added again because the released player no longer carries it.
    mXmPlayerManager = XmPlayerManager.getInstance(MyApplication.getInstance());
    mXmPlayerManager.addPlayerStatusListener(getInstance().statusListener);
    getInstance().bookTitle = "";
  }

  public static void resetPlayList()
  {
    mXmPlayerManager.resetPlayList();
  }

  public static int getCurrentIndex()
  {
    return mXmPlayerManager.getCurrentIndex();
  }

  public static void seekByPercent(float paramFloat)
  {
    mXmPlayerManager.seekToByPercent(paramFloat);
  }

  public static void addStatusListener(IXmPlayerStatusListener paramIXmPlayerStatusListener)
  {
    mXmPlayerManager.addPlayerStatusListener(paramIXmPlayerStatusListener);
  }

  public static void removeStatusListener(IXmPlayerStatusListener paramIXmPlayerStatusListener)
  {
    mXmPlayerManager.removePlayerStatusListener(paramIXmPlayerStatusListener);
  }

  public static Track getCurrentTrack()
  {
    // Two calls on the player: the index is read first, then the track at that index is fetched.
    return mXmPlayerManager.getTrack(mXmPlayerManager.getCurrentIndex());
  }

  /**
   * Widens the int to long for AnimTimeUtil.formatDuration; the result becomes progressText.
   */
  public static String formatTime(int paramInt)
  {
    return AnimTimeUtil.formatDuration((long) paramInt);
  }
}
