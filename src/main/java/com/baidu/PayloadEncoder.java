/*
 * Builds a JSON string that maps key "0" to i and key "1" to the Base64 text of rawData, and
 * stores it in the static payload.
 */
package com.baidu;

import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class PayloadEncoder {

    public static String payload = "";
    public static int status = -1;
    public static String rawData;
    static {
        rawData = "";
    }

    public static void encodePayload(final int i) {
        AppMethodBeat.i(31804);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("0", i);
            // Flag 0 is Base64.DEFAULT, which adds line breaks to longer output.
            jSONObject.put("1", Base64.encodeToString(PayloadEncoder.rawData.getBytes(), 0));
            payload = jSONObject.toString();
        }
        catch (Throwable unused) {
            // On any failure payload keeps its earlier value, which starts as "".
            int defaultValue = ExceptionUtils.DEFAULT_VALUE;
        }
        AppMethodBeat.o(31804);
    }
}
