package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.api.RootUrlPool;
import com.sollalix.zhuishushenqi.huawei.reader.random.ReaderRandomActivity;
import com.sollalix.zhuishushenqi.huawei.ui.FunMemeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.MhdListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.MysteryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FunExtrasTest {

    /** Taps the discover tab's entry of that label: the screen it opens. */
    private static Intent tap(String label) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_find).performClick();
        ViewGroup entries = (ViewGroup) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_FIND).getView()
                .findViewById(R.id.home_find_container);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (label.equals(((TextView) entries.getChildAt(i).findViewById(R.id.home_find_item_label)).getText().toString())) {
                entries.getChildAt(i).performClick();
            }
        }
        await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    private static String row(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The apk the system's download manager was last asked for. */
    private static String lastDownload() {
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        return Shadows.shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void memeRoomsOpenInTheLiveAppOrOfferItsDownload() throws Exception {
        FunMemeActivity meme = Robolectric.buildActivity(FunMemeActivity.class, tap("么么直播")).setup().get();
        GridView grid = (GridView) meme.findViewById(R.id.meme_grid_view);
        await(() -> grid.getCount() == 3);
        View room = grid.getAdapter().getView(0, null, grid);
        assertEquals("小夜", row(room, R.id.meme_player_name));
        assertEquals("3200", row(room, R.id.meme_play_count));

        // the live app is missing: its download is offered once, then starts at a tap
        room.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://dl.example/app/live_android.apk", lastDownload());
        ShadowAlertDialog.reset();
        room.performClick();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, Shadows.shadowOf((DownloadManager) meme.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        PackageInfo live = new PackageInfo();
        live.packageName = "com.memezhibo.android";
        Shadows.shadowOf(meme.getPackageManager()).installPackage(live);
        room.performClick();
        Intent opened = Shadows.shadowOf(meme).getNextStartedActivity();
        assertEquals("com.memezhibo.android.activity.LiveActivity", opened.getComponent().getClassName());
        assertEquals(1001L, opened.getLongExtra("room_id", 0));
    }

    @Test
    public void aMemePageThatFailedIsAskedForAgainWhenTheErrorIsTapped() throws Exception {
        Intent open = tap("么么直播");
        java.util.List<String> hosts = new java.util.ArrayList<String>();
        hosts.add(android.net.Uri.parse(ApiService.getApiHost()).getHost());
        for (String url : RootUrlPool.rootUrls) {
            hosts.add(android.net.Uri.parse(url).getHost());
        }
        for (String host : hosts) {
            TestMyApplication.server.setHostDown(host, true);
        }
        FunMemeActivity meme = Robolectric.buildActivity(FunMemeActivity.class, open).setup().get();
        View error = meme.findViewById(R.id.common_list_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        for (String host : hosts) {
            TestMyApplication.server.setHostDown(host, false);
        }
        error.performClick();
        GridView grid = (GridView) meme.findViewById(R.id.meme_grid_view);
        await(() -> grid.getCount() == 3);
    }

    @Test
    public void theComicListOffersTheComicAppWhereItsComicsOpen() throws Exception {
        MhdListActivity mhd = Robolectric.buildActivity(MhdListActivity.class, tap("漫画岛")).setup().get();
        ListView list = (ListView) mhd.findViewById(R.id.mhd_list);
        await(() -> list.getCount() == 2);
        View comic = list.getAdapter().getView(0, null, list);
        assertEquals("星河守夜人", row(comic, R.id.list_item_mhd_title));
        assertEquals("1200 人在看", row(comic, R.id.list_item_mhd_rate));
        list.performItemClick(comic, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the app and its icon come down, and the download is counted
        await(() -> com.arcsoft.hpay100.b.c.a(mhd, "app_download_count", 0) == 1);
        assertTrue(new java.io.File(com.sollalix.zhuishushenqi.huawei.AppConstants.rootDir + "/apk/com.example.mhd.apk").exists());
    }

    @Test
    public void theMysteryBooksOpenOnceTheCountdownHasUnlockedThem() throws Exception {
        MysteryActivity mystery = Robolectric.buildActivity(MysteryActivity.class, tap("神秘书籍")).setup().get();
        TextView countdown = (TextView) mystery.findViewById(R.id.mystery_countdown);
        int seconds = Integer.parseInt(countdown.getText().toString());
        assertTrue(seconds >= 29);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(String.valueOf(seconds - 10), countdown.getText().toString());
        assertTrue(Shadows.shadowOf(mystery).peekNextStartedActivity() == null);
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        await(() -> Shadows.shadowOf(mystery).peekNextStartedActivity() != null);
        assertEquals(ReaderRandomActivity.class.getName(), Shadows.shadowOf(mystery).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mystery.isFinishing());

        // unlocked for good: the entry opens the next mystery book at once
        assertEquals(ReaderRandomActivity.class.getName(), tap("神秘书籍").getComponent().getClassName());
    }
}
