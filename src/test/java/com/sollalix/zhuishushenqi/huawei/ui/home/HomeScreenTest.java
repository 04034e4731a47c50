package com.sollalix.zhuishushenqi.huawei.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        UserSession.setAccount(null);
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private PopupWindow openMenuWithKey() {
        this.home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsTheShelfCommunityAndDiscoverTabs() {
        ViewPager pager = (ViewPager) this.home.findViewById(R.id.home_pager);
        FragmentManager fragments = this.home.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag(HomeActivity.TAG_SHELF) instanceof HomeShelfFragment);
        assertTrue(fragments.findFragmentByTag(HomeActivity.TAG_TOPIC) instanceof NewHomeTopicFragment);
        assertTrue(fragments.findFragmentByTag(HomeActivity.TAG_FIND) instanceof HomeFindFragment);
        assertTrue(this.home.findViewById(R.id.home_tab_shelf).isSelected());

        this.home.findViewById(R.id.home_tab_find).performClick();

        assertEquals(2, pager.getCurrentItem());
        assertTrue(this.home.findViewById(R.id.home_tab_find).isSelected());
        assertFalse(this.home.findViewById(R.id.home_tab_shelf).isSelected());
    }

    @Test
    public void menuKeyTogglesTheMenuAndItsExitAsksBeforeLeaving() {
        PopupWindow menu = openMenuWithKey();
        assertTrue(menu.isShowing());
        assertFalse(openMenuWithKey().isShowing());

        openMenuWithKey().getContentView().findViewById(R.id.home_menu_exit).performClick();
        assertFalse(menu.isShowing());
        assertFalse(this.home.isFinishing());
        confirm();

        assertTrue(this.home.isFinishing());
    }

    @Test
    public void nightThemeFromTheMenuIsAnnouncedByTheTransparentScreen() {
        this.home.openMenu();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.home_menu_night).performClick();
        assertTrue(com.arcsoft.hpay100.b.c.a(this.home, "customer_night_theme", false));

        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeTransparentActivity shade = Robolectric.buildActivity(HomeTransparentActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("broadcastOnThemeChanged", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(shade.isFinishing());
    }

    @Test
    public void clearCacheDeletesTheCachedChapters() throws Exception {
        File chapter = new File(AppConstants.bookDir, "b001" + File.separator + "1.txt");
        chapter.getParentFile().mkdirs();
        chapter.createNewFile();

        this.home.openMenu();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.home_menu_clear_cache).performClick();
        confirm();

        assertFalse(chapter.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }
}
