package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;
import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.ui.AudiobookCategoryActivity;
import com.sollalix.zhuishushenqi.huawei.ui.AudiobookCategoryListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.JavaScriptShareBridge;
import com.sollalix.zhuishushenqi.huawei.ui.audioreader.AudioReaderBookPlayActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.WebPagesTest;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AudiobooksTest {
    private HomeActivity home;

    @Before
    public void startApp() {
        UserSession.setAccount(null);
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The titles of the list's items past its headers ("-" for a section header or an empty place). */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            Object item = list.getItemAtPosition(i);
            titles.add(item instanceof Album ? ((Album) item).getAlbumTitle() : "-");
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The player on the album, its tracks loaded. */
    private AudioReaderBookPlayActivity openPlayer(String albumId) throws Exception {
        AudioReaderBookPlayActivity player = (AudioReaderBookPlayActivity) start(AudioReaderBookPlayActivity.newIntent(this.home, albumId, AudioReaderBookPlayActivity.SOURCE_TAG, null));
        ListView tracks = (ListView) player.findViewById(R.id.audio_play_tracks);
        await(() -> tracks.getCount() > 0 && !text(player, R.id.audio_play_title).isEmpty());
        return player;
    }

    private static void tapTrack(Activity player, int index) {
        ((ListView) player.findViewById(R.id.audio_play_tracks)).performItemClick(null, index, index);
    }

    @Test
    public void categoriesShowTheirSectionsAndTagsAndATagListsItsAlbums() throws Exception {
        // a page's audiobook link, through the web pages' bridge
        JavaScriptShareBridge bridge = (JavaScriptShareBridge) WebPagesTest.web(WebPagesTest.openDiscoverEntry("排行榜")).getJavascriptInterface("ZssqAndroidApi");
        bridge.toJump("h5_click", "c-listenbook", "", "听书", "");
        AudiobookCategoryActivity categories = (AudiobookCategoryActivity) start(nextStarted());
        TabLayout tabs = (TabLayout) categories.findViewById(R.id.audiobook_tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("古言宫斗", tabs.getTabAt(1).getText().toString());
        Fragment first = categories.getSupportFragmentManager().findFragmentByTag("都市生活");
        ListView list = ((PullToRefreshListView) first.getView().findViewById(R.id.audiobook_list)).getRefreshableView();
        ViewGroup tags = (ViewGroup) first.getView().findViewById(R.id.audiobook_tags);
        // newest, hottest, classic (most tracks)
        List<String> expected = Arrays.asList("-", "City of Glass", "The Night Shift", "Rooftop Stories",
                "-", "The Night Shift", "City of Glass", "Rooftop Stories", "-", "Rooftop Stories", "The Night Shift", "City of Glass");
        await(() -> titles(list).equals(expected) && tags.getChildCount() == 7);
        assertEquals("职场", ((TextView) tags.getChildAt(1)).getText().toString());

        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertEquals("1002", nextStarted().getStringExtra("album_id"));

        tags.getChildAt(1).performClick();
        Intent tagIntent = nextStarted();
        assertEquals(AudiobookCategoryListActivity.class.getName(), tagIntent.getComponent().getClassName());
        Activity tagList = start(tagIntent);
        ListView albums = (ListView) tagList.findViewById(R.id.content_scroll_list);
        await(() -> titles(albums).equals(Arrays.asList("The Night Shift")));
        albums.performItemClick(null, 0, 0);
        Intent play = nextStarted();
        assertEquals(AudioReaderBookPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1001", play.getStringExtra("album_id"));
    }

    @Test
    public void thePlayerPlaysPausesAndSwitchesTracks() throws Exception {
        AudioReaderBookPlayActivity player = openPlayer("1001");
        assertEquals("The Night Shift", text(player, R.id.audio_play_title));
        assertEquals(3, ((ListView) player.findViewById(R.id.audio_play_tracks)).getCount());

        tapTrack(player, 1);
        assertTrue(PlayerManager.isPlaying());
        assertEquals("Night Shift 2: Ward Seven", text(player, R.id.audio_play_track));
        assertEquals("暂停", text(player, R.id.audio_play_toggle));

        player.findViewById(R.id.audio_play_toggle).performClick();
        assertFalse(PlayerManager.isPlaying());
        assertEquals("播放", text(player, R.id.audio_play_toggle));

        player.findViewById(R.id.audio_play_next).performClick();
        assertEquals("Night Shift 3: Morning", text(player, R.id.audio_play_track));
        player.findViewById(R.id.audio_play_prev).performClick();
        player.findViewById(R.id.audio_play_prev).performClick();
        assertEquals("Night Shift 1: The Lift", text(player, R.id.audio_play_track));
        assertTrue(PlayerManager.isPlaying());
    }

    @Test
    public void previousAtTheFirstTrackAndNextAtTheLastStayThere() throws Exception {
        AudioReaderBookPlayActivity player = openPlayer("1001");
        tapTrack(player, 0);
        player.findViewById(R.id.audio_play_prev).performClick();
        assertEquals(0, PlayerManager.getCurrentIndex());

        tapTrack(player, 2);
        player.findViewById(R.id.audio_play_next).performClick();
        assertEquals(2, PlayerManager.getCurrentIndex());
        assertEquals("Night Shift 3: Morning", text(player, R.id.audio_play_track));
        assertTrue(PlayerManager.isPlaying());
    }

    @Test
    public void historyKeepsWhereEachAlbumStoppedAndReopensIt() throws Exception {
        AudioReaderBookPlayActivity first = openPlayer("1001");
        tapTrack(first, 1);
        first.findViewById(R.id.audio_play_toggle).performClick();
        AudioReaderBookPlayActivity second = openPlayer("1005");
        second.findViewById(R.id.audio_play_toggle).performClick();
        second.findViewById(R.id.audio_play_toggle).performClick();

        second.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_right_text).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) Shadows.shadowOf(dialog).getView();
        assertEquals(2, list.getCount());
        AudioReaderHistoryRecord stopped = (AudioReaderHistoryRecord) list.getItemAtPosition(0);
        assertEquals("The Night Shift", stopped.getBookName());
        assertEquals("Night Shift 2: Ward Seven", stopped.getChapterName());
        assertEquals(1, stopped.getTrack());

        list.getAdapter().getView(1, null, list).findViewById(R.id.img_history_item_close).performClick();
        assertNull(AudioReaderHistoryRecord.findHistory("1005"));
        assertEquals(1, list.getCount());

        list.performItemClick(null, 0, 0);
        Intent reopen = nextStarted();
        assertEquals("1001", reopen.getStringExtra("album_id"));
        AudioReaderBookPlayActivity again = openPlayer("1001");
        again.findViewById(R.id.audio_play_toggle).performClick();
        assertEquals("Night Shift 2: Ward Seven", text(again, R.id.audio_play_track));
    }

    @Test
    public void afterLeavingTheAppWhilePlayingAPauseStillKeepsTheHistory() throws Exception {
        tapTrack(openPlayer("1001"), 1);
        leaveTheApp();
        assertTrue(this.home.isFinishing());
        AudioReaderBookPlayActivity player = openPlayer("1005");
        tapTrack(player, 0);
        player.findViewById(R.id.audio_play_next).performClick();
        player.findViewById(R.id.audio_play_toggle).performClick();
        assertEquals("Dragon Gate 2", AudioReaderHistoryRecord.findHistory("1005").getChapterName());
    }

    /** The back key on home, and yes to the exit dialog. */
    private void leaveTheApp() {
        this.home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theAlbumPlayingWhenTheAppWasLeftPlaysAgain() throws Exception {
        tapTrack(openPlayer("1001"), 1);
        leaveTheApp();
        tapTrack(openPlayer("1001"), 0);
        assertTrue(PlayerManager.isPlaying());
    }

    @Test
    public void anAlbumPutOnTheShelfOpensFromIt() throws Exception {
        AudioReaderBookPlayActivity player = openPlayer("1001");
        player.findViewById(R.id.audio_play_shelf).performClick();
        assertEquals("The Night Shift", AudioRecord.get("1001").getTitle());
        assertEquals("移出书架", text(player, R.id.audio_play_shelf));
        tapTrack(player, 0);

        HomeShelfFragment shelf = HomeShelfTest.openShelf();
        BookShelf album = shelf.adapter.getItem(HomeShelfTest.titles(shelf).indexOf("type 4"));
        assertEquals("1001", album.getAlbum().getBookId());
        assertEquals("The Night Shift", ((TextView) shelf.getView().findViewById(R.id.shelf_audio_title)).getText().toString());

        shelf.listView.performItemClick(null, HomeShelfTest.titles(shelf).indexOf("type 4") + shelf.listView.getHeaderViewsCount(), 0);
        assertEquals("1001", nextStarted().getStringExtra("album_id"));
        shelf.getView().findViewById(R.id.shelf_audio_bar).performClick();
        assertEquals("1001", nextStarted().getStringExtra("album_id"));
    }

    @Test
    public void anAlbumWithANewTrackIsMarkedOnTheShelfUntilOpened() throws Exception {
        openPlayer("1001").findViewById(R.id.audio_play_shelf).performClick();
        JsonObject track = new JsonObject();
        track.addProperty("albumId", 1001);
        track.addProperty("orderNum", 4);
        track.addProperty("trackTitle", "Night Shift 4: Home");
        track.addProperty("createdAt", System.currentTimeMillis());
        TestMyApplication.server.collection("audiotracks").add(track);
        HomeShelfFragment shelf = HomeShelfTest.openShelf();
        int position = HomeShelfTest.titles(shelf).indexOf("type 4");

        shelf.getView().findViewById(R.id.shelf_empty_refresh).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> !AudioRecord.get("1001").isUpdateReaded());
        View row = shelf.adapter.getView(position, null, shelf.listView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.shelf_item_update).getVisibility());

        shelf.listView.performItemClick(null, position + shelf.listView.getHeaderViewsCount(), 0);
        assertTrue(AudioRecord.get("1001").isUpdateReaded());
        assertEquals(View.GONE, shelf.adapter.getView(position, null, shelf.listView).findViewById(R.id.shelf_item_update).getVisibility());
    }
}
