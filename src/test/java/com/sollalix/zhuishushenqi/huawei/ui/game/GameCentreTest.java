package com.sollalix.zhuishushenqi.huawei.ui.game;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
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

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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
}
