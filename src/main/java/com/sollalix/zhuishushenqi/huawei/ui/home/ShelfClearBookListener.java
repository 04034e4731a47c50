/*
 * Click handler that clears the shelf's audiobook slot: it pauses playback if it is playing, sets
 * PlayerManager's bookTitle to "-1" and reloads the shelf.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;

final class ShelfClearBookListener implements View.OnClickListener
{
    private HomeShelfFragment fragment;

    ShelfClearBookListener(HomeShelfFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        if ((PlayerManager.getInstance() != null))
        {
            PlayerManager.getInstance();
            if(PlayerManager.isPlaying())
            {
                PlayerManager.getInstance();
                PlayerManager.pause();
            }
            // Because "-1" is not null, ShelfAudioBookClickListener will look "-1" up as an album
            // id instead of reading the current track.
            PlayerManager.getInstance().bookTitle = "-1";
            fragment.reloadShelf();
        } 
    }
}
