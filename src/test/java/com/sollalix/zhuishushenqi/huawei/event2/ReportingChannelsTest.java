package com.sollalix.zhuishushenqi.huawei.event2;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.db.BookClickRecord;
import com.sollalix.zhuishushenqi.huawei.errorlog.ErrorLogParam;
import com.sollalix.zhuishushenqi.huawei.errorupload.ErrorLogUploader;
import com.sollalix.zhuishushenqi.huawei.model.ShareContent;
import com.sollalix.zhuishushenqi.huawei.request.share.ShareImageManager;
import com.sollalix.zhuishushenqi.huawei.request.upload.AppLogUploader;
import com.sollalix.zhuishushenqi.huawei.util.BookClickRecorder;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportingChannelsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void queuedEventsAndReadingSamplesAreSentSignedAndThenForgotten() throws Exception {
        // the start's own upload of the queues (before its install report) is over
        await(() -> server.collection("appinstall").size() == 1);
        UserSession.report(app, "7", "u1001", "shelf", new HashMap<String, String>());
        MyApplication.readingBehaviorList.add("{\"book\":\"b001\",\"seconds\":30}");
        MyApplication.uploadQueued();
        await(() -> MyApplication.pendingEvents.isEmpty() && MyApplication.readingBehaviorList.isEmpty());
        assertEquals("shelf", server.collection("appevent").get(0).getAsJsonObject().get("label").getAsString());
        assertEquals(1, server.collection("reading-behavior").size());
    }

    @Test
    public void batchWhoseSignTheWarehouseRefusesStaysQueued() throws Exception {
        server.document("warehouse").addProperty("app_secret", "another secret");
        UserSession.report(app, "7", "u1001", "shelf", null);
        MyApplication.uploadQueued();
        Thread.sleep(500);
        await(() -> true);
        assertEquals(0, server.collection("appevent").size());
        assertEquals(1, MyApplication.pendingEvents.size());
    }

    @Test
    public void startReportsTheInstalledAppsAndAppLogsAreAccepted() throws Exception {
        await(() -> server.collection("appinstall").size() == 1);
        JsonObject report = server.collection("appinstall").get(0).getAsJsonObject();
        assertEquals(UserSession.getUserId(), report.get("user_id").getAsString());

        AppLogUploader.submitLog("[{\"level\":\"info\",\"text\":\"opened shelf\"}]");
        await(() -> server.collection("log-applog").size() == 1);
    }

    @Test
    public void bookClickIsSentOnceADay() throws Exception {
        new BookClickRecorder(app, "b002").sendClickRecord();
        await(() -> BookClickRecord.getBookClickRecords("b002").size() == 1);
        assertTrue(BookClickRecord.getBookClickRecords("b002").get(0).isSendStatus());
        new BookClickRecorder(app, "b002").sendClickRecord();
        await(() -> true);
        assertEquals(1, server.collection("bookclicks").size());
        assertEquals(TimeUtil.formatDate(new java.util.Date()), server.collection("bookclicks").get(0).getAsJsonObject().get("date").getAsString());
    }

    @Test
    public void shareImageLinkNamesTheSharingUser() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<Object>();
        ShareImageManager.getInstance().requestShareImage("token-u1002", "&type=invite", new TaskListener() {
            @Override
            public void onResult(Object o) {
                result.set(o);
            }

            @Override
            public void onStart(Object o) {
                result.set(o);
            }
        });
        await(() -> result.get() != null);
        ShareContent content = (ShareContent) result.get();
        assertTrue(content.isOk());
        assertEquals("http://h5.reader.example/public/invite?inviter=u1002", content.getDoc().getUrl());
    }

    @Test
    public void errorLogReachesTheWarehouseWithVersionAndClient() throws Exception {
        ErrorLogParam.initErrorLogSystemParam(app, Robolectric.buildActivity(android.app.Activity.class).setup().get());
        ErrorLogParam.setBookId("b001");
        ErrorLogParam.setErrorType("chapter");
        ErrorLogUploader.upload();
        await(() -> server.collection("errors").size() == 1);
        JsonObject error = server.collection("errors").get(0).getAsJsonObject();
        assertEquals(UserSession.getAppVersion(app), error.get("appVersion").getAsString());
        assertTrue(error.toString().contains("b001"));
    }
}
