package com.sollalix.zhuishushenqi.huawei.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    private static AudioReaderHistoryRecord history(String bookId, long updated) {
        AudioReaderHistoryRecord record = new AudioReaderHistoryRecord();
        record.setBookId(bookId);
        record.setChapterName("第一章");
        record.setUpdataTime(updated);
        return record;
    }

    private static DownloadChapterInfo chapter(String chapterId, int index, String status) {
        DownloadChapterInfo info = new DownloadChapterInfo();
        info.setTocId("toc");
        info.setChapterId(chapterId);
        info.setIndex(index);
        info.setChapterDnldStatus(status);
        return info;
    }

    @Test
    public void audioHistoryUpdateStripsQuotesAndMovesTheBookLast() {
        AudioReaderHistoryRecord.addReaderHistory(history("a", 1L));
        AudioReaderHistoryRecord.addReaderHistory(history("b", 2L));

        AudioReaderHistoryRecord.updateReaderHistory("a", "“第二章\"", 7, "03:10");

        List<AudioReaderHistoryRecord> all = AudioReaderHistoryRecord.getAllReaderHistory();
        assertEquals("b", all.get(0).getBookId());
        AudioReaderHistoryRecord updated = all.get(1);
        assertEquals("第二章", updated.getChapterName());
        assertEquals(7, updated.getTrack());
        assertEquals("03:10", updated.getLastTime());

        AudioReaderHistoryRecord.deleteOneHistory("a");
        assertNull(AudioReaderHistoryRecord.findHistory("a"));
    }

    @Test
    public void audioHistoryUpdateThatFailsChangesNothing() {
        AudioReaderHistoryRecord.addReaderHistory(history("a", 1L));

        AudioReaderHistoryRecord.updateReaderHistory("a", null, 7, "03:10");
        AudioReaderHistoryRecord.updateReaderHistory("missing", "第二章", 7, "03:10");

        List<AudioReaderHistoryRecord> all = AudioReaderHistoryRecord.getAllReaderHistory();
        assertEquals(1, all.size());
        assertEquals("第一章", all.get(0).getChapterName());
        assertEquals(0, all.get(0).getTrack());
    }

    @Test
    public void cartoonChapterSavedAgainIsUpdatedWithItsImages() {
        DownloadChapterInfo info = chapter("c1", 3, "2");
        info.setItemInfoList(Arrays.asList(new DownloadItemInfo("http://img/1.jpg", "0", "toc", 3, "c1")));
        DownloadChapterDao.getInstance().save(info);
        info.setChapterDnldStatus("7");
        DownloadChapterDao.getInstance().save(info);

        ArrayList<DownloadChapterInfo> stored = DownloadChapterDao.getInstance().findByTocId("toc");
        assertEquals(1, stored.size());
        assertEquals("7", stored.get(0).getChapterDnldStatus());
        assertEquals(1, stored.get(0).getItemInfoList().size());
        assertEquals("http://img/1.jpg", stored.get(0).getItemInfoList().get(0).imageUrl);
    }

    @Test
    public void cartoonSaveAllKeepsTheChaptersBeforeAFailure() {
        DownloadChapterDao.getInstance().saveAll(new ArrayList<>(Arrays.asList(chapter("c1", 0, "2"), null, chapter("c3", 2, "2"))));

        ArrayList<DownloadChapterInfo> stored = DownloadChapterDao.getInstance().findByTocAndStatus("toc", "2");
        assertEquals(1, stored.size());
        assertEquals("c1", stored.get(0).getChapterId());
    }
}
