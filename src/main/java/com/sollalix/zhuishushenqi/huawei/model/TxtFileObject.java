package com.sollalix.zhuishushenqi.huawei.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local TXT files on the shelf (uploaded over Wi-Fi or imported), kept by path.
 */
public final class TxtFileObject {
    private static final String KEY = "shelf_txt_files";

    private TxtFileObject() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    private static Set<String> paths() {
        return new HashSet<String>(prefs().getStringSet(KEY, new HashSet<String>()));
    }

    public static synchronized void add(BookFile file) {
        Set<String> paths = paths();
        paths.add(file.getFilePath());
        prefs().edit().putStringSet(KEY, paths).apply();
    }

    /**
     * Takes the file off the shelf; the file itself stays.
     */
    public static synchronized void remove(BookFile file) {
        Set<String> paths = paths();
        paths.remove(file.getFilePath());
        prefs().edit().putStringSet(KEY, paths).apply();
    }

    /**
     * Takes the file off the shelf and deletes it.
     */
    public static void delete(BookFile file) {
        remove(file);
        new File(file.getFilePath()).delete();
    }

    public static List<BookFile> getAll() {
        List<BookFile> files = new ArrayList<BookFile>();
        for (String path : paths()) {
            files.add(new BookFile(new File(path)));
        }
        return files;
    }
}
