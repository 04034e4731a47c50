/*
 * Reads the system build.prop into a Properties table for key lookups, and separately starts a
 * Xiaomi OAuth request for the given activity. The request's future and the caller's AuthCallback
 * are passed to AuthTask, which is run in the background. An exception while building or starting
 * the request is swallowed, and this method then never calls the callback.
 */
package com.sollalix.zhuishushenqi.huawei.util.auth;

import android.app.Activity;
import android.os.Environment;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.xiaomi.account.openauth.XiaomiOAuthorize;
import com.xiaomi.account.openauth.f;
import com.xiaomi.account.openauth.i;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

@NBSInstrumented
public class XiaomiAuth {
	
	private final Properties props = new Properties();
	
	private XiaomiAuth() throws IOException {
		// Loads build.prop from the system root directory; if the file can't be opened or read,
		// the IOException propagates out of create().
		props.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
	}

	// The second argument is not used; missing properties always yield null.
	public final String getProp(String name, String defaultVal) {
		return props.getProperty(name, null);
	}

	public static XiaomiAuth create() throws IOException {
		return new XiaomiAuth();
	}
	
	public static void authorize(Activity activity, AuthCallback callback) {
		try {
			// Chains the app id, a redirect URL and an int array onto a XiaomiOAuthorize, then
			// passes the activity; the resulting future f<i> is what AuthTask consumes.
			f<i> future = new XiaomiOAuthorize().a(AppConstants.XIAOMI_APP_ID.longValue()).a("http://oauth.example").a(new int[] {1, 3}).a(activity);
			NBSAsyncTaskInstrumentation.execute(new AuthTask(future, callback));
		} catch (Exception e) { /* ignore */ }
	}
	
}
