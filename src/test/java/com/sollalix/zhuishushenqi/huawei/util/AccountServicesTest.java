package com.sollalix.zhuishushenqi.huawei.util;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.CodeTestActivity;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        User user = new User();
        user.setId("u1001");
        Account account = new Account();
        account.setToken("token-u1001");
        account.setUser(user);
        UserSession.setAccount(account);
    }

    @Test
    public void notificationCountsComeFromTheServerAndClearingReadsThem() throws Exception {
        NotifCountManager counts = NotifCountManager.getInstance(app);
        counts.refreshCounts(UserSession.getAccount());
        await(() -> counts.getImportantCount() == 2);
        assertEquals(1, counts.getUnimportantCount());
        assertEquals("1767254400000", UserSession.getLastReadImportantTime(app));

        counts.clearImportantNotif();
        await(() -> !"1767254400000".equals(UserSession.getLastReadImportantTime(app)));
        counts.refreshCounts(UserSession.getAccount());
        await(() -> counts.getImportantCount() == 0);
        assertEquals(1, counts.getUnimportantCount());
    }

    @Test
    public void debugScreenClearsTheDeviceAndItsTokenIsRefusedAfterwards() throws Exception {
        CodeTestActivity screen = Robolectric.buildActivity(CodeTestActivity.class).setup().get();
        screen.findViewById(R.id.clear_device_id).performClick();
        await(() -> screen.isFinishing());
        assertNull(UserSession.getAccount());

        assertFalse(ApiClient.getApi().clearDevice("token-u1001").isOk());
        assertEquals("TOKEN_INVALID", ApiClient.getApi().getPayBalance("token-u1001", true).getCode());
        assertTrue(ApiClient.getApi().getPayBalance("token-u1002", true).isOk());
    }
}
