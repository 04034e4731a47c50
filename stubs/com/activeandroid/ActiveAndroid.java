// Stand-in for ActiveAndroid (com.activeandroid), the ORM the app keeps its records with; no
// registry serves it. Written from its callers: initialize opens one SQLite database and creates a
// table for each @Table model of the app's package, and getDatabase hands that database out.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Table;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ActiveAndroid {
    public static final String DATABASE_NAME = "records.db";
    private static final int DATABASE_VERSION = 1;
    // What a class file holds when it carries @Table: found without loading every class.
    private static final String TABLE_DESCRIPTOR = "L" + Table.class.getName().replace('.', '/') + ";";

    private static SQLiteOpenHelper openHelper;

    private ActiveAndroid() {
    }

    /**
     * Opens the database of this application (closing one opened before) and creates the tables
     * of all models found under the application's package that do not exist yet.
     */
    public static synchronized void initialize(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final List<Class<? extends Model>> models = findModels(application.getClassLoader(), application.getPackageName());
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = new SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                for (Class<? extends Model> model : models) {
                    db.execSQL(TableInfo.of(model).getCreateSql());
                }
            }
        };
        openHelper.getWritableDatabase();
    }

    /**
     * The database opened by initialize. Throws IllegalStateException before initialize.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (openHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        return openHelper.getWritableDatabase();
    }

    private static List<Class<? extends Model>> findModels(ClassLoader loader, String packageName) {
        String root = packageName.replace('.', '/');
        List<String> classNames = new ArrayList<>();
        try {
            Enumeration<URL> locations = loader.getResources(root);
            while (locations.hasMoreElements()) {
                URL location = locations.nextElement();
                if ("file".equals(location.getProtocol())) {
                    File directory = new File(URLDecoder.decode(location.getPath(), "UTF-8"));
                    collectFromDirectory(directory, packageName, classNames);
                } else if ("jar".equals(location.getProtocol())) {
                    collectFromJar(((JarURLConnection) location.openConnection()).getJarFile(), root, classNames);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list the classes of " + packageName, e);
        }
        List<Class<? extends Model>> models = new ArrayList<>();
        for (String className : classNames) {
            try {
                Class<?> type = Class.forName(className, false, loader);
                if (Model.class.isAssignableFrom(type) && type.isAnnotationPresent(Table.class)) {
                    models.add(type.asSubclass(Model.class));
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be loaded here is no model of this build
            }
        }
        return Collections.unmodifiableList(models);
    }

    private static void collectFromDirectory(File directory, String packageName, List<String> classNames) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collectFromDirectory(file, packageName + "." + name, classNames);
            } else if (name.endsWith(".class") && hasTable(Files.readAllBytes(file.toPath()))) {
                classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
    }

    private static void collectFromJar(JarFile jar, String root, List<String> classNames) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            String name = entry.getName();
            if (name.startsWith(root + "/") && name.endsWith(".class")) {
                try (InputStream in = jar.getInputStream(entry)) {
                    if (hasTable(in.readAllBytes())) {
                        classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                    }
                }
            }
        }
    }

    private static boolean hasTable(byte[] classFile) {
        return new String(classFile, StandardCharsets.ISO_8859_1).contains(TABLE_DESCRIPTOR);
    }
}
