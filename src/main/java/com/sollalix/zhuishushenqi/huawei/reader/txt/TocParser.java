package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.text.TextUtils;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.LocalTxtToc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TocParser {

    /**
     * Patterns are tried in order and the first that yields any chapter wins. Group 1 becomes the
     * title; a 第…章 heading starts its line.
     */
    private static final String[] CHAPTER_PATTERNS = new String[]{"^\\s*(第.+章)", "(\\d{3})\\s"};

    /**
     * Returns a Toc whose host is the path. Any IOException while reading makes the result null.
     * An empty file yields an empty chapter array, with realChapter left untouched.
     */
    public static Toc parseToc(String path) {
        Toc toc = new Toc();
        toc.setHost(path);
        try {
            List list = loadCachedChapters(path);
            if (list == null || list.size() == 0) {
                String[] patterns = CHAPTER_PATTERNS;
                int length = patterns.length;
                for (int i = 0; i < length; i++) {
                    String regex = patterns[i];
                    BufferedReader reader = c.A(path);
                    list = new ArrayList();
                    Pattern pattern = Pattern.compile(regex);
                    int lastChapterLine = 0;
                    int charOffset = 0;
                    int lineIndex = 0;
                    while (true) {
                        String readLine = reader.readLine();
                        if (readLine == null) {
                            if (list.size() > 0) {
                                ChapterLink chapterLink3 = (ChapterLink) list.get(list.size() - 1);
                                chapterLink3.setTxtCharLength(charOffset - chapterLink3.getTxtCharOffset());
                                saveChapterCache(list, path);
                            }
                            reader.close();
                            break;
                        }
                        Matcher matcher = pattern.matcher(readLine);
                        // find() searches anywhere in the line, so the second pattern accepts any
                        // three digits followed by whitespace. A line such as "Part 123 begins"
                        // therefore gets the title "123".
                        if (matcher.find() && matcher.groupCount() > 0) {
                            if (list.size() > 0) {
                                ChapterLink chapterLink = (ChapterLink) list.get(list.size() - 1);
                                chapterLink.setTxtCharLength(charOffset - chapterLink.getTxtCharOffset());
                            }
                            ChapterLink chapterLink2 = new ChapterLink();
                            chapterLink2.setUnreadble(false);
                            chapterLink2.setTitle(matcher.group(1));
                            chapterLink2.setTxtLineOffset(lineIndex);
                            // Offsets skip line breaks: after the lines "abc" and "de", a heading
                            // on the third line gets line offset 2 and char offset 5.
                            chapterLink2.setTxtCharOffset(charOffset);
                            list.add(chapterLink2);
                            lastChapterLine = lineIndex;
                        }
                        // No heading within 2000 lines: this pattern does not fit the file
                        if (lineIndex - lastChapterLine > 2000) {
                            list = new ArrayList();
                            reader.close();
                            break;
                        }
                        charOffset = readLine.length() + charOffset;
                        lineIndex++;
                    }
                    if (list.size() != 0) {
                        break;
                    }
                }
            }
            // Fallback when neither the cache nor any pattern gave chapters; realChapter becomes
            // false only if at least one section was made.
            if (list == null || list.size() == 0) {
                list = splitIntoSections(path);
                if (list.size() > 0) {
                    toc.setRealChapter(false);
                }
            }
            toc.setChapters((ChapterLink[]) list.toArray(new ChapterLink[list.size()]));
        } catch (IOException e) {
            e.printStackTrace();
            toc = null;
        }
        return toc;
    }

    // Splits the text into numbered sections of about 5000 characters each
    private static List<ChapterLink> splitIntoSections(String path) throws IOException {
        BufferedReader reader = c.A(path);
        List<ChapterLink> chapterLinks = new ArrayList();
        int sectionIndex = 1;
        int charOffset = 0;
        int lineIndex = 0;
        while (true) {
            String readLine = reader.readLine();
            if (readLine == null) {
                break;
            }
            // A section starts on the first line, then each time the count passes another 5000.
            // With 3000-char lines, sections open at 0, 6000, 12000 and 15000.
            if (charOffset >= (sectionIndex - 1) * 5000 || lineIndex == 0) {
                if (chapterLinks.size() > 0) {
                    ChapterLink chapterLink = chapterLinks.get(chapterLinks.size() - 1);
                    chapterLink.setTxtCharLength(charOffset - chapterLink.getTxtCharOffset());
                }
                ChapterLink chapterLink2 = new ChapterLink();
                chapterLink2.setUnreadble(false);
                chapterLink2.setTitle("第" + sectionIndex + "节");
                chapterLink2.setTxtCharOffset(charOffset);
                chapterLink2.setTxtLineOffset(lineIndex);
                chapterLinks.add(chapterLink2);
                sectionIndex++;
            }
            lineIndex++;
            charOffset += readLine.length();
        }
        // The last section runs to the end of the file. An empty file returns an empty list and
        // writes no cache.
        if (chapterLinks.size() > 0) {
            ChapterLink chapterLink3 = chapterLinks.get(chapterLinks.size() - 1);
            chapterLink3.setTxtCharLength(charOffset - chapterLink3.getTxtCharOffset());
            saveChapterCache(chapterLinks, path);
        }
        reader.close();
        return chapterLinks;
    }

    /**
     * The text of a chapter that parseToc found: the file's lines from the chapter's first one until
     * its length is read (line breaks are not counted, as parseToc counts them).
     */
    public static String readChapter(String path, ChapterLink link) throws IOException {
        BufferedReader reader = c.A(path);
        try {
            // Reaches the chapter by skipping whole lines, so its line offset must be counted the
            // same way the scanners count it.
            for (int i = 0; i < link.getTxtLineOffset(); i++) {
                reader.readLine();
            }
            List<String> lines = new ArrayList<String>();
            int read = 0;
            String line;
            // Chapters begin and end on line boundaries, so the count lands on the stored length
            // exactly. For example, length 7 over lines "abc" and "defg" stops after both. A
            // length of 0 returns an empty string.
            while (read < link.getTxtCharLength() && (line = reader.readLine()) != null) {
                lines.add(line);
                read += line.length();
            }
            return TextUtils.join("\n", lines);
        } finally {
            reader.close();
        }
    }

    /**
     * Stores the list with the text file's current byte length. Write errors, including a path
     * without an extension, are printed and ignored, so parsing still succeeds without a cache.
     */
    private static void saveChapterCache(List<ChapterLink> list, String txtPath) {
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(new File(c.D(AppConstants.LOCAL_TOC_DIR), cacheFileName(txtPath))));
            LocalTxtToc localTxtToc = new LocalTxtToc(new File(txtPath).length(), list);
            objectOutputStream.writeObject(localTxtToc);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cached list is returned only when the stored byte length still equals the file's. A
     * mismatched cache file is deleted, and a missing file or any exception returns null, so
     * parseToc scans again.
     */
    private static List<ChapterLink> loadCachedChapters(String txtPath) {
        try {
            File file = new File(c.D(AppConstants.LOCAL_TOC_DIR), cacheFileName(txtPath));
            if (file.exists()) {
                ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file));
                LocalTxtToc localTxtToc = (LocalTxtToc) objectInputStream.readObject();
                objectInputStream.close();
                if (new File(txtPath).length() == localTxtToc.getTxtFileLength()) {
                    return localTxtToc.getChapterLinks();
                }
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * Strips the directories and the last extension: "books/novel.txt" gives "novel" and "a.b.txt"
     * gives "a.b". A name without a dot throws FileNotFoundException, which both cache methods
     * catch.
     */
    public static String cacheFileName(String txtPath) throws FileNotFoundException {
        String trim = txtPath.trim();
        txtPath = trim.substring(txtPath.lastIndexOf("/") + 1);
        int lastIndexOf = txtPath.lastIndexOf(".");
        if (lastIndexOf != -1) {
            return txtPath.substring(0, lastIndexOf);
        }
        throw new FileNotFoundException();
    }
}
