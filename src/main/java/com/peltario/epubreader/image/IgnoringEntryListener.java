/*
 * An EntryListener whose onEntry does nothing, so a dispatched entry's stream is never read.
 */
package com.peltario.epubreader.image;

import com.peltario.epubreader.archive.ZipEntryDispatcher;

import java.io.InputStream;

public class IgnoringEntryListener implements ZipEntryDispatcher.EntryListener {
	public IgnoringEntryListener(String path) {
		super();
	}

	@Override
	public void onEntry(String path, InputStream input) {
	}
}
