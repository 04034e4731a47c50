package com.sollalix.zhuishushenqi.huawei.ui;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.event.ArrayEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Wi-Fi book transfer: while the screen is open the phone serves the transfer page (assets
 * index.html) at the address shown, to a browser on the same network. The books sent from it land
 * in AppConstants.bookDirectory and on the shelf; the page lists, downloads and deletes them.
 */
public class WifiActivity extends BaseActivity {
    private static final int PORT = 12345;
    private final AsyncHttpServer server = new AsyncHttpServer();
    private AsyncServerSocket socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        setTitleBarRes(R.string.wifi_title);
        // the name the page sends before each book's content
        String[] fileName = new String[1];
        this.server.get("/", new IndexPageHandler(this));
        this.server.get("/transfer.js", new AssetFileHandler(this, "transfer.js", "application/javascript"));
        this.server.get("/files", new BookListJsonHandler(this));
        for (BookFile file : com.arcsoft.hpay100.b.c.r()) {
            serveDownload(file);
        }
        this.server.post("/filename", new UploadFileNameHandler(this, fileName));
        this.server.post("/upload", new UploadHandler(this, fileName));
        this.server.post("/delete", new FileDeleteHandler(this));
        InetAddress host = wifiAddress();
        this.socket = AsyncServer.getDefault().listen(host, PORT, this.server.getListenCallback());
        if (this.socket == null) {
            // the port is taken: any free one
            this.socket = AsyncServer.getDefault().listen(host, 0, this.server.getListenCallback());
        }
        ((TextView) findViewById(R.id.wifi_address)).setText("http://" + host.getHostAddress() + ":" + this.socket.getLocalPort());
    }

    /**
     * The phone's address on its Wi-Fi network; the loopback address when it has none.
     */
    private InetAddress wifiAddress() {
        int ip = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        try {
            return ip == 0 ? InetAddress.getLoopbackAddress()
                    : InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    /**
     * The page's link to the book: /files/ and its name as the browser encodes it.
     */
    private void serveDownload(BookFile file) {
        this.server.get("/files/" + Pattern.quote(android.net.Uri.encode(file.getName())), new BookFileDownloadHandler(this, file));
    }

    /**
     * A book starts to arrive: one of the same name goes, the page can download the new one and
     * the shelf hears of it.
     */
    static void deleteExistingFile(final WifiActivity activity, final File file) {
        file.delete();
        activity.serveDownload(new BookFile(file));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post(new ArrayEvent(new String[]{file.getAbsolutePath()}));
            }
        });
    }

    static void writeChunk(WifiActivity activity, File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        this.socket.stop();
        super.onDestroy();
    }
}
