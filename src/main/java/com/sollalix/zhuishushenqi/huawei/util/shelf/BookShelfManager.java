/*
 * Wraps shelf data for callers: builds an AdvertManager and a BookShelfStore from the given
 * context and hands shelf loading and counting to the store. getShelves returns the store's list
 * directly.
 */
package com.sollalix.zhuishushenqi.huawei.util.shelf;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.model.BookShelf;

import java.util.List;

public final class BookShelfManager {

	private Context context;
	private AdvertManager advertManager;
	private BookShelfStore shelfStore;

	/**
	 * Constructor
	 */
	public BookShelfManager(Context ctx) {
		context = ctx;
		advertManager = new AdvertManager(context);
		shelfStore = new BookShelfStore(context);
	}

	public final List<BookShelf> getShelves(boolean sortcate) {
		List<BookShelf> shelves = shelfStore.loadShelves();
		shelves.isEmpty();
		return shelves;
	}

	public final int getShelfCount() {
		return shelfStore.countShelves();
	}

}
