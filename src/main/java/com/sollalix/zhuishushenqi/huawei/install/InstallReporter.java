/*
 * Sends a JSON install report to a fixed collection URL whose query carries a timestamp, a random
 * number and a signature. buildSignedBody fills the signing template with the body, the random
 * number and the timestamp, passes the result to an external routine, Base64-encodes the returned
 * bytes, and puts all three values into the URL. reportInstall then sends bodyJson to that URL
 * with a callback that ignores the reply.
 */
package com.sollalix.zhuishushenqi.huawei.install;

import android.support.design.widget.TabLayout;
import android.util.Base64;

import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.AddBookResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class InstallReporter
{
	private static String receiveUrl = "http://d.appinstall.example:50211/v1.0.0/h/warehouse/appinstall/client/batch/receive?timestamp=%s&rn=%s&sign_type=MD5&sign=%s";
	private static String secret = "YOUR_APP_SECRET";
	/**
	 * Built once when the class loads, so a later change to secret would not reach this template.
	 */
	private static String signTemplate = "app_secret=" + secret + "&biz_content=%s&rn=%s&sign_type=MD5&timestamp=%s";

	public static void reportInstall(String bodyJson)
	{
		try
		{
			String str = buildSignedBody(bodyJson);
			HttpClient.getInstance().request(HttpRequestMethod.HEADJSON,str,bodyJson,AddBookResponse.class,new EmptyInstallCallback());
		}catch(Exception e)
		{
			// Any failure while sending is only printed, and the caller is not told.
			e.printStackTrace();
		}
	}



	private static String buildSignedBody(String bodyJson)
	{
		String str = null;
		try
		{
			long now = System.currentTimeMillis();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date(now);
			// Formatted in the device's default time zone; the result contains a space and colons
			// and goes into the URL without encoding.
			String time = formatter.format(date);
			// Math.random() lies in [0,1), so 1+9r lies in [1,10) and the scaled, truncated value
			// is a six-digit number from 100000 to 999999; for example, r=0.5 gives 550000.
			String randomString = "" + (int)(100000.0D * (1.0D + 9.0D * Math.random()));
			// Arguments follow the template order biz_content, rn, timestamp, and the same time
			// and random values are reused in the URL below.
			String originString = String.format(signTemplate, bodyJson, randomString, time);
			byte[] ciperAry = com.arcsoft.hpay100.b.c.f(originString);
			// flags 9 = URL_SAFE | NO_PADDING
			String sign = Base64.encodeToString(ciperAry, 9).replaceAll("\n","").trim();
			str = String.format(receiveUrl, time, randomString, sign);
			return str;
		}catch(Exception e)
		{
			e.printStackTrace();
			// On any exception the method returns null, and reportInstall passes that value on as
			// the URL.
			str = null;
		}
		return str;
	}

}
