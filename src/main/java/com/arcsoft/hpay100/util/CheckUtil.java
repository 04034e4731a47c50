package com.arcsoft.hpay100.util;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * The app's helpers under the name some callers use; the ones that com.arcsoft.hpay100.b.c also
 * holds are called there.
 */
public final class CheckUtil {
    private CheckUtil() {
    }

    /**
     * The label that analytics events give reader background mode code (1 to 10).
     */
    public static String getReadModeName(int code) {
        return "mode" + code;
    }

    /**
     * Puts the book bookId on the shelf with what the app last learned of it (MyApplication's book
     * info, which the mystery book's task sets), and sends the shelf to the server when a user is
     * signed in.
     */
    public static void addBook(Context context, String bookId) {
        BookReadRecord.create(MyApplication.getInstance().getBookInfo());
        if (UserSession.isLoggedIn()) {
            HomeActivity.uploadBookShelf(UserSession.getToken());
        }
    }

    /**
     * Takes the book off the shelf, and off the signed-in user's shelf on the server.
     */
    public static void removeBook(Context context, String bookId) {
        BookReadRecord.deleteAndSync(bookId);
    }
}
