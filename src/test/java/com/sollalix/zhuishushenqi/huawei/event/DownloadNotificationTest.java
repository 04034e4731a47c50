package com.sollalix.zhuishushenqi.huawei.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {

    @Test
    public void tappingADownloadNotificationOpensTheDownloadsList() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, Shadows.shadowOf(app).getNextStartedActivity().getAction());
    }
}
