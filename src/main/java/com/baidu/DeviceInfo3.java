/*
 * Keeps device and app facts in static fields that init fills from a Context and simple getters
 * read back. init stores the context and probes the display metrics and screen diagonal. It then
 * looks up the status bar height through reflection on the framework's internal dimen class and
 * reads a system property. Last, it has AppVersionHelper copy the package's versionName into
 * deviceVersion. init must run before getScreenSize, which uses appContext; until then
 * deviceVersion reads "0" and statusBarHeight 0.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeviceInfo3
{
  public static int statusBarHeight;
  public static String deviceVersion = "0";
  public static Context appContext;
  
  public static String getDeviceVersion()
  {
    return deviceVersion;
  }
  
  public static int getStatusBarHeight()
  {
    return statusBarHeight;
  }
  
  // Screen diagonal in inches.
  public static double getScreenSize()
  {
    AppMethodBeat.i(6153);
    // appContext is set only by init, so calling this earlier fails with a NullPointerException.
    WindowManager windowManager = (WindowManager)appContext.getSystemService("window");
    Point point = new Point();
    try
    {
      // getRealSize fills in the full display size in pixels; if it throws, point stays at 0,0 and
      // the diagonal comes out as 0.
      windowManager.getDefaultDisplay().getRealSize(point);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
    // Pixels divided by dots per inch give inches per side, then Pythagoras: 1080 by 2400 pixels
    // at 400 dpi give 2.7 and 6.0 inches, and sqrt(7.29 + 36) is about 6.58.
    double diagonal = Math.sqrt(Math.pow(point.x / displayMetrics.xdpi, 2.0D) + Math.pow(point.y / displayMetrics.ydpi, 2.0D));
    AppMethodBeat.o(6153);
    return diagonal;
  }
  
  public static String setDeviceVersion(String version)
  {
    deviceVersion = version;
    return version;
  }
  
  public static void init(Context context)
  {
    AppMethodBeat.i(6140);
    appContext = context;
    Resources resources = context.getResources();
    try
    {
      // The metrics are read but not kept; a failure is only logged.
      int widthPixels = resources.getDisplayMetrics().widthPixels;
      int heightPixels = resources.getDisplayMetrics().heightPixels;
      float density = resources.getDisplayMetrics().density;
      getScreenSize();
    }
    catch (Exception e)
    {
      Logger.error("BBKCloud.DeviceInfo", "get Resource is null or getDisplaymetrics is null");
    }
    // Reset before the lookup so that a failed reflection call leaves 0 rather than an earlier
    // value.
    statusBarHeight = 0;
    try
    {
      // The status bar height comes from the framework's internal dimen resource.
      statusBarHeight = resources.getDimensionPixelSize((Integer)ReflectUtils3.getStaticFieldValue("com.android.internal.R$dimen", "status_bar_height"));
    }
    catch (Exception e)
    {
      Logger.error("BBKCloud.DeviceInfo", "Status Bar Height: get failed");
    }
    String productVersion = SystemPropertiesHelper.get("ro.vivo.product.version", null);
    if (productVersion != null) {
      try
      {
        // A value with fewer than three underscore-separated parts makes parts[2] throw, which the
        // catch prints and moves past.
        String[] parts = productVersion.split("_");
        String first = parts[0];
        String third = parts[2];
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    AppVersionHelper.loadAppVersion(context);
    AppMethodBeat.o(6140);
  }
  
  public static int identityInt(int value)
  {
    return value;
  }
  
  public static class AppVersionHelper
  {
    public static void loadAppVersion(Context context)
    {
      AppMethodBeat.i(6281);
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        try
        {
          // Flags 0 asks for no extra package data; a NameNotFoundException leaves deviceVersion
          // as it was.
          PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
          if (packageInfo != null)
          {
            DeviceInfo3.identityInt(packageInfo.versionCode);
            // versionName can be null, in which case deviceVersion becomes null too.
            DeviceInfo3.setDeviceVersion(packageInfo.versionName);
          }
        }
        catch (PackageManager.NameNotFoundException e)
        {
          e.printStackTrace();
        }
      }
      AppMethodBeat.o(6281);
    }
    
    public static String getDeviceVersionInfo()
    {
      AppMethodBeat.i(6286);
      String version = DeviceInfo3.getDeviceVersion();
      AppMethodBeat.o(6286);
      return version;
    }
  }
}
