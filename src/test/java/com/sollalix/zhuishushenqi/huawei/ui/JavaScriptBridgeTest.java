package com.sollalix.zhuishushenqi.huawei.ui;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCMainActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.WebPagesTest;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptBridgeTest {

    /** The bridge of a page the discover tab opened, as the page calls it. */
    private static JavaScriptShareBridge pageBridge() {
        return (JavaScriptShareBridge) WebPagesTest.web(WebPagesTest.openDiscoverEntry("排行榜")).getJavascriptInterface("ZssqAndroidApi");
    }

    private static Intent jump(JavaScriptShareBridge bridge, String type, String target, String gender) {
        bridge.toJump("h5_click", type, target, "Title", gender);
        return nextStarted();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void pageCallsOpenTheScreensTheyNameAndSendItsEvents() throws Exception {
        UserSession.setAccount(null);
        JavaScriptShareBridge bridge = pageBridge();
        assertEquals("b001", jump(bridge, "c-bookdetail", "b001", "").getStringExtra("book_id"));
        Intent activity = jump(bridge, "c-activities", "https%3A%2F%2Fh5.reader.example%2Fact%3Fid%3D7", "");
        assertEquals(AdWebViewActivity.class.getName(), screen(activity));
        assertEquals("https://h5.reader.example/act?id=7", activity.getStringExtra("url"));
        assertEquals("Title", activity.getStringExtra("title"));
        // a ranking opens over the rankings list
        assertEquals("r01", jump(bridge, "c-rank", "r01", "").getStringExtra("rank_id"));
        assertEquals(BookRankListActivity.class.getName(), screen(nextStarted()));
        assertEquals(UGCMainActivity.class.getName(), screen(jump(bridge, "c-booklist", "all", "")));
        assertEquals("bl01", jump(bridge, "c-booklist", "bl01", "").getStringExtra("book_id"));
        assertEquals(BookCategoryActivity.class.getName(), screen(jump(bridge, "c-category", "all", "")));
        Intent category = jump(bridge, "c-category", "Fantasy", "female");
        assertEquals(BookCategoryListActivity.class.getName(), screen(category));
        assertEquals("female", category.getStringExtra("gender"));
        assertEquals(AudiobookCategoryActivity.class.getName(), screen(jump(bridge, "c-listenbook", "", "")));
        // charge and the monthly plan ask a signed-out reader to sign in first
        assertEquals(AuthLoginActivity.class.getName(), screen(jump(bridge, "c-charge", "", "")));
        bridge.openMonthlyPayment();
        assertEquals(AuthLoginActivity.class.getName(), screen(nextStarted()));

        signInAs("u1001");
        bridge.openMonthlyPayment();
        assertEquals(MonthlyPaymentActivity.class.getName(), screen(nextStarted()));
        UserSession.setAccount(null);

        bridge.upLoadH5Appevent("{\"event_code\":\"h5\",\"label\":\"rank-page\"}");
        await(() -> {
            for (JsonElement event : server.collection("appevent")) {
                if ("rank-page".equals(event.getAsJsonObject().get("label").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void callNamingAnUnknownActionOpensNothing() {
        UserSession.setAccount(null);
        assertNull(jump(pageBridge(), "c-unknown", "x", ""));
    }
}
