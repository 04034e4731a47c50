package cn.evrorio.analysis;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    @After
    public void defaultUploadMode() {
        Config.uploadMode = 0;
    }

    private static long failedUploads() {
        return ShadowLog.getLogsForTag("TestinAnalysis").stream().filter(log -> "no analytics server set".equals(log.msg)).count();
    }

    @Test
    public void anUploadThatFailsWhileFailedRecordsAreDroppedLetsTheNextUploadRun() {
        Config.uploadMode = 1;
        EventManager events = ReflectionHelpers.callConstructor(AnalyticsCore.class, ClassParameter.from(Context.class, RuntimeEnvironment.getApplication())).events;
        events.trackValue("vipChargeCount", 1d);
        events.flush();
        events.trackValue("vipChargeCount", 1d);
        events.flush();
        assertEquals(2, failedUploads());
    }
}
