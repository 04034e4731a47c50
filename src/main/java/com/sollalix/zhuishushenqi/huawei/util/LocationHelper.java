/*
 * Stores a network-type label, then copies the last known coordinates into shared static fields.
 * It reads GPS when that provider is enabled and the network provider otherwise. Any exception is
 * printed and swallowed, leaving earlier values in place.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.arcsoft.hpay100.b.c;

public final class LocationHelper
{
  /**
   * Stays -1.0 until a refresh finds a last known location.
   */
  public static double latitude = -1.0D;
  public static double longitude = -1.0D;

  public static void refreshLocation(Context context)
  {
    try
    {
      // A result of 1 stores "wifi" under that key; anything else stores "4G".
      if (c.s(context) == 1)
        c.g(context, "zhuishu_bi_netWork_type", "wifi");
      else
        c.g(context, "zhuishu_bi_netWork_type", "4G");

      LocationManager locationManager = (LocationManager)context.getSystemService("location");
      if (locationManager.isProviderEnabled("gps"))
      {
        Location lastKnownLocation = locationManager.getLastKnownLocation("gps");
        if (lastKnownLocation != null)
        {
          latitude = ((Location)lastKnownLocation).getLatitude();
          longitude = ((Location)lastKnownLocation).getLongitude();
        }
      }
      else
      {
        // Updates are requested every 1000 ms with zero minimum distance before the cached network
        // fix is read.
        locationManager.requestLocationUpdates("network", 1000L, 0.0F, new LocationUpdateListener());
        Location lastKnownLocation = locationManager.getLastKnownLocation("network");
        if (lastKnownLocation != null)
        {
          latitude = ((Location)lastKnownLocation).getLatitude();
          longitude = ((Location)lastKnownLocation).getLongitude();
        }
      }
    }
    catch (Exception e)
    {
     e.printStackTrace();
    }
  }
}
