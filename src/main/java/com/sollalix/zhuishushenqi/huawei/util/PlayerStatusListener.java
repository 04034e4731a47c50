/*
 * Listens to the Ximalaya player for a PlayerManager and keeps that manager's fields current: the
 * progress text on each tick, the track title and list index on each switch. On pause or stop it
 * saves book title, track title, index and progress text through AudioReaderHistoryRecord, so the
 * stored history holds the last values these callbacks wrote. Buffering, preparation, completion
 * and start callbacks do nothing, and onError returns false.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

final class PlayerStatusListener
  implements IXmPlayerStatusListener
{
  private PlayerManager owner;

  PlayerStatusListener(PlayerManager paramPlayerManager)
  {
    this.owner = paramPlayerManager;
  }

  public final void onBufferingStart()
  {
  }

  public final void onBufferingStop()
  {
  }

  public final void onBufferProgress(int paramInt)
  {
  }

  public final void onPlayProgress(int paramInt1, int paramInt2)
  {
    // Only the first argument, the current position, is formatted.
    this.owner.progressText = PlayerManager.formatTime(paramInt1);
  }

  public final boolean onError(XmPlayerException paramXmPlayerException)
  {
    return false;
  }

  public final void onPlayPause()
  {
    // Saves whatever the fields hold at this moment, so progress is as fresh as the last progress
    // callback.
    AudioReaderHistoryRecord.updateReaderHistory(this.owner.bookTitle, this.owner.trackTitle, this.owner.playPosition, this.owner.progressText);
  }

  public final void onPlayStop()
  {
    // The same snapshot as on pause, so stopping also records the last position.
    AudioReaderHistoryRecord.updateReaderHistory(this.owner.bookTitle, this.owner.trackTitle, this.owner.playPosition, this.owner.progressText);
  }

  public final void onSoundPlayComplete()
  {
  }

  public final void onSoundPrepared()
  {
  }

  public final void onSoundSwitch(PlayableModel paramPlayableModel1, PlayableModel paramPlayableModel2)
  {
    try
    {
      // A model that is not a Track throws here; the empty catch swallows it and leaves the
      // previous title and index in place.
      Track track = (Track)paramPlayableModel2;
      if (track != null)
        this.owner.trackTitle = track.getTrackTitle();
      else
        this.owner.trackTitle = "未获取到书籍名称";
      PlayerManager manager = this.owner;
      PlayerManager.getInstance();
      // Read back from the player after the switch, so later history saves use the new position.
      manager.playPosition = PlayerManager.getCurrentIndex();
    }
    catch (Exception e)
    {
    }
  }

  public final void onPlayStart()
  {
  }
}
