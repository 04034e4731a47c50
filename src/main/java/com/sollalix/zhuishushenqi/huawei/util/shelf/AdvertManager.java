/*
 * Keeps a context, an empty advert map keyed by integer, and a loaded flag that starts false; no
 * method shown here reads or changes them.
 */
package com.sollalix.zhuishushenqi.huawei.util.shelf;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.model.Advert;

import java.util.HashMap;
import java.util.Map;

public final class AdvertManager {

	private Context context;
	private Map<Integer, Advert> adverts;
	private boolean loaded;

	public AdvertManager(Context ctx) {
		context = ctx;
		adverts = new HashMap<Integer, Advert>();
		loaded = false;
	}

}
