package com.sollalix.zhuishushenqi.huawei.api;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.onlineconfig.OnlineConfigLoader;
import com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.request.share.ShareImageManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private String storedParam(String key) {
        return app.getSharedPreferences("zs_online_param", 0).getString(key, null);
    }

    @Test
    public void startFetchesOnlineParamsAgainOnlyAfterTheyExpire() throws Exception {
        await(() -> "3".equals(storedParam("ad_splash_count_down_time")));
        assertEquals("Huawei", storedParam("game_center_disabled_at_channel"));

        server.document("params").addProperty("ad_splash_count_down_time", "7");
        AnalyticsTracker.ensureConfigLoaded(app);
        Thread.sleep(300);
        await(() -> true);
        assertEquals("3", storedParam("ad_splash_count_down_time"));

        OnlineParamsTask.lastSyncTime = String.valueOf(System.currentTimeMillis() - AppConstants.ONLINE_PARAMS_EXPIRE_TIME - 1000);
        AnalyticsTracker.ensureConfigLoaded(app);
        await(() -> "7".equals(storedParam("ad_splash_count_down_time")));
    }

    @Test
    public void onlineParamsThatFailedToComeAreAskedForAgain() throws Exception {
        await(() -> "3".equals(storedParam("ad_splash_count_down_time")));
        awaitOnlineConfig();
        server.document("params").addProperty("ad_splash_count_down_time", "7");
        ApiService.setDefaultApi("http://api073nwc.novelreader.example");
        server.setHostDown("api073nwc.novelreader.example", true);
        OnlineParamsTask.lastSyncTime = String.valueOf(System.currentTimeMillis() - AppConstants.ONLINE_PARAMS_EXPIRE_TIME - 1000);
        AnalyticsTracker.ensureConfigLoaded(app);
        await(() -> !ApiService.getApiHost().contains("api073nwc"));
        await(() -> {
            AnalyticsTracker.ensureConfigLoaded(app);
            return "7".equals(storedParam("ad_splash_count_down_time"));
        });
    }

    /** The host pool as it is now (request threads replace it). */
    private static java.util.List<String> pool() {
        return java.util.Arrays.asList(RootUrlPool.rootUrls.toArray(new String[0]));
    }

    /** Asks for the online config once more and waits for its pool (the start's own request may land before or after it). */
    private static void awaitOnlineConfig() throws Exception {
        String marker = "http://not-in-the-config.example";
        RootUrlPool.rootUrls.add(marker);
        OnlineConfigLoader.fetchOnlineConfig();
        // the callback replaces the pool on a request thread: wait for the whole new pool
        await(() -> !RootUrlPool.rootUrls.contains(marker) && pool().size() == server.document("config").getAsJsonArray("remoteUrl").size());
    }

    @Test
    public void theOnlineConfigReplacesTheHostPool() throws Exception {
        com.google.gson.JsonArray hosts = new com.google.gson.JsonArray();
        hosts.add("http://api.novelreader.example");
        hosts.add("http://api09ecx7.novelreader.example");
        server.document("config").add("remoteUrl", hosts);
        java.util.List<String> expected = java.util.Arrays.asList("http://api.novelreader.example", "http://api09ecx7.novelreader.example");
        // the start's own request may answer after this one, with the pool before the change
        await(() -> {
            if (!pool().equals(expected)) {
                OnlineConfigLoader.fetchOnlineConfig();
            }
            return pool().equals(expected);
        });
    }

    @Test
    public void homeShowsTheServersNoticeFromTheOnlineConfig() throws Exception {
        server.document("config").addProperty("serverError", "服务器维护中");
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("服务器维护中", message.getText().toString());
    }

    @Test
    public void startHostThatFailsIsLeftForTheNextOne() throws Exception {
        awaitOnlineConfig();
        // the start picks any host the app ships with, one past the config's first entries too
        ApiService.setDefaultApi("http://api073nwc.novelreader.example");
        server.setHostDown("api073nwc.novelreader.example", true);
        try {
            ApiClient.getApi().getTopicCount("b001");
            fail("a down host must fail");
        } catch (IOException expected) {
        }
        assertTrue(!ApiService.getApiHost().contains("api073nwc"));
        assertEquals(2, ApiClient.getApi().getTopicCount("b001").getCount());
    }

    @Test
    public void asyncRequestToAFailingHostMovesThePoolOn() throws Exception {
        awaitOnlineConfig();
        ApiService.setDefaultApi("http://api02u58f.novelreader.example");
        server.setHostDown("api02u58f.novelreader.example", true);
        final AtomicReference<Object> error = new AtomicReference<Object>();
        ShareImageManager.getInstance().requestShareImage("token-u1001", null, new TaskListener() {
            @Override
            public void onResult(Object o) {
            }

            @Override
            public void onStart(Object o) {
                error.set(o);
            }
        });
        await(() -> error.get() != null);
        assertTrue(error.get() instanceof HttpError);
        assertTrue(!ApiService.getApiHost().contains("api02u58f"));
    }
}
