/*
 * Loads books related to a given book id and hands the result to a RelateBookCallback. loadRelated
 * compares a recommend rate from AnalyticsTracker with a random threshold kept under the
 * "BFD_RANDOM_RATE" key. When the rate is higher, ids are requested with a RelateIdsCallback,
 * which fills bookIds and starts FetchRelateTask. Otherwise FallbackRelateTask runs at once with
 * the plain book id. Both tasks end in callback.onRelateLoaded with the shared bookIds array.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.RelateBookRoot;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.DefaultRootTask;

import java.io.IOException;

public final class RelateBookLoader {

	private Context context;

	private RelateBookCallback callback;

	/**
	 * RelateIdsCallback writes up to 20 ids into this array. Slots past the ids it receives keep
	 * null or values from an earlier load, and the array goes to the callback as it is.
	 */
	String[] bookIds = new String[20];

	/**
	 * Both the success hook and the failure hook pass the RelateBookRoot to the callback, so the
	 * callback is reached either way.
	 */
	public final class FallbackRelateTask extends DefaultRootTask {

		private RelateBookLoader owner;

		public FallbackRelateTask() {
			super();
			this.owner = RelateBookLoader.this;
		}

		@Override
		protected final void onRootLoaded(Root root) {
			RelateBookRoot relateRoot = (RelateBookRoot) root;
			owner.callback.onRelateLoaded(relateRoot, owner.bookIds);
		}

		@Override
		protected final void onRootFailed(Root root) {
			RelateBookRoot relateRoot = (RelateBookRoot) root;
			owner.callback.onRelateLoaded(relateRoot, owner.bookIds);
		}
	}

	public final class FetchRelateTask extends BaseAsyncTask {

		private RelateBookLoader owner;

		public FetchRelateTask() {
			super();
			this.owner = RelateBookLoader.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			// Only the first parameter is used, as the query string.
			return fetchRelateBook((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			RelateBookRoot root = (RelateBookRoot) result;
			owner.callback.onRelateLoaded(root, owner.bookIds);
		}

		/**
		 * An IOException yields null, which onPostExecute then passes to the callback unchanged.
		 */
		private RelateBookRoot fetchRelateBook(String[] queries) {
			RelateBookRoot root;
			try {
				ApiClient.getInstance();
				root = ApiClient.getApi()
						.getRelateBooks(queries[0]);
			} catch (IOException e) {
				e.printStackTrace();
				root = null;
			}
			return root;
		}
	}

	/**
	 * Set by RelateIdsCallback from the key it receives; it stays null until then.
	 */
	String requestKey;

	/**
	 * Returns true when the related-id request path is taken and false when the fallback task is
	 * started directly.
	 */
	public final boolean loadRelated(String bookId) {
		boolean status = true;
		String[] param = { bookId };
		float fetchValue = AnalyticsTracker.getBfdRecommendRate(context);
		float defaultValue = com.arcsoft.hpay100.b.c.a(context,
				"BFD_RANDOM_RATE", 2.0F);
		// a stored rate of 2.0F means no random rate has been drawn yet
		if (defaultValue == 2.0F) {
			// Math.random returns a value in [0, 1), so once drawn, the threshold can never equal
			// the 2.0F marker again.
			defaultValue = (float) Math.random();
			com.arcsoft.hpay100.b.c.b(context, "BFD_RANDOM_RATE",
					defaultValue);
		}
		// Example: a rate of 0.3 with a threshold of 0.25 takes the related-id request, while a
		// rate of 0.3 with a threshold of 0.6 goes straight to the fallback.
		if (fetchValue > defaultValue) {
			com.a.a.a_2.a(context, "",
					com.arcsoft.hpay100.b.c.a(context, 20,
							bookId), new RelateIdsCallback(this, bookId));
		} else {
			new FallbackRelateTask().start(param);
			status = false;
		}
		return status;
	}

	/**
	 * A null key is lazily replaced with an empty string, so callers never get null.
	 */
	public final String getRequestKey() {
		if (requestKey == null)
			requestKey = "";
		return requestKey;
	}

	public RelateBookLoader(Context context,
			RelateBookCallback callback) {
		this.callback = callback;
		this.context = context;
	}

	public static abstract interface RelateBookCallback {

		public abstract void onRelateLoaded(
				RelateBookRoot relateBookRoot, String[] bookIds);
	}
}
