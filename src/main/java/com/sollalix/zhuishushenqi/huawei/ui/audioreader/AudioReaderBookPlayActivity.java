package com.sollalix.zhuishushenqi.huawei.ui.audioreader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.AudioHistoryAdapter;
import com.sollalix.zhuishushenqi.huawei.adapter.TrackAdapter;
import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;
import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The audiobook player, opened with the album (album_id, album_tag, url_middle): the album and its
 * tracks, play and pause, the previous and next track, the album on or off the shelf, and the
 * listening history (the title's action). PlayerManager plays; this screen follows its state. An
 * album starts again at the track its history last had.
 */
public class AudioReaderBookPlayActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /** The album_tag of an album of the audiobook catalogue (history source 1). */
    public static final String SOURCE_TAG = "audiobook_info_source";
    private String albumId;
    private String coverUrl;
    Album album;
    final List<Track> tracks = new ArrayList<Track>();
    private TrackAdapter trackAdapter;
    private TextView titleView;
    private TextView introView;
    private TextView trackView;
    private TextView toggleView;
    private TextView shelfView;
    private final IXmPlayerStatusListener statusListener = new PlayStateListener();

    public static Intent newIntent(Context context, String albumId, String albumTag, String coverUrl) {
        Intent intent = new Intent(context, AudioReaderBookPlayActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("album_tag", albumTag);
        intent.putExtra("url_middle", coverUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_reader_book_play);
        this.albumId = getIntent().getStringExtra("album_id");
        this.coverUrl = getIntent().getStringExtra("url_middle");
        initTitleWithAction(getString(R.string.audiobooks), getString(R.string.audio_play_history), new HistoryAction());
        ((CoverView) findViewById(R.id.audio_play_cover)).setImageUrl(this.coverUrl, R.drawable.cover_default);
        this.titleView = (TextView) findViewById(R.id.audio_play_title);
        this.introView = (TextView) findViewById(R.id.audio_play_intro);
        this.trackView = (TextView) findViewById(R.id.audio_play_track);
        this.toggleView = (TextView) findViewById(R.id.audio_play_toggle);
        this.shelfView = (TextView) findViewById(R.id.audio_play_shelf);
        this.toggleView.setOnClickListener(this);
        this.shelfView.setOnClickListener(this);
        findViewById(R.id.audio_play_prev).setOnClickListener(this);
        findViewById(R.id.audio_play_next).setOnClickListener(this);
        ListView trackList = (ListView) findViewById(R.id.audio_play_tracks);
        this.trackAdapter = new TrackAdapter(this, this.tracks);
        trackList.setAdapter(this.trackAdapter);
        trackList.setOnItemClickListener(this);
        PlayerManager.addStatusListener(this.statusListener);
        updateShelf();
        updatePlayState();
        Map<String, String> albumParams = new HashMap<String, String>();
        albumParams.put("ids", this.albumId);
        CommonRequest.getBatch(albumParams, new AlbumCallback());
        Map<String, String> trackParams = new HashMap<String, String>();
        trackParams.put("album_id", this.albumId);
        trackParams.put("sort", "asc");
        trackParams.put("page", "1");
        CommonRequest.getTracks(trackParams, new TracksCallback());
    }

    @Override
    protected void onDestroy() {
        PlayerManager.removeStatusListener(this.statusListener);
        super.onDestroy();
    }

    /** Whether the player holds this album. */
    private boolean isPlayerAlbum() {
        return this.albumId != null && this.albumId.equals(PlayerManager.getInstance().bookTitle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        play(position);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.audio_play_toggle) {
            if (!isPlayerAlbum()) {
                AudioReaderHistoryRecord history = AudioReaderHistoryRecord.findHistory(this.albumId);
                play(history != null && history.getTrack() < this.tracks.size() ? history.getTrack() : 0);
            } else if (PlayerManager.isPlaying()) {
                PlayerManager.pause();
            } else {
                PlayerManager.play();
            }
        } else if (id == R.id.audio_play_prev && isPlayerAlbum()) {
            PlayerManager.playPrevious();
        } else if (id == R.id.audio_play_next && isPlayerAlbum()) {
            PlayerManager.playNext();
        } else if (id == R.id.audio_play_shelf) {
            if (AudioRecord.get(this.albumId) != null) {
                AudioRecord.remove(this.albumId);
            } else if (this.album != null) {
                AudioRecord.add(this.album, SOURCE_TAG);
            }
            updateShelf();
        }
    }

    /**
     * Plays the album's track at index; another album the player holds is paused first, so its
     * history keeps where it stopped.
     */
    void play(int index) {
        if (index < 0 || index >= this.tracks.size()) {
            return;
        }
        if (isPlayerAlbum()) {
            PlayerManager.playAt(index);
            return;
        }
        if (PlayerManager.isPlaying()) {
            PlayerManager.pause();
        }
        PlayerManager.getInstance().bookTitle = this.albumId;
        if (AudioReaderHistoryRecord.findHistory(this.albumId) == null) {
            AudioReaderHistoryRecord history = new AudioReaderHistoryRecord();
            history.setBookId(this.albumId);
            history.setBookName(this.album != null ? this.album.getAlbumTitle() : this.titleView.getText().toString());
            history.setImgUrl(this.coverUrl);
            history.setFromSource(1);
            history.setTrack(index);
            history.setChapterName(this.tracks.get(index).getTrackTitle());
            history.setUpdataTime(new Date().getTime());
            AudioReaderHistoryRecord.addReaderHistory(history);
        }
        PlayerManager.playList(this.tracks, index);
    }

    private void updateShelf() {
        this.shelfView.setText(AudioRecord.get(this.albumId) != null ? R.string.audio_play_shelf_remove : R.string.audio_play_shelf_add);
    }

    void updatePlayState() {
        boolean mine = isPlayerAlbum();
        Track current = mine ? PlayerManager.getCurrentTrack() : null;
        this.trackAdapter.setSelectedIndex(current != null ? PlayerManager.getCurrentIndex() : -1);
        this.trackAdapter.notifyDataSetChanged();
        this.trackView.setText(current != null ? current.getTrackTitle() : "");
        this.toggleView.setText(mine && PlayerManager.isPlaying() ? R.string.audio_play_pause : R.string.audio_play_play);
    }

    /**
     * The listening history: a tap opens the album, the cross deletes the entry.
     */
    void showHistory() {
        List<AudioReaderHistoryRecord> records = AudioReaderHistoryRecord.getAllReaderHistory();
        ListView list = new ListView(this);
        list.setAdapter(new AudioHistoryAdapter(this, records));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.audio_play_history).setView(list)
                .setNegativeButton(R.string.cancel, null).show();
        list.setOnItemClickListener(new HistoryItemClickListener(dialog));
    }

    final class HistoryAction implements BaseActivity.ActionCallback {
        @Override
        public void onAction() {
            showHistory();
        }
    }

    final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        private final AlertDialog dialog;

        HistoryItemClickListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AudioReaderHistoryRecord record = (AudioReaderHistoryRecord) parent.getItemAtPosition(position);
            this.dialog.dismiss();
            startActivity(newIntent(AudioReaderBookPlayActivity.this, record.getBookId(),
                    record.getFromSource() == 1 ? SOURCE_TAG : "AUDIOBOOK_TAG_KUWO", record.getImgUrl()));
            finish();
        }
    }

    final class AlbumCallback implements IDataCallBack<BatchAlbumList> {
        @Override
        public void onSuccess(BatchAlbumList result) {
            if (result.getAlbums().isEmpty()) {
                onError(0, "no album " + albumId);
                return;
            }
            album = result.getAlbums().get(0);
            titleView.setText(album.getAlbumTitle());
            introView.setText(album.getAlbumIntro());
        }

        @Override
        public void onError(int code, String message) {
            ActivityStack.showToast(AudioReaderBookPlayActivity.this, getString(R.string.audio_play_load_failed));
        }
    }

    final class TracksCallback implements IDataCallBack<TrackList> {
        @Override
        public void onSuccess(TrackList result) {
            tracks.clear();
            tracks.addAll(result.getTracks());
            updatePlayState();
        }

        @Override
        public void onError(int code, String message) {
            ActivityStack.showToast(AudioReaderBookPlayActivity.this, getString(R.string.audio_play_load_failed));
        }
    }

    /**
     * Follows the player: the playing track is marked and named, the button plays or pauses.
     */
    final class PlayStateListener implements IXmPlayerStatusListener {
        @Override
        public void onPlayStart() {
            updatePlayState();
        }

        @Override
        public void onPlayPause() {
            updatePlayState();
        }

        @Override
        public void onPlayStop() {
            updatePlayState();
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel currentModel) {
            updatePlayState();
        }

        @Override
        public void onSoundPlayComplete() {
        }

        @Override
        public void onSoundPrepared() {
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBufferingStop() {
        }

        @Override
        public void onBufferProgress(int percent) {
        }

        @Override
        public void onPlayProgress(int currentPosition, int duration) {
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            return false;
        }
    }
}
