/*
 * Keeps key/value settings in a properties file named "config" inside the app's private "config"
 * directory. Each write method loads the whole file, changes the loaded copy and writes all of it
 * back, so every call is a full read-modify-write and later calls see earlier ones. Read failures
 * are swallowed and write failures only printed, so a missing or unreadable file reads as empty
 * Properties.
 */
package com.sollalix.zhuishushenqi.huawei;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public final class ConfigStore
{
    private static ConfigStore instance = null;
    private Context context;

    /**
     * The Context from the first call is kept, and contexts passed on later calls are ignored.
     */
    public static ConfigStore getInstance(final Context context) {
        if (ConfigStore.instance == null) {
            (ConfigStore.instance = new ConfigStore()).context = context;
        }
        return ConfigStore.instance;
    }

    public final Properties load() {
        final Properties properties = new Properties();
        FileInputStream inStream = null;
        try {
            final File dir = this.context.getDir("config", 0);
            inStream = new FileInputStream(dir.getPath() + File.separator + "config");
            properties.load(inStream);
        }
        catch (Exception ex2) {}
        finally {
            if (inStream != null) {
                try {
                    inStream.close();
                }
                catch (Exception ex3) {}
            }
        }
        return properties;
    }

    private void store(final Properties properties) {
        FileOutputStream outStream = null;
        try {
            final File dir = this.context.getDir("config", 0);
            // Opening the stream truncates the file, so afterwards it holds exactly the passed
            // properties.
            final File file = new File(dir, "config");
            outStream = new FileOutputStream(file);
            properties.store(outStream, null);
            outStream.flush();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (outStream != null) {
                try {
                    outStream.close();
                }
                catch (Exception ex2) {}
            }
        }
    }

    public final void update(final Properties properties) {
        final Properties load = this.load();
        // Entries in the argument replace equal keys already on disk, and keys absent from the
        // argument are kept.
        load.putAll(properties);
        this.store(load);
    }

    public final void setValue(final String s, final String s2) {
        final Properties load = this.load();
        load.setProperty(s, s2);
        this.store(load);
    }

    public final void removeKeys(final String... array) {
        final Properties load = this.load();
        // Keys that are not present are skipped without error, and the file is rewritten even if
        // nothing changed.
        for (int i = 0; i < array.length; ++i) {
            load.remove(array[i]);
        }
        this.store(load);
    }
}
