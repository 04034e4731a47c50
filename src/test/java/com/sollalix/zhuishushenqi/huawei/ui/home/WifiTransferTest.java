package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;
import com.sollalix.zhuishushenqi.huawei.reader.txt.ReaderTxtActivity;
import com.sollalix.zhuishushenqi.huawei.ui.WifiActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {
    private String address;

    /** A browser's request to the phone's transfer server: the answer's text. */
    private String request(String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.address + path).openConnection(Proxy.NO_PROXY);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.getOutputStream().write(body);
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            for (int read; (read = in.read()) != -1; ) {
                answer.write(read);
            }
        }
        return answer.toString("UTF-8");
    }

    private String form(String path, String name, String value) throws IOException {
        return request(path, "application/x-www-form-urlencoded", (name + "=" + URLEncoder.encode(value, "UTF-8")).getBytes(StandardCharsets.UTF_8));
    }

    /** What the page does to send a book: its name, then its content as a file of a form. */
    private String send(String name, String content) throws IOException {
        assertEquals("finish", form("/filename", "filename", name));
        String body = "--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + content + "\r\n--b0undary--\r\n";
        return request("/upload", "multipart/form-data; boundary=b0undary", body.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTxtBookSentFromABrowserLandsOnTheShelfAndOpensInTheTxtReaderAndThePageDeletesIt() throws Exception {
        HomeShelfFragment shelf = HomeShelfTest.openShelf();
        shelf.showOptionsDialog();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, Shadows.shadowOf(shelf.getActivity()).getNextStartedActivity()).setup().get();
        this.address = ((TextView) wifi.findViewById(R.id.wifi_address)).getText().toString();
        assertTrue(this.address.startsWith("http://127.0.0.1:"));
        assertTrue(request("/", null, null).contains("/transfer.js"));
        assertTrue(request("/transfer.js", null, null).contains("/upload"));

        String text = "第1章\n　　夜里起了风。\n";
        assertEquals("upload success", send("灯下.txt", text));
        assertEquals("[{\"name\":\"灯下.txt\",\"size\":" + text.getBytes(StandardCharsets.UTF_8).length + "}]", request("/files", null, null));
        assertEquals(text, request("/files/" + android.net.Uri.encode("灯下.txt"), null, null));
        // a file that is no TXT book is not kept
        assertEquals("upload success", send("cover.jpg", "JFIF"));
        assertFalse(new File(AppConstants.bookDirectory, "cover.jpg").exists());
        assertEquals(1, TxtFileObject.getAll().size());

        await(() -> HomeShelfTest.titles(shelf).contains("灯下.txt"));
        int position = HomeShelfTest.titles(shelf).indexOf("灯下.txt") + shelf.listView.getHeaderViewsCount();
        shelf.listView.performItemClick(null, position, position);
        Intent intent = Shadows.shadowOf(shelf.getActivity()).getNextStartedActivity();
        assertEquals(new File(AppConstants.bookDirectory, "灯下.txt").getAbsolutePath(), intent.getStringExtra("file_name"));
        assertEquals(ReaderTxtActivity.class.getName(), intent.getComponent().getClassName());
        ReaderTxtActivity reader = Robolectric.buildActivity(ReaderTxtActivity.class, intent).setup().get();
        await(() -> shows(reader.getWindow().getDecorView(), "第1章"));

        assertEquals("finish", form("/delete", "file_name", "灯下.txt"));
        assertEquals("[]", request("/files", null, null));
        assertFalse(new File(AppConstants.bookDirectory, "灯下.txt").exists());
        assertTrue(TxtFileObject.getAll().isEmpty());
    }
}
