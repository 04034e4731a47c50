package com.peltario.epubreader.pair;

import com.peltario.epubreader.render.BookStorage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Page offsets of each spine item as BookStorage keeps them: an array of arrays of numbers. */
public final class OffsetsJson {
    private final List<List<Integer>> offsets;

    private OffsetsJson(List<List<Integer>> offsets) {
        this.offsets = offsets;
    }

    public static OffsetsJson create(BookStorage storage, List<List<Integer>> offsets) {
        return new OffsetsJson(offsets);
    }

    public String toJson() throws JSONException {
        JSONArray chapters = new JSONArray();
        for (List<Integer> pages : this.offsets) {
            chapters.put(new JSONArray(pages));
        }
        return chapters.toString();
    }
}
