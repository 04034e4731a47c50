/*
 * Sends a JSON batch of client events to a collection endpoint, using a signed query string.
 * upload builds the URL through buildSignedUrl and posts the JSON body with the HEADJSON method,
 * leaving the reply to UploadCallback. Exceptions are printed and swallowed.
 */
package com.sollalix.zhuishushenqi.huawei.event2;

import android.support.design.widget.TabLayout;
import android.util.Base64;

import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.AddBookResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class EventUploader {

	private static String UPLOAD_URL_FORMAT = "http://events.example:50210/v1.0.0/h/warehouse/appevent/client/batch/receive?timestamp=%s&rn=%s&sign_type=MD5&sign=%s";

	public static void upload(String jsonStr) {
		try {
			String url = buildSignedUrl(jsonStr);
			HttpClient.getInstance().request(HttpRequestMethod.HEADJSON, url, jsonStr, AddBookResponse.class, new UploadCallback());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String SIGN_CONTENT_FORMAT = "app_secret=YOUR_APP_SECRET&biz_content=%s&rn=%s&sign_type=MD5&timestamp=%s";

	private static String buildSignedUrl(String jsonStr) {
		String url = null;
		try {
			long t = System.currentTimeMillis();
			String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
			// Yields a six-digit number from 100000 to 999999: Math.random() in [0,1) maps to
			// [1,10), is multiplied by 100000, then truncated.
			String rn = ((int) ((Math.random() * 9 + 1) * 100000)) + "";
			// The timestamp and rn placed in the URL below are the same values signed here.
			String signContent = String.format(SIGN_CONTENT_FORMAT, jsonStr, rn, timeStamp);
			byte[] md5Db = com.arcsoft.hpay100.b.c.f(signContent);
			// URL-safe Base64 without padding lets the result sit in a query parameter; for
			// example, a 16-byte input gives 22 characters.
			String encoded = Base64.encodeToString(md5Db, Base64.URL_SAFE | Base64.NO_PADDING);
			encoded = encoded.replaceAll("\n", "").trim();
			url = String.format(UPLOAD_URL_FORMAT, timeStamp, rn, encoded);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null if any step threw, and upload then passes that null URL to HttpClient.
		return url;
	}

}
