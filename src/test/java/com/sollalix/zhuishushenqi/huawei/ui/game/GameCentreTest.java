package com.sollalix.zhuishushenqi.huawei.ui.game;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.GameGiftItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game centre from the discover tab: its channel gate, game lists, ranks, categories, gifts,
 * micro games and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCentreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signOut() {
        UserSession.setAccount(null);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> discoverEntries(HomeActivity home) {
        ViewGroup entries = (ViewGroup) home.findViewById(R.id.home_find_container);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            labels.add(text(entries.getChildAt(i), R.id.home_find_item_label));
        }
        return labels;
    }

    private GameTabActivity gameCentre() {
        return start(GameTabActivity.class, GameTabActivity.createIntent(this.app));
    }

    private static View tab(GameTabActivity centre, int index) {
        Fragment fragment = centre.getSupportFragmentManager().findFragmentByTag("tabTag" + index);
        return fragment.getView();
    }

    /** The list's row at the position (past its headers), as the list draws it. */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void discoverTabShowsTheGameCentreOnlyOnAChannelTheOnlineParametersAllow() throws Exception {
        await(() -> "Huawei".equals(this.app.getSharedPreferences("zs_online_param", 0).getString("game_center_disabled_at_channel", null)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_find).performClick();
        assertFalse(discoverEntries(home).contains("游戏中心"));

        // the parameters come again and no longer leave out this channel
        server.document("params").add("game_center_disabled_at_channel", new com.google.gson.JsonArray());
        OnlineParamsTask.lastSyncTime = String.valueOf(System.currentTimeMillis() - AppConstants.ONLINE_PARAMS_EXPIRE_TIME - 1000);
        AnalyticsTracker.ensureConfigLoaded(this.app);
        await(() -> discoverEntries(home).contains("游戏中心"));
        ViewGroup entries = (ViewGroup) home.findViewById(R.id.home_find_container);
        entries.getChildAt(discoverEntries(home).indexOf("游戏中心")).performClick();
        GameTabActivity centre = start(GameTabActivity.class, nextStarted());
        assertEquals("微游戏", ((android.support.v4.view.ViewPager) centre.findViewById(R.id.pager)).getAdapter().getPageTitle(3));
    }

    @Test
    public void recommendedTabShowsThePromotedGameAndModulesAndAModuleListsItsGames() throws Exception {
        GameTabActivity centre = gameCentre();
        ListView list = (ListView) tab(centre, 0).findViewById(R.id.game_list);
        await(() -> list.getCount() == 3);
        View promoted = row(list, 0);
        assertEquals("Iron Smith", text(promoted, R.id.game_name));
        promoted.performClick();
        assertEquals("g02", nextStarted().getStringExtra("game_id"));

        View module = row(list, 1);
        assertEquals("Hot Games", text(module, R.id.game_module_title));
        assertEquals(2, ((ViewGroup) module.findViewById(R.id.game_module_items)).getChildCount());
        // the activity module's banner opens its link
        ((ViewGroup) row(list, 2).findViewById(R.id.game_module_items)).getChildAt(0).performClick();
        Intent book = nextStarted();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b001", book.getStringExtra("book_id"));

        module.findViewById(R.id.game_module_more).performClick();
        GameListActivity hot = start(GameListActivity.class, nextStarted());
        ListView games = (ListView) hot.findViewById(R.id.content_scroll_list);
        await(() -> games.getCount() == 2);
        assertEquals("Lantern Quest", text(row(games, 1), R.id.game_name));
        games.performItemClick(row(games, 1), 1, 0);
        Intent detail = nextStarted();
        assertEquals("g01", detail.getStringExtra("game_id"));
        assertFalse(detail.getBooleanExtra("h5", true));
        // an app not installed opens its page, where it is downloaded
        row(games, 0).findViewById(R.id.game_open).performClick();
        assertEquals("g02", nextStarted().getStringExtra("game_id"));
    }

    @Test
    public void rankingListsTheMostDownloadedFirstAndACategoryOpensItsGames() throws Exception {
        GameTabActivity centre = gameCentre();
        ListView ranking = (ListView) tab(centre, 1);
        GameRankListFragment ranks = (GameRankListFragment) centre.getSupportFragmentManager().findFragmentByTag("tabTag1");
        await(() -> ranks.games.size() == 4);
        View third = row(ranking, 2);
        assertEquals("3", text(third, R.id.game_rank));
        assertEquals("Garden Match", text(third, R.id.game_name));
        ranking.performItemClick(third, 2, 0);
        Intent detail = nextStarted();
        assertEquals("g03", detail.getStringExtra("game_id"));
        assertTrue(detail.getBooleanExtra("h5", false));

        ListView categories = (ListView) tab(centre, 2).findViewById(R.id.game_list);
        await(() -> categories.getCount() == 3);
        assertEquals("Puzzle", ((TextView) row(categories, 2)).getText().toString());
        categories.performItemClick(row(categories, 2), 2, 0);
        Intent puzzle = nextStarted();
        assertEquals("gg03", puzzle.getStringExtra("game_list_id"));
        GameListActivity games = start(GameListActivity.class, puzzle);
        await(() -> games.games.size() == 1);
        assertTrue(games.h5Only);
    }

    @Test
    public void appGameDownloadsThroughTheDownloadManagerAfterItIsConfirmed() throws Exception {
        GameDetailActivity page = start(GameDetailActivity.class, GameDetailActivity.createIntent(this.app, "g01"));
        TextView button = (TextView) page.findViewById(R.id.game_button);
        await(() -> "下载".equals(button.getText().toString()));
        button.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        DownloadManager downloads = (DownloadManager) this.app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());
        assertEquals("http://dl.game.novelreader.example/lanternquest.apk", Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("下载中", button.getText().toString());
        assertFalse(button.isEnabled());
        assertNull(nextStarted());
    }

    @Test
    public void giftsAreReceivedSignedInOneCodeEachAndAGiftWithoutCodesGivesNone() throws Exception {
        GameDetailActivity page = start(GameDetailActivity.class, GameDetailActivity.createIntent(this.app, "g01"));
        ViewGroup shown = (ViewGroup) page.findViewById(R.id.game_gift_items);
        await(() -> shown.getChildCount() == 2);
        GameGiftItemView starter = (GameGiftItemView) shown.getChildAt(0);
        assertEquals("剩余2/2", text(starter, R.id.gift_left));
        // signed out, receiving asks for the sign-in
        starter.findViewById(R.id.gift_button).performClick();
        assertEquals(AuthLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signInAs("u1001");
        starter.findViewById(R.id.gift_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(text(code.getWindow().getDecorView(), R.id.action_dialog_message).startsWith("兑换码：LQ-0001"));
        code.findViewById(R.id.action_dialog_action).performClick();
        assertEquals("LQ-0001", ((ClipboardManager) this.app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(code.isShowing());
        assertEquals("剩余1/2", text(starter, R.id.gift_left));
        assertEquals("LQ-0001", text(starter, R.id.gift_code));

        // all the gifts, under their game; the one without codes gives none
        page.findViewById(R.id.game_gift_all).performClick();
        GameGiftListActivity all = start(GameGiftListActivity.class, nextStarted());
        ListView groups = (ListView) all.findViewById(R.id.content_list);
        View group = row(groups, 0);
        assertEquals("Lantern Quest", text(group, R.id.game_gift_group_name));
        ViewGroup gifts = (ViewGroup) group.findViewById(R.id.game_gift_group_items);
        assertEquals(3, gifts.getChildCount());
        // another user's code is not this user's
        assertEquals(View.GONE, gifts.getChildAt(1).findViewById(R.id.gift_code).getVisibility());
        gifts.getChildAt(2).findViewById(R.id.gift_button).performClick();
        await(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()));
        group.findViewById(R.id.game_gift_group_name).performClick();
        assertEquals("g01", nextStarted().getStringExtra("game_id"));
    }

    @Test
    public void microGamesTurnTheirPromotionsAndThePlayedOnesAreKeptOnTheDevice() throws Exception {
        GameTabActivity centre = gameCentre();
        ListView micro = (ListView) tab(centre, 3).findViewById(R.id.game_list);
        GameMicroFragment fragment = (GameMicroFragment) centre.getSupportFragmentManager().findFragmentByTag("tabTag3");
        await(() -> micro.getCount() == 5);
        View promotions = row(micro, 1);
        assertEquals("1/2", text(promotions, R.id.game_pager_indicator));
        // the timer's turn
        GameMicroFragment.LayoutAdapter.PromotionViewPager pager = ((GameMicroFragment.LayoutAdapter) micro.getAdapter()).promotionPager;
        pager.handler.sendEmptyMessage(1);
        await(() -> fragment.currentPosition == 1);
        assertEquals("2/2", text(promotions, R.id.game_pager_indicator));
        pager.stopScroll();

        // the banner opens its link
        android.support.v4.view.ViewPager banners = (android.support.v4.view.ViewPager) row(micro, 0);
        View banner = (View) banners.getAdapter().instantiateItem(banners, 0);
        banner.performClick();
        assertEquals("b002", nextStarted().getStringExtra("book_id"));

        // a micro game plays in the app's page and is kept among the played ones
        View ferry = row(micro, 4);
        assertEquals("Ferry Run", text(ferry, R.id.game_name));
        ferry.findViewById(R.id.game_button).performClick();
        Intent played = nextStarted();
        assertEquals(H5BaseWebViewActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("http://h5.game.novelreader.example/ferry-run", played.getStringExtra("url"));
        row(micro, 2).performClick();
        GameLocalListActivity local = start(GameLocalListActivity.class, nextStarted());
        ListView kept = (ListView) local.findViewById(R.id.content_scroll_list);
        assertEquals(1, kept.getCount());
        row(kept, 0).performClick();
        GameDetailActivity keptPage = start(GameDetailActivity.class, nextStarted());
        assertEquals("Ferry Run", ((TextView) keptPage.findViewById(R.id.game_name)).getText().toString());
    }

    @Test
    public void microGamesShowWhenNoGameIsPromoted() throws Exception {
        for (com.google.gson.JsonElement layout : server.collection("gamelayouts")) {
            if ("micro".equals(layout.getAsJsonObject().get("_id").getAsString())) {
                layout.getAsJsonObject().add("promotions", new com.google.gson.JsonArray());
            }
        }
        ListView micro = (ListView) tab(gameCentre(), 3).findViewById(R.id.game_list);
        await(() -> micro.getCount() == 5);
        assertEquals("Ferry Run", text(row(micro, 4), R.id.game_name));
    }
}
