package com.peltario.epubreader.render;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import jedi.option.None;
import jedi.option.Option;
import jedi.option.Some;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * What the reader keeps of each book file, in preferences of their own named by the file's path:
 * the page offsets of its spine items ("offsets"), counted for the layout in use.
 */
public final class BookStorage {
    /** Pictures are read whole into memory before they are decoded. */
    public static boolean bufferImageStreams = true;

    private final Context context;

    public BookStorage(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences(String bookPath) {
        return this.context.getSharedPreferences("epub_" + android.support.v7.app.e.a_2.a(bookPath), Context.MODE_PRIVATE);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** The kept offsets of each spine item, None when there are none or they cannot be read. */
    public Option<List<List<Integer>>> getOffsets(String bookPath) {
        String json = getPreferences(bookPath).getString("offsets", null);
        if (json == null) {
            return new None<List<List<Integer>>>();
        }
        try {
            JSONArray chapters = new JSONArray(json);
            List<List<Integer>> offsets = new ArrayList<List<Integer>>();
            for (int i = 0; i < chapters.length(); i++) {
                JSONArray pages = chapters.getJSONArray(i);
                List<Integer> chapter = new ArrayList<Integer>();
                for (int j = 0; j < pages.length(); j++) {
                    chapter.add(pages.getInt(j));
                }
                offsets.add(chapter);
            }
            return new Some<List<List<Integer>>>(offsets);
        } catch (JSONException e) {
            return new None<List<List<Integer>>>();
        }
    }
}
