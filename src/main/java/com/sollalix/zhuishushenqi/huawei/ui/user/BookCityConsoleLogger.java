/*
 * Web chrome client that writes each JavaScript console message to the Android log under the
 * activity's tag, then returns whatever the default handling returns.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class BookCityConsoleLogger extends WebChromeClient
{
	BookCityConsoleLogger(H5ActionbarWebViewActivity activity)
	{

	}

	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage)
	{
		Log.i(H5ActionbarWebViewActivity.TAG, consoleMessage.message().toString());
		return super.onConsoleMessage(consoleMessage);
	}
}
