/*
 * Opens the archive at a path, walks its non-directory entries and gives each listener registered
 * for a matching name suffix its own stream over the entry. addHandler registers a listener under
 * a URL-decoded suffix. readEntries uses the registrations up, and its finally block closes the
 * archive and clears them, so every read needs fresh registrations. fetchEntry does both steps for
 * one suffix. An image listener whose entry is already extracted under the book's cache directory
 * gets the file Uri instead of a stream.
 */
package com.peltario.epubreader.archive;

import android.support.v7.app.e;
import android.text.TextUtils;
import android.util.Log;

import com.peltario.epubreader.image.ImageEntryListener;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryDispatcher {
    /**
     * Set by each readEntries call. When true, markup and metadata entries are dispatched too, and
     * cached images are read again from the archive.
     */
    private boolean includeAll;
    private List<Registration> handlers = new ArrayList<Registration>();
    private String zipPath;

    public ZipEntryDispatcher(final String zipPath) {
        super();
        this.zipPath = zipPath;
    }

    /**
     * The filter tests a lower-cased name, but the suffix match is case-sensitive: for
     * 'OEBPS/Images/Cover.JPG' the suffix 'Cover.JPG' matches and 'cover.jpg' does not. A null or
     * empty name gives an empty list.
     */
    private List<EntryListener> findHandlers(final String name) {
        final List<EntryListener> handlers = new ArrayList<EntryListener>();
        if (!TextUtils.isEmpty(name) && this.handlers.size() > 0) {
            final String s = name.toLowerCase();
            // markup and metadata entries are only dispatched when includeAll is set
            if (this.includeAll
                    || (!TextUtils.equals(s, "mimetype") && !s
                            .endsWith(".xml") && !s.endsWith(".xhtml")
                            && !s.endsWith(".html") && !s.endsWith(".opt")
                            && !s.endsWith(".css") && !s.endsWith(".ncx"))) {
                for (final Registration registration : this.handlers) {
                    if (name.endsWith(registration.suffix)) {
                        handlers.add(registration.handler);
                    }
                }
            }
        }
        return handlers;
    }

    public final void clearHandlers() {
        this.handlers.clear();
    }

    /**
     * Decoding lets an escaped href such as 'Images/my%20pic.jpg' match the raw entry name
     * 'Images/my pic.jpg'. URLDecoder also turns '+' into a space and throws
     * IllegalArgumentException on a malformed escape.
     */
    public final void addHandler(final String suffix,
            final EntryListener handler) {
        final Registration registration = new Registration();
        final String name = Charset.defaultCharset().name();
        String s;
        if (Charset.isSupported(name)) {
            s = name;
        } else {
            s = "UTF-8";
        }
        try {
            registration.suffix = URLDecoder.decode(suffix, s);
            registration.handler = handler;
            this.handlers.add(registration);
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Listeners must finish with their stream inside onEntry, because the archive is closed after
     * the loop. An IOException from opening the archive or from canonicalizing a cache path
     * propagates, yet the registrations are still cleared.
     */
    public final void readEntries(final boolean includeAll) throws IOException {
        this.includeAll = includeAll;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(this.zipPath);
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry zipEntry = entries.nextElement();
                if (!zipEntry.isDirectory()) {
                    final String name = zipEntry.getName();
                    final List<EntryListener> handlers = this
                            .findHandlers(name);
                    if (!handlers.isEmpty()) {
                        for (final EntryListener handler : handlers) {
                            if (handler != null) {
                                if (handler instanceof ImageEntryListener) {
                                    final String bookDir = ReaderApp.cacheDir
                                            + "/"
                                            + e.a_2.a(ReaderController.getInstance().filePath);
                                    final String pathName = bookDir + "/" + name;
                                    final File imageFile = new File(pathName);
                                    // an image already extracted to the cache is reused unless a full read is requested
                                    if (includeAll || !isInsideDir(new File(bookDir), imageFile)
                                            || !imageFile.exists()) {
										Log.d("jdoe", "分页==============++++=========");
                                        handler.onEntry(name,
                                                zipFile.getInputStream(zipEntry));
                                    } else {
                                        // Cache hit: the listener gets the extracted file's Uri
                                        // and never reads the archive.
                                        ImageEntryListener imageHandler = (ImageEntryListener) handler;
                                        imageHandler.applyUri(android.net.Uri.fromFile(new File(pathName)));
                                    }
                                } else {
                                    handler.onEntry(name,
                                            zipFile.getInputStream(zipEntry));
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
            this.handlers.clear();
        }
    }

    /**
     * Reads the entry whose name ends with the suffix to the listener at once; a file that cannot
     * be read gives none.
     */
    public final void fetchEntry(final String suffix, final EntryListener listener) {
        // Any handler added earlier is dispatched in this same read, then dropped with the rest.
        addHandler(suffix, listener);
        try {
            readEntries(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths are canonicalized, so '..' segments are resolved before the prefix test, and a
     * name such as '../x.png' is read from the archive. The added separator keeps '/cache/book2/x'
     * from passing as inside '/cache/book'.
     */
    private static boolean isInsideDir(final File dir, final File file)
            throws IOException {
        final String dirPath = dir.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath
                : dirPath + File.separator);
    }

    /**
     * Gets the entry name and a stream that can be used only during the call.
     */
    public interface EntryListener {
        void onEntry(String p0, InputStream p1);
    }

    final class Registration {
        String suffix;
        EntryListener handler;
    }
}
