package com.arcsoft.hpay100.b;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jedi.option.None;
import jedi.option.Option;
import jedi.option.Some;

import okhttp3.Response;

/**
 * The app's own helpers, kept under the name its callers use: preferences, online parameters,
 * files, device and text helpers.
 */
public final class c {
    /** The store that task.OnlineParamsTask fills with the online parameters. */
    private static final String ONLINE_PARAMS = "zs_online_param";

    private c() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- preferences: a(...) reads with a default, b(...) writes ----

    public static int a(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void b(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long a(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void b(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean a(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void b(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String f(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /**
     * A flag that is false until it is written.
     */
    public static boolean j(Context context, String key) {
        return a(context, key, false);
    }

    public static void g(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * An online parameter as stored by OnlineParamsTask, or def when it has none.
     */
    public static Object a(Context context, String key, Object def) {
        Object value = context.getSharedPreferences(ONLINE_PARAMS, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? def : value;
    }

    /**
     * Puts value into the editor under its own type; other objects are stored as their string.
     */
    public static void a(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
    }

    // ---- text ----

    /**
     * True for null, "" and the literal "null".
     */
    public static boolean g(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /**
     * text as an int, or def when it is not one.
     */
    public static int a(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The MD5 digest of the text's UTF-8 bytes.
     */
    public static byte[] f(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- request errors ----

    public static HttpError a(String url, IOException error) {
        return new HttpError(url, 0, error == null ? null : error.toString());
    }

    public static HttpError a(Response response) {
        return a(response.request().url().toString(), response);
    }

    public static HttpError a(String url, Response response) {
        return new HttpError(url, response.code(), response.message());
    }

    // ---- device ----

    /**
     * A stable id of this device.
     */
    public static String v(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whether the device is on Wi-Fi.
     */
    public static boolean t(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // ---- files ----

    /**
     * Whether external storage is mounted.
     */
    public static boolean p() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean E(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Total size in bytes of a file, or of all files under a directory.
     */
    public static long e(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += e(child);
            }
        }
        return size;
    }

    /**
     * Makes the directory, with its parents, when it is missing.
     */
    public static void x(String path) {
        new File(path).mkdirs();
    }

    /**
     * Deletes a directory with everything under it (or a single file).
     */
    public static void y(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Copies a file, or a directory with everything under it, from source to target.
     */
    public static void m(String source, String target) {
        try {
            copy(new File(source), new File(target));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            target.mkdirs();
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    // ---- queued uploads ----

    /**
     * Forgets the saved copy of the queued events and reading samples once an upload was accepted.
     */
    public static void t() {
        com.sollalix.zhuishushenqi.huawei.MyApplication.getInstance().deleteFile(QUEUED_UPLOADS);
    }

    /**
     * Whether values of the type go into a JSON document as they are (text, numbers, booleans),
     * which is all ErrorLogUploader's pass-through conversion can take.
     */
    public static boolean a(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Boolean.class || Number.class.isAssignableFrom(type);
    }

    /** File (app private) that keeps the queued uploads across a process end. */
    public static final String QUEUED_UPLOADS = "queued_uploads";

    // ---- search ----

    /**
     * Keeps the object (Serializable) in the file name of the directory dir, which is made when
     * missing; failures are printed.
     */
    public static void a(Object object, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name)))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * What a(Object, dir, name) kept there, or null when there is none or it cannot be read.
     */
    public static Object l(String dir, String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The screen a search keyword opens instead of a search: an in-app link ("type:value" of a
     * type the app knows), or null for any other keyword.
     */
    public static Intent b(String keyword, Context context) {
        if (keyword == null || keyword.indexOf(':') < 0) {
            return null;
        }
        try {
            return new InsideLinkIntent(context, keyword);
        } catch (UnImplementException e) {
            return null;
        }
    }

    // ---- dialogs ----

    /**
     * Whether the device has a network connection.
     */
    public static boolean u(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the platform can put the action bar's items into a bar of their own on narrow
     * screens (Window.setUiOptions, from Android 4.0).
     */
    public static boolean shouldSplitActionBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    // ---- blocks ----

    /**
     * A count as lists show it: as it is below ten thousand, else in ten thousands with one
     * decimal ("12.3万").
     */
    public static String d(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1f万", count / 10000f);
    }

    /**
     * dp as pixels of the device's screen.
     */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether lists leave out the divider above their footers (KitKat and later draw one).
     */
    public static boolean m() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    /**
     * An answer's text without its markup: each book it cites ({{type:book,id:..,title:..}})
     * stands as its title in 《》.
     */
    public static String i(String answer) {
        if (answer == null) {
            return "";
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\{\\{(.+?)\\}\\}").matcher(answer);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            String title = "";
            for (String part : matcher.group(1).split(",")) {
                if (part.startsWith("title:")) {
                    title = "《" + part.substring("title:".length()) + "》";
                }
            }
            matcher.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(title));
        }
        matcher.appendTail(text);
        return text.toString();
    }

    /**
     * The book was put on the shelf: the signed-in user's shelf on the server follows.
     */
    public static void f(Context context, String bookId) {
        syncShelf();
    }

    /**
     * The book was taken off the shelf: the signed-in user's shelf on the server follows.
     */
    public static void g(Context context, String bookId) {
        syncShelf();
    }

    private static void syncShelf() {
        if (com.sollalix.zhuishushenqi.huawei.util.UserSession.isLoggedIn()) {
            com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity.uploadBookShelf(com.sollalix.zhuishushenqi.huawei.util.UserSession.getToken());
        }
    }

    // ---- dialogs ----

    /**
     * The largest centred circle of the bitmap, transparent around it.
     */
    public static Bitmap a(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return circle;
    }

    // ---- pay ----

    /**
     * The MD5 of the text in lower-case hex (the SMS billing's order sign).
     */
    public static String p(String text) {
        return android.support.v7.app.e.a_2.a(text);
    }

    // ---- links ----

    /**
     * The screen's width and height in pixels.
     */
    public static int[] r(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * A picture no wider than the screen: a wider one is scaled down to the screen's width.
     */
    public static Bitmap a(Bitmap bitmap, Context context) {
        int width = r(context)[0];
        if (bitmap.getWidth() <= width) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
    }

    /**
     * The view laid out at the given size and drawn into a bitmap of that size.
     */
    public static Bitmap a(android.view.View view, int width, int height) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---- profile ----

    /** The request code of a picture picked for the avatar. */
    public static final int PICK_PHOTO = 3021;

    /**
     * Lets the user pick a picture (the answer comes to the activity's onActivityResult).
     */
    public static void b(android.app.Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
    }

    // ---- bookhelp ----

    /**
     * A word count as cards show it, as d shows counts.
     */
    public static String c(int count) {
        return d(count);
    }

    /**
     * The search tracker's label of a search: the app's channel and whether it found nothing
     * ("1") or something ("0").
     */
    public static String c(Context context, String empty) {
        return com.sollalix.zhuishushenqi.huawei.util.UserSession.getChannel(context) + "_" + empty;
    }

    /**
     * Whether lists scroll smoothly to a position (Honeycomb and later).
     */
    public static boolean k() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    // ---- reader ----

    /**
     * The book's gid and nid on the easou source, from the query of its url; null when the url
     * names no gid.
     */
    public static String[] t(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        return uri.getQueryParameter("gid") == null ? null : new String[] {uri.getQueryParameter("gid"), uri.getQueryParameter("nid")};
    }
    // ---- reader: settings, pay, comments, end pages, adverts ----

    public static float a(Context context, String key, float def) {
        return prefs(context).getFloat(key, def);
    }

    public static void b(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    /**
     * The keys of the book's chapters bought on this device (chapter id to key); empty when none.
     */
    @SuppressWarnings("unchecked")
    public static java.util.HashMap<String, String> K(String bookId) {
        Object keys = l(com.sollalix.zhuishushenqi.huawei.AppConstants.cacheDir, "keys_" + bookId);
        return keys instanceof java.util.HashMap ? (java.util.HashMap<String, String>) keys : new java.util.HashMap<String, String>();
    }

    public static void K(String bookId, java.util.Map<String, String> keys) {
        a(new java.util.HashMap<String, String>(keys), com.sollalix.zhuishushenqi.huawei.AppConstants.cacheDir, "keys_" + bookId);
    }

    /** The keys a locked chapter is read with: those bought (K). */
    public static java.util.HashMap<String, String> I(String bookId) {
        return K(bookId);
    }

    /** The keys a free chapter is read with besides its own: those bought (K). */
    public static java.util.HashMap<String, String> F(String bookId) {
        return K(bookId);
    }

    /** The book's chapters kept on the device are deleted. */
    public static void d(android.app.Activity activity, String bookId) {
        y(com.sollalix.zhuishushenqi.huawei.AppConstants.bookDir + File.separator + bookId);
    }

    /** The recommendation service's query: count books related to the book, for this device. */
    public static String a(Context context, int count, String bookId) {
        return "bid=" + bookId + "&num=" + count + "&gid=" + v(context);
    }

    /** The network's kind for the ad networks: 1 Wi-Fi, 2 mobile, 0 none. */
    public static int s(Context context) {
        return t(context) ? 1 : u(context) ? 2 : 0;
    }

    /** The mobile operator's code (MCC and MNC), "" without one. */
    public static String n(Context context) {
        android.telephony.TelephonyManager manager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null || manager.getNetworkOperator() == null ? "" : manager.getNetworkOperator();
    }

    // ---- local txt ----

    /**
     * A local text file, line by line: as UTF-8 when its start is valid UTF-8, else as GB18030 (GBK),
     * which most other Chinese text files are written in.
     */
    public static java.io.BufferedReader A(String path) throws IOException {
        byte[] head = new byte[4096];
        int length;
        try (InputStream in = new FileInputStream(path)) {
            length = Math.max(0, in.read(head));
        }
        boolean utf8 = !StandardCharsets.UTF_8.newDecoder()
                .decode(java.nio.ByteBuffer.wrap(head, 0, length), java.nio.CharBuffer.allocate(length), false).isError();
        return new java.io.BufferedReader(new java.io.InputStreamReader(new FileInputStream(path),
                utf8 ? StandardCharsets.UTF_8 : java.nio.charset.Charset.forName("GB18030")));
    }

    /**
     * The items as a list.
     */
    public static <T> java.util.List<T> a(T[] items) {
        return java.util.Arrays.asList(items);
    }

    /**
     * Downloads an app's apk (the promoted apps) through the system's download manager, which
     * shows title and progress in the notifications.
     */
    public static void a(String url, Context context, String title) {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(url)).setTitle(title)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * The books sent over Wi-Fi: the files of AppConstants.bookDirectory.
     */
    public static java.util.List<com.sollalix.zhuishushenqi.huawei.db.BookFile> r() {
        java.util.List<com.sollalix.zhuishushenqi.huawei.db.BookFile> books = new java.util.ArrayList<com.sollalix.zhuishushenqi.huawei.db.BookFile>();
        File[] files = new File(com.sollalix.zhuishushenqi.huawei.AppConstants.bookDirectory).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            books.add(new com.sollalix.zhuishushenqi.huawei.db.BookFile(files[i]));
        }
        return books;
    }

    /**
     * The book sent over Wi-Fi under this name; null when there is none.
     */
    public static File C(String name) {
        for (com.sollalix.zhuishushenqi.huawei.db.BookFile book : r()) {
            if (book.getName().equals(name)) {
                return new File(book.getFilePath());
            }
        }
        return null;
    }

    /**
     * The folder dir, made when missing.
     */
    public static String D(String dir) {
        new File(dir).mkdirs();
        return dir;
    }

    // ---- epub reader ----

    /** The value as an Option: None for null. */
    public static <T> Option<T> a(T value) {
        return value == null ? new None<T>() : new Some<T>(value);
    }

    /** The value as an Option, as a(value). */
    public static <T> Option<T> b(T value) {
        return a(value);
    }

    /** A picture's size made to fit the screen, its sides kept in proportion. */
    public static android.util.Pair<Integer, Integer> b(int width, int height) {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        float scale = Math.min(1f, Math.min(metrics.widthPixels / (float) Math.max(1, width), metrics.heightPixels / (float) Math.max(1, height)));
        return new android.util.Pair<Integer, Integer>(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
    }

    /** Pixels as scaled pixels (sp). */
    public static float b(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Scaled pixels (sp) as pixels. */
    public static float c(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int c(Context context, int sp) {
        return (int) (c(context, (float) sp) + 0.5f);
    }

    /** Saves the stream as the file name in the directory; its Uri, null when it cannot be written. */
    public static android.net.Uri a(InputStream input, String dir, String name) {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            copy(input, out);
            return android.net.Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies the file to the path. */
    public static void a(File file, String target) {
        m(file.getPath(), target);
    }

    /** The bytes deciphered with the key (Base64) by the transformation, as UTF-8 text. */
    public static String a(byte[] bytes, String key, String mode) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(mode);
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(android.util.Base64.decode(key, android.util.Base64.DEFAULT), "AES"));
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    /** What a(bookId, sourceId, name, object) kept of the book's source, as c(bookId, sourceId, name). */
    public static Object d(String bookId, String sourceId, String name) {
        return c(bookId, sourceId, name);
    }

    /** The keys of the chapters bought, by chapter order (1 on), as H(bookId). */
    public static java.util.HashMap<Integer, String> G(String bookId) {
        return H(bookId);
    }

    /** The keys the monthly plan gave, as J(bookId). */
    public static java.util.HashMap<Integer, String> L(String bookId) {
        return J(bookId);
    }

    /** As b(bookId, keys). */
    public static void c(String bookId, java.util.Map<Integer, String> keys) {
        b(bookId, keys);
    }

    /** As e(bookId, keys). */
    public static void g(String bookId, java.util.Map<Integer, String> keys) {
        e(bookId, keys);
    }

    /** The name of a source type as the error reports give it (9 the official source). */
    public static String e(int sourceType) {
        switch (sourceType) {
            case 3:
                return "easou";
            case 6:
                return "ss";
            case 7:
                return "sogou";
            case 8:
                return "leidian";
            case 9:
                return "zhuishuvip";
            default:
                return "mix";
        }
    }

    /** The names in the directory, as f(dir). */
    public static java.util.ArrayList<String> g(File dir) {
        return f(dir);
    }

    /** The screen's height in pixels. */
    public static int h(Context context) {
        return r(context)[1];
    }

    /** The screen's width in pixels. */
    public static int i(Context context) {
        return r(context)[0];
    }

    // ---- comics ----

    /** The footer line of the comic pay view (CartoonBottomView); none is set. */
    public static String a;

    /** Where a comic's objects (its toc, its chapters' picture lists) are kept, by book and source. */
    private static String comicDir(String bookId, String sourceId) {
        return com.sollalix.zhuishushenqi.huawei.AppConstants.cacheDir + "cartoon" + File.separator + bookId + File.separator
                + (sourceId == null ? "" : sourceId + File.separator);
    }

    /** What a(bookId, sourceId, name, object) kept, or null. */
    public static Object c(String bookId, String sourceId, String name) {
        return l(comicDir(bookId, sourceId), name);
    }

    public static void a(String bookId, String sourceId, String name, Object object) {
        a(object, comicDir(bookId, sourceId), name);
    }

    /** The names of what is kept for the comic's source (its chapters' picture lists by link). */
    public static java.util.ArrayList<String> k(String bookId, String sourceId) {
        return f(new File(comicDir(bookId, sourceId)));
    }

    /** The chapters (their order) of the comic with downloaded pictures. */
    public static java.util.ArrayList<String> w(String bookId) {
        return f(new File(com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath.cartoonDirectory + bookId));
    }

    /** The names in the directory; none when it is missing. */
    public static java.util.ArrayList<String> f(File dir) {
        java.util.ArrayList<String> names = new java.util.ArrayList<String>();
        String[] list = dir.list();
        if (list != null) {
            names.addAll(java.util.Arrays.asList(list));
        }
        return names;
    }

    /** Deletes a file. */
    public static void z(String path) {
        new File(path).delete();
    }

    /** The comic's chapter keys by order (1 on) as the monthly plan gave them. */
    @SuppressWarnings("unchecked")
    public static java.util.HashMap<Integer, String> J(String bookId) {
        return (java.util.HashMap<Integer, String>) c(bookId, null, "keys_monthly");
    }

    /** The keys of the chapters bought. */
    @SuppressWarnings("unchecked")
    public static java.util.HashMap<Integer, String> H(String bookId) {
        return (java.util.HashMap<Integer, String>) c(bookId, null, "keys_bought");
    }

    /** The keys a VIP's free buys gave. */
    @SuppressWarnings("unchecked")
    public static java.util.HashMap<Integer, String> M(String bookId) {
        return (java.util.HashMap<Integer, String>) c(bookId, null, "keys_vip");
    }

    public static void h(String bookId, java.util.Map<Integer, String> keys) {
        a(bookId, null, "keys_vip", new java.util.HashMap<Integer, String>(keys));
    }

    public static void e(String bookId, java.util.Map<Integer, String> keys) {
        a(bookId, null, "keys_monthly", new java.util.HashMap<Integer, String>(keys));
    }

    public static void b(String bookId, java.util.Map<Integer, String> keys) {
        a(bookId, null, "keys_bought", new java.util.HashMap<Integer, String>(keys));
    }

    /** Reverses the items in place (a toc shown last chapter first). */
    public static void b(Object[] items) {
        java.util.Collections.reverse(java.util.Arrays.asList(items));
    }

    /** The colour the theme gives the attribute. */
    public static int a(Context context, int attr, int theme) {
        android.content.res.TypedArray array = context.obtainStyledAttributes(theme, new int[] {attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
}
