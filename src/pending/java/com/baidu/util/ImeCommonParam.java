/*
 * Wraps the device identifier lookups (the CUID from DeviceId, and aid, iid and oid from
 * IdentifierManager) so that exceptions are logged rather than thrown. The synchronous getters
 * return "" when a lookup throws, but pass a null from the library straight through. getOidAysc
 * forwards the oid to an OnGetOidCallback only on success. uploadIdentifiers starts an upload only
 * when IdentifierManager reports one is due.
 */
package com.baidu.util;

import android.content.Context;
import android.os.Bundle;

import com.baidu.IdentifierCallback;
import com.baidu.IdentifierManager;
import com.baidu.IdentifierUploader;
import com.baidu.LogHelper;
import com.baidu.android.common.util.DeviceId;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeCommonParam {

  public static String getCUID(Context context) {
    AppMethodBeat.i(31477);
    try {
      String cuid = DeviceId.getCUID(context);
      AppMethodBeat.o(31477);
      return cuid;
    } catch (Exception e) {
      LogHelper.logError(e);
    }
    AppMethodBeat.o(31477);
    return "";
  }

  public static String getAidSync(Context context) {
    AppMethodBeat.i(31484);
    try {
      String aid = IdentifierManager.getInstance(context).getAid();
      AppMethodBeat.o(31484);
      return aid;
    } catch (Exception e) {
      LogHelper.logError(e);
    }
    AppMethodBeat.o(31484);
    return "";
  }

  public static String getIid(Context context) {
    AppMethodBeat.i(31490);
    try {
      String iid = IdentifierManager.getInstance(context).getIid();
      AppMethodBeat.o(31490);
      return iid;
    } catch (Exception e) {
      LogHelper.logError(e);
    }
    AppMethodBeat.o(31490);
    return "";
  }

  public static void getOidAysc(Context context, final OnGetOidCallback callback) {
    AppMethodBeat.i(31495);
    try {
      IdentifierManager.getInstance(context).getOidAsync(new IdentifierCallback() {
        // Forwards to the caller's callback only when one was given; a null callback quietly drops
        // the oid.
        public void onResult(String oid, Bundle bundle) {
          AppMethodBeat.i(32533);
          if (callback != null) {
            callback.onResult(oid);
          }
          AppMethodBeat.o(32533);
        }

        @Override
        public void onResult(Object oid, Bundle info) {
          AppMethodBeat.i(32539);
          onResult((String) oid, info);
          AppMethodBeat.o(32539);
        }

        // Errors are not passed on, so on failure the caller's callback is never invoked.
        @Override
        public void onError(int errorCode, Throwable e, Bundle bundle) {

        }
      });
    } catch (Exception e) {
      // Covers failures in getInstance or in starting the request; the callback is not called
      // either.
      LogHelper.logError(e);
    }
    AppMethodBeat.o(31495);
  }


  public static void uploadIdentifiers(Context context) {
    AppMethodBeat.i(31497);
    // Unlike the getters, this method has no try/catch, so exceptions reach the caller.
    boolean uploading = IdentifierManager.getInstance(context).shouldUpload();
    if (uploading) {
      IdentifierUploader.Builder uploadBuilder = new IdentifierUploader.Builder();
      // The builder gets the application context rather than the context passed in.
      uploadBuilder.setContext(context.getApplicationContext()).build().upload();
    }
    AppMethodBeat.o(31497);
  }

  /**
   * Invoked only with a successfully obtained oid, never on error.
   */
  public interface OnGetOidCallback {
    void onResult(String oid);
  }

}
