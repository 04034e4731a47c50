package com.sollalix.zhuishushenqi.huawei.reader;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.google.gson.JsonElement;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeakerSetting;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeechResourcePaths;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    @Before
    public void signedOutWithNothingCached() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.y(AppConstants.bookDir);
    }

    /** The reader the details screen's read button opens, its menu shown. */
    static ReaderActivity readWithMenu(String bookId) throws Exception {
        ReaderActivity reader = ReaderFeaturesTest.readFromDetails(bookId);
        tap(reader);
        return reader;
    }

    /** The reader reading aloud from its menu. */
    private static ReaderActivity readAloud(String bookId) throws Exception {
        ReaderActivity reader = readWithMenu(bookId);
        reader.findViewById(R.id.reader_ab_tts).performClick();
        return reader;
    }

    private static void tap(ReaderActivity reader) {
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 10, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 160, 10, 0));
    }

    /** Lets the speech go on, a second at a time, until the condition holds. */
    private static void speak(Callable<Boolean> until) throws Exception {
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return until.call();
        });
    }

    private static String firstLine(ChapterPage page) {
        return ((String[]) page.getLinesAndProgress()[0])[0];
    }

    @Test
    public void aChapterIsReadAloudPageByPageIntoTheNextChapterPausedResumedAndStopped() throws Exception {
        ReaderActivity reader = readAloud("b001");
        assertEquals(2, reader.readMode);
        assertEquals("The lantern was older than the road.", reader.ttsParts[0]);
        speak(() -> reader.getCurrentChapter().getPosition() == 1);
        assertEquals(firstLine(reader.getCurrentChapter()), reader.ttsParts[0]);

        tap(reader);
        assertEquals(View.VISIBLE, reader.ttsWidget.getVisibility());
        int line = reader.ttsIndex;
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(line, reader.ttsIndex);
        assertEquals(1, reader.getCurrentChapter().getPosition());
        reader.onBackPressed();
        assertEquals(View.GONE, reader.ttsWidget.getVisibility());

        speak(() -> reader.getCurrentChapter().getChapterIndex() == 1);
        assertEquals("Snow closed the pass behind her.", reader.ttsParts[0]);
        assertEquals(1, BookReadRecord.get("b001").getChapterIndex());
        tap(reader);
        reader.findViewById(R.id.tts_exit).performClick();
        assertEquals(0, reader.readMode);
        assertEquals(View.GONE, reader.ttsWidget.getVisibility());
        ChapterPage stopped = reader.getCurrentChapter();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(stopped, reader.getCurrentChapter());
    }

    @Test
    public void theNextPagesFirstLineFollowsAPagesLastLineAlsoAtAChaptersEnd() throws Exception {
        ReaderActivity reader = readAloud("b001");
        String next = firstLine(reader.pageBinders[2].page);
        speak(() -> reader.ttsIndex == reader.ttsParts.length - 1);
        assertEquals(next, reader.speechSynthesizer.getParameter("next_text"));
        speak(() -> reader.getCurrentChapter().isLastInChapter() && reader.ttsIndex == reader.ttsParts.length - 1);
        await(() -> "Snow closed the pass behind her.".equals(reader.speechSynthesizer.getParameter("next_text")));
    }

    @Test
    public void readingAloudEndsWithTheLastReadableChapterBeforeALockedOne() throws Exception {
        // the free chapter's one line: the locked chapter's page follows it as reading starts
        ReaderActivity reader = readAloud("b002");
        speak(() -> reader.readMode == 0);
        assertEquals(ReaderChapter.STATUS_LOCKED, reader.getCurrentChapter().getChapterStatus());

        // two lines: the locked page follows the last one as it is spoken
        for (JsonElement chapter : TestMyApplication.server.collection("chapters")) {
            if ("c002-1".equals(chapter.getAsJsonObject().get("_id").getAsString())) {
                chapter.getAsJsonObject().addProperty("body", "The seal on the letter was still warm.\nIt bore the guild's mark.");
            }
        }
        BookReadRecord record = BookReadRecord.get("b002");
        record.setReadPosition(0, 0);
        record.save();
        ReaderActivity again = readAloud("b002");
        assertEquals(2, again.ttsParts.length);
        speak(() -> again.readMode == 0);
        assertEquals(1, again.getCurrentChapter().getChapterIndex());
        assertEquals(ReaderChapter.STATUS_LOCKED, again.getCurrentChapter().getChapterStatus());
    }

    @Test
    public void theCountdownStopsReadingAloud() throws Exception {
        ReaderActivity reader = readAloud("b001");
        tap(reader);
        reader.findViewById(R.id.tts_time1).performClick();
        assertTrue(reader.speechSynthesizer.isSpeaking());
        reader.ttsWidget.remainingSeconds = 2;
        await(() -> reader.readMode == 0);
        assertEquals(View.GONE, reader.ttsWidget.getVisibility());
        assertEquals("5分钟", reader.ttsWidget.timeButtons[0].getText().toString());
        assertTrue(!reader.speechSynthesizer.isSpeaking());
    }

    @Test
    public void voicesAreAddedFromTheServersListReadWithAndListedAsTheUsersOwn() throws Exception {
        UserSession.setAccount(JsonUtils.fromJson("{\"token\":\"token-u1001\",\"user\":{\"_id\":\"u1001\"}}", Account.class));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File source = new File(SpeechResourcePaths.sourcePath);
        source.mkdirs();
        new File(source, "common.jet").createNewFile();
        new File(source, "xiaoyan.jet").createNewFile();
        ReaderActivity reader = readAloud("b001");
        tap(reader);
        AdapterView<?> cloudList = (AdapterView<?>) reader.findViewById(R.id.speaker_list_cloud);
        assertEquals(2, cloudList.getCount());
        cloudList.performItemClick(null, 1, 1);
        Intent more = Shadows.shadowOf(reader).getNextStartedActivity();
        SpeakerSetting voices = Robolectric.buildActivity(SpeakerSetting.class, more).setup().get();
        ListView list = (ListView) voices.findViewById(R.id.speaker_list);
        await(() -> list.getCount() == 4);
        list.performItemClick(null, 1, 1);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 3, 3);

        reader.onBackPressed();
        tap(reader);
        assertEquals(3, cloudList.getCount());
        cloudList.performItemClick(null, 0, 0);
        assertEquals("xiaoming", reader.speechSynthesizer.getParameter("voice_name"));
        assertEquals(2, reader.readMode);
        SeekBar speed = (SeekBar) reader.findViewById(R.id.tts_voice_speed);
        speed.setProgress(80);
        Shadows.shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals("80", reader.speechSynthesizer.getParameter("speed"));
        AdapterView<?> localList = (AdapterView<?>) reader.findViewById(R.id.speaker_list_local);
        reader.ttsWidget.localRadio.setChecked(true);
        localList.performItemClick(null, 0, 0);
        assertEquals("local", reader.speechSynthesizer.getParameter("engine_type"));
        speak(() -> reader.ttsIndex == 1);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        home.findViewById(R.id.topic_user).performClick();
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.user_convert_voice).performClick();
        SpeakerSetting own = Robolectric.buildActivity(SpeakerSetting.class, Shadows.shadowOf(centre).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ListView) own.findViewById(R.id.speaker_list)).getCount());
    }
}
