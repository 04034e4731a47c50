/*
 * Gathers device and network facts as display strings: the first non-loopback IPv4 address, a
 * coarse network class label, the screen resolution and the telephony device id. Every method is
 * static and catches all exceptions, returning a fallback value ("" or the unknown label) instead
 * of throwing. The lazily created singleton holds no state, and its creation is not synchronized.
 */
package com.sollalix.zhuishushenqi.huawei.util.device;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class DeviceInfo {

	private static DeviceInfo instance;

	private DeviceInfo() { }

	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	// Returns the first non-loopback IPv4 address, or "" if none is found.
	public static String getLocalIpAddress() {
		try {
			// Interfaces and their addresses are scanned in the order the platform reports them,
			// so the first qualifying address across all interfaces is returned.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface ni = en.nextElement();
				Enumeration<InetAddress> en2 = ni.getInetAddresses();
				while (en2.hasMoreElements()) {
					InetAddress inet = en2.nextElement();
					if (!inet.isLoopbackAddress() && inet instanceof Inet4Address)	{
						return inet.getHostAddress().toString();
					}
				}
			}
		} catch (Exception e) { }
		return "";
	}


	public static String getNetworkType(Context ctx) {
		// The fallback label covers no active network, network types other than WIFI and MOBILE,
		// unlisted mobile subtypes, and any exception.
		String type = "未知";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (null == networkInfo) {
				type = "未知";
			} else if(networkInfo.getType()== ConnectivityManager.TYPE_WIFI) {
				type = "WIFI";
			} else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
				// Subtypes are TelephonyManager network type codes: for example 13 gives "4G", 3
				// gives "3G" and 1 gives "2G"; any other code keeps the fallback label.
				switch (networkInfo.getSubtype()) {
				case 13: type = "4G"; break;
				case 8:
				case 6:
				case 5:
				case 12:
				case 3: type = "3G"; break;
				case 1:
				case 2:
				case 4: type = "2G"; break;
				default: type = "未知"; break;
				}
			}
		} catch (Exception e) { /* ignore */ }
		return type;
	}

	public static String getScreenSize(Activity activity){
		String dm1="";
		try {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Formats the size as width*height in pixels, for example "1080*1920"; stays "" if
			// reading the display throws.
			dm1 =  dm.widthPixels+"*"+dm.heightPixels;
		} catch (Exception e) { }
		return dm1;
	}

	public static String getDeviceId2(Context activity) {
		String id = "";
		try {
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			// If the service lookup or this call throws, "" is returned.
			id = tm.getDeviceId();
		} catch (Exception e) { }
		return id;
	}
	
}
