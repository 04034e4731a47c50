package com.peltario.epubreader.dispatch;

import android.content.SharedPreferences;

import com.peltario.epubreader.pair.OffsetsJson;
import com.peltario.epubreader.render.BookStorage;

import java.util.List;

import org.json.JSONException;

/**
 * Writes the computed offsets as JSON to the book's preferences under "offsets". A JSONException
 * leaves any stored value unchanged.
 */
final class OffsetsCallback implements jedi.functional.a_2 {
	private final ChapterOffsetsTask task;
	private OffsetsCallback(ChapterOffsetsTask task) {
		this.task = task;
	}
	public static jedi.functional.a_2 create(ChapterOffsetsTask task) {
		return new OffsetsCallback(task);
	}
	@Override
	public final void a(Object offsets) {
		
		BookStorage storage = this.task.storage;
		SharedPreferences prefs = storage.getPreferences(this.task.bookPath);
		OffsetsJson json = OffsetsJson.create(storage, (List<List<Integer>>) offsets);
		
		try {
			BookStorage.putString(prefs, "offsets", json.toJson());
		} catch (JSONException e) {
		}
	}
}
