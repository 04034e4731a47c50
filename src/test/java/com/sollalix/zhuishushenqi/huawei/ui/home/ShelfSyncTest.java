package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.AccountEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShelfSyncTest {
    private HomeActivity home;

    @Before
    public void openHomeSignedOut() {
        UserSession.setAccount(null);
        ShadowDialog.reset();
        HomeShelfTest.shelve("b001", "The Lantern Road", 2000L);
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** u1001's shelf on the server holds b002. */
    private static void signIn() {
        User user = new User();
        user.setId("u1001");
        user.setGender("female");
        Account account = new Account();
        account.setToken("token-u1001");
        account.setUser(user);
        UserSession.setAccount(account);
        EventBus.getInstance().post(new AccountEvent(account));
    }

    private static Set<String> serverShelf() {
        Set<String> ids = new TreeSet<String>();
        for (JsonElement user : server.collection("users")) {
            if ("u1001".equals(((JsonObject) user).get("_id").getAsString())) {
                for (JsonElement id : (JsonArray) ((JsonObject) user).get("bookshelf")) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    private static AlertDialog syncDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.shelf_sync_merge) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static AlertDialog awaitSyncDialog() throws Exception {
        await(() -> syncDialog() != null);
        return syncDialog();
    }

    @Test
    public void mergingKeepsBothShelvesHereAndOnTheServer() throws Exception {
        signIn();
        awaitSyncDialog().findViewById(R.id.shelf_sync_merge).performClick();

        assertNotNull(BookReadRecord.getOnShelf("b001"));
        assertEquals("Salt and Iron", BookReadRecord.getOnShelf("b002").getTitle());
        await(() -> serverShelf().size() == 2);
        assertEquals(new TreeSet<String>(Arrays.asList("b001", "b002")), serverShelf());
    }

    @Test
    public void keepingTheServersShelfTakesOffWhatOnlyThisDeviceHad() throws Exception {
        signIn();
        awaitSyncDialog().findViewById(R.id.shelf_sync_remote).performClick();

        assertNull(BookReadRecord.getOnShelf("b001"));
        assertNotNull(BookReadRecord.getOnShelf("b002"));
        assertEquals(new TreeSet<String>(Collections.singleton("b002")), serverShelf());
    }

    @Test
    public void removingABookWhileSignedInRemovesItOnTheServer() throws Exception {
        BookReadRecord.deleteAndSync("b001");
        signIn();
        // this device's shelf is empty: it takes the server's without asking
        await(() -> BookReadRecord.getOnShelf("b002") != null);

        BookReadRecord.deleteAndSync("b002");

        await(() -> serverShelf().isEmpty());
        assertNull(syncDialog());
    }
}
