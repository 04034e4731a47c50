/*
 * Handles the related-id response for RelateBookLoader. It records the key and builds a query of
 * at most 20 ids while filling the loader's bookIds, then starts FetchRelateTask with that query.
 * Any exception starts FallbackRelateTask with the original book id instead.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import org.json.JSONArray;
import org.json.JSONObject;

final class RelateIdsCallback extends com.a.a.a_2.a_3 {

	private RelateBookLoader owner;

	private String fallbackId;

	RelateIdsCallback(RelateBookLoader owner,
			String fallbackId) {
		this.owner = owner;
		this.fallbackId = fallbackId;
		
	}

	@Override
	public final void a(String key, JSONArray items) {
		try {
			owner.requestKey = key;
			StringBuilder query = new StringBuilder("?");
			// Example: three items give "?ids=a&ids=b&ids=c". The cap of 20 matches the length of
			// bookIds.
			for (int i = 0; i < items.length() && i < 20; ++i) {
				String bookId = ((JSONObject) items.get(i))
						.getString("");
				if (i == 0) {
					query.append("ids=" + bookId);
				} else {
					query.append("&ids=" + bookId);
				}

				owner.bookIds[i] = bookId;
			}
			owner.new FetchRelateTask()
					.start(new String[] { query.toString() });
		} catch (Exception e) {
			owner.new FallbackRelateTask().start(new String[] { fallbackId });
		}
	}
}
