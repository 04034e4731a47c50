/*
 * Opens the audiobook player screen from the shelf's audiobook entry. When the fragment holds an
 * audioBook, its album id, tag and image URL go straight into the intent. Otherwise the album id
 * comes from PlayerManager's bookTitle, or from the current track's album when bookTitle is null,
 * and the extras are copied from the saved history record for that id. Each path that sets extras
 * also sets shelf_flag to 1, and any exception inside is caught and ignored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;
import com.sollalix.zhuishushenqi.huawei.ui.audioreader.AudioReaderBookPlayActivity;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;

final class ShelfAudioBookClickListener implements View.OnClickListener
{
    private HomeShelfFragment fragment;

    ShelfAudioBookClickListener(HomeShelfFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        try
        {
            Intent intent = new Intent(this.fragment.getActivity(), AudioReaderBookPlayActivity.class);
            // Starting empty makes the concatenation below produce a string, and the id stays
            // empty when there is no track or album.
            String albumId = "";
            if (this.fragment.audioBook == null)
            {
                if (PlayerManager.getInstance().bookTitle == null)
                {
                    PlayerManager.getInstance();
                    Track track = PlayerManager.getCurrentTrack();
                    if (track != null)
                    {
                        SubordinatedAlbum album = track.getAlbum();
                        if (album != null)
                            albumId = albumId + album.getAlbumId();
                    }
                }
                else
                    albumId = PlayerManager.getInstance().bookTitle;
                // When no history record matches, the activity is still started, but with no
                // extras.
                AudioReaderHistoryRecord record = AudioReaderHistoryRecord.findHistory(albumId);
                if (record != null)
                {
                    intent.putExtra("album_id", record.getBookId());
                    // A fromSource of 1 maps to audiobook_info_source; any other value maps to
                    // AUDIOBOOK_TAG_KUWO.
                    intent.putExtra("album_tag", record.getFromSource() == 1 ? "audiobook_info_source" : "AUDIOBOOK_TAG_KUWO");
                    intent.putExtra("url_middle", record.getImgUrl());
                    intent.putExtra("shelf_flag", 1);
                }
            } else
            {
                intent.putExtra("album_id", this.fragment.audioBook.getAlbumId());
                intent.putExtra("album_tag", this.fragment.audioBook.getAlbumTag());
                intent.putExtra("url_middle", this.fragment.audioBook.getImgUrl());
                intent.putExtra("shelf_flag", 1);
            }
            this.fragment.startActivity(intent);
        }
        catch (Exception e)
        {}
    }
}
