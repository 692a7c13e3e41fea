/*
 * Builds JSON log records. buildRecord parses a JSON array of sections, attaches it under
 * "module_section" to the common parameter object from buildParams, and wraps the result in a
 * CacheRecord with the given type and priority. buildParams fills numbered keys with device,
 * package, channel, event, time, network, cuid and session values. The device id, IMEI, package
 * name and channel are cached in static fields, so every instance shares them. Failures are
 * reported and become null or "" instead of being thrown.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogParamsBuilder
{
  public static String deviceId;
  public static String imei;
  public static String packageName;
  public static String channel;
  
  public CacheRecord buildRecord(Context context, String sections, String eventId, int type, int priority)
  {
    AppMethodBeat.i(28037);
    try
    {
      // A null or empty sections string returns null before any parameters are built.
      if (TextUtils.isEmpty(sections))
      {
        AppMethodBeat.o(28037);
        return null;
      }
      // Text that is not a JSON array throws here. A null result from buildParams makes the put
      // below throw. The catch reports either case and returns null.
      JSONArray sectionArray = new JSONArray(sections);
      JSONObject params = buildParams(context, eventId);
      params.put("module_section", sectionArray);
      CacheRecord record = new CacheRecord();
      record.setType(type);
      record.setContent(params.toString());
      record.setPriority(priority);
      AppMethodBeat.o(28037);
      return record;
    }
    catch (Throwable throwable)
    {
      ErrorReporter2.report(throwable);
      AppMethodBeat.o(28037);
      return null;
    }
  }
  
  public static JSONObject buildParams(Context context, String eventId)
  {
    AppMethodBeat.i(28000);
    try
    {
      JSONObject params = new JSONObject();
      params.put("1", getDeviceId(context));
      params.put("3", getImei(context));
      params.put("2", getPackageName(context));
      params.put("4", getChannel(context));
      params.put("5", eventId);
      // Event time in milliseconds since the epoch, taken when the parameters are built.
      params.put("6", System.currentTimeMillis());
      params.put("7", "0");
      params.put("8", DeviceUtils.deviceType);
      params.put("9", "sso");
      params.put("10", "1.2.5");
      params.put("14", ErrorReporter2.getNetworkType(context));
      params.put("23", CommonManagerUtil.getCuid(context));
      params.put("26", "");
      params.put("31", DeviceConfig.getInstance(context).getSessionId());
      AppMethodBeat.o(28000);
      return params;
    }
    catch (Throwable throwable)
    {
      ErrorReporter2.report(throwable);
      AppMethodBeat.o(28000);
      return null;
    }
  }
  
  public static String getDeviceId(Context context)
  {
    AppMethodBeat.i(28008);
    try
    {
      // Only a non-empty value stops further lookups, so an empty result is looked up again on the
      // next call.
      if (TextUtils.isEmpty(deviceId)) {
        deviceId = ErrorReporter2.getDeviceId(context);
      }
      if (!TextUtils.isEmpty(deviceId))
      {
        String result = deviceId;
        AppMethodBeat.o(28008);
        return result;
      }
      AppMethodBeat.o(28008);
      return "";
    }
    catch (Throwable throwable)
    {
      ErrorReporter2.report(throwable);
      AppMethodBeat.o(28008);
      return "";
    }
  }
  
  public static String getChannel(Context context)
  {
    AppMethodBeat.i(28028);
    try
    {
      if (!TextUtils.isEmpty(channel))
      {
        String result = channel;
        AppMethodBeat.o(28028);
        return result;
      }
      // Unlike the other getters, a failure here is not reported. Whatever getFallbackId returns
      // is cached and returned, and an empty value is fetched again next time.
      channel = DeviceIdHelper.getFallbackId(context);
      String result = channel;
      AppMethodBeat.o(28028);
      return result;
    }
    catch (Throwable throwable)
    {
      AppMethodBeat.o(28028);
    }
    return "";
  }
  
  public static String getImei(Context context)
  {
    AppMethodBeat.i(28015);
    try
    {
      if (TextUtils.isEmpty(imei)) {
        imei = ErrorReporter2.getImei(context);
      }
      if (!TextUtils.isEmpty(imei))
      {
        String result = imei;
        AppMethodBeat.o(28015);
        return result;
      }
      AppMethodBeat.o(28015);
      return "";
    }
    catch (Throwable throwable)
    {
      ErrorReporter2.report(throwable);
      AppMethodBeat.o(28015);
      return "";
    }
  }
  
  public static String getPackageName(Context context)
  {
    AppMethodBeat.i(28025);
    try
    {
      if (TextUtils.isEmpty(packageName)) {
        packageName = context.getPackageName();
      }
      if (!TextUtils.isEmpty(packageName))
      {
        String result = packageName;
        AppMethodBeat.o(28025);
        return result;
      }
      AppMethodBeat.o(28025);
      return "";
    }
    catch (Throwable throwable)
    {
      ErrorReporter2.report(throwable);
      AppMethodBeat.o(28025);
      return "";
    }
  }
}
