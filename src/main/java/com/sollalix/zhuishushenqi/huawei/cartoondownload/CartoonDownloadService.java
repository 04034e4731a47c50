/*
 * Started-only service that relays download commands to the shared CartoonDownloadManager. Extra
 * type 5, sent by CartoonDownloadActivity.startDownloadTasks, carries the task list plus the book
 * and toc ids. Type 3 sets the manager's cancel flag, and any other type does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

import java.util.ArrayList;

public class CartoonDownloadService extends Service {
    private CartoonDownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.downloadManager = CartoonDownloadManager.getInstance(this);
        DatabaseManager.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so commands arrive only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent; it goes straight to the base method.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getIntExtra("type", -1)) {
            case 3:
                this.downloadManager.setCancelled(true);
                break;
            case 5:
                ArrayList tasks = intent.getParcelableArrayListExtra("add_downtask");
                String bookId = intent.getStringExtra("bookid");
                String tocId = intent.getStringExtra("tocid");
                // The cancel flag is reset before the new batch starts, so a flag left by an
                // earlier type 3 is cleared.
                this.downloadManager.setCancelled(false);
                this.downloadManager.startDownload(tasks, bookId, tocId);
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
