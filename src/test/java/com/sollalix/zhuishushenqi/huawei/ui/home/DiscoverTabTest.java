package com.sollalix.zhuishushenqi.huawei.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5ActionbarWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    private static ViewGroup openDiscover() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_find).performClick();
        return (ViewGroup) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_FIND).getView().findViewById(R.id.home_find_container);
    }

    private static List<String> labels(ViewGroup entries) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            labels.add(((TextView) entries.getChildAt(i).findViewById(R.id.home_find_item_label)).getText().toString());
        }
        return labels;
    }

    private static Intent click(ViewGroup entries, int index) {
        entries.getChildAt(index).performClick();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void discoverEntriesOpenTheirPages() {
        UserSession.setAccount(null);
        ViewGroup entries = openDiscover();
        assertEquals("[排行榜, 分类, 主题书单, 漫画专区, 专属推荐, 么么直播, 漫画岛, 神秘书籍]", labels(entries).toString());

        Intent rank = click(entries, 0);
        assertEquals(H5BaseWebViewActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("排行榜", rank.getStringExtra("title"));
        assertEquals(AppConstants.RANK_URL, rank.getStringExtra("url"));
        assertEquals(AppConstants.RECOMMEND_URL, click(entries, 4).getStringExtra("url"));
    }

    @Test
    public void signedInUsersAlsoSeeTheStoreEntries() {
        Account account = new Account();
        account.setToken("token-u1001");
        account.setUser(new User());
        UserSession.setAccount(account);
        ViewGroup entries = openDiscover();
        assertEquals("[排行榜, 分类, 主题书单, 书城, VIP专区, 免费专区, 漫画专区, 专属推荐, 么么直播, 漫画岛, 神秘书籍]", labels(entries).toString());

        Intent store = click(entries, 3);
        assertEquals(H5ActionbarWebViewActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(AppConstants.BOOK_CITY_URL, store.getStringExtra("url"));
        UserSession.setAccount(null);
    }
}
