/*
 * Turns request statistics and I/O failures into JSON records for RequestTimeLogger. onStat
 * records the given value, status and url with errno 0. onIoError records zero for dms and status,
 * plus an errno chosen from the exception type. onError ignores its input.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkErrorReporter implements Reporter {
    @Override // com.baidu.Reporter
    public void onError(int i, Throwable th, byte[] bArr, byte[] bArr2) {
    }

    @Override // com.baidu.Reporter
    public void onStat(String str, int i, long j) {
        AppMethodBeat.i(153162);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("dms", j);
            jSONObject.put("status", i);
            jSONObject.put("url", str);
            jSONObject.put("errno", 0);
            RequestTimeLogger.getInstance().addRecord(0, jSONObject.toString());
        } catch (JSONException unused) {
        }
        // Runs whether or not the record was added.
        ClipboardMonitor.resetChangeCount();
        AppMethodBeat.o(153162);
    }

    @Override // com.baidu.Reporter
    public void onIoError(String str, IOException iOException) {
        int i;
        AppMethodBeat.i(153161);
        // Map the exception type to an error code for the request log
        if (iOException instanceof SocketTimeoutException) {
            i = 1002;
        } else if (iOException instanceof ConnectException) {
            i = 1001;
        } else if (iOException instanceof UnknownHostException) {
            i = 1003;
        } else if (iOException instanceof SSLException) {
            i = 1004;
        } else {
            // The order matters. ConnectException is a subclass of SocketException, so it must be
            // tested first, or it would get 1006. A cause whose text contains ENOSPC gets 1005
            // before the SocketException fallback, and any other failure gets 1999.
            if (iOException.getCause() != null && iOException.getCause().toString().contains("ENOSPC")) {
                i = 1005;
            } else {
                i = iOException instanceof SocketException ? 1006 : 1999;
            }
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("dms", 0);
            jSONObject.put("status", 0);
            jSONObject.put("errno", i);
            jSONObject.put("url", str);
            // The exception message goes into the record as msg next to the mapped errno.
            jSONObject.put("msg", iOException.getMessage());
            RequestTimeLogger.getInstance().addRecord(0, jSONObject.toString());
        } catch (JSONException unused) {
        }
        AppMethodBeat.o(153161);
    }
}
