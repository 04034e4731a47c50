/*
 * Handles a JSON array response: it reads iid from the first object and opens that book with a
 * BookOpenTask that finishes the activity afterwards.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ChapterIdResponseHandler extends com.a.a.a_2.a_3 {
	
	private ReaderRandomActivity activity;

	ChapterIdResponseHandler(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	public void a(String result, JSONArray jsonArray) {
		// An empty array does nothing, and the loading dialog stays as it is.
		if (jsonArray.length() > 0) {
			try {
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String iid = jsonObject.getString("iid");
				if (iid != null && iid.length() > 0) {
					// The task starts only while the loading dialog shows, but the two calls with
					// iid and result run either way. An empty iid or a JSONException, including a
					// missing iid key, shows a toast and dismisses the dialog.
					if (this.activity.loadingDialog.isShowing()) {
						new BookOpenTask(this.activity.loadingDialog, this.activity, true).start(new String[] { iid });
					}
					com.arcsoft.hpay100.b.c.e(this.activity, iid, result);
					com.arcsoft.hpay100.b.c.b(this.activity, iid);
				} else {
					ActivityStack.showToast(this.activity, "打开失败或暂时未开放");
					this.activity.loadingDialog.dismiss();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ActivityStack.showToast(this.activity, "打开失败或暂时未开放");
				this.activity.loadingDialog.dismiss();
			}
		}
	}

}
