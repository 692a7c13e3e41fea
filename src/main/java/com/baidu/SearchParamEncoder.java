/*
 * Builds a JSON object of search parameters and returns it Base64-encoded as UTF-8, or an empty
 * string. encodeQuery is the shortest form: no box name, box id -1 and no optional fields.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchParamEncoder {
    public static String encodeQuery(String query, Context ctx) {
        AppMethodBeat.i(41124);
        String result = buildEncodedParams(query, "", -1, ctx, false, false);
        AppMethodBeat.o(41124);
        return result;
    }

    /**
     * Returns "" for a null or empty query, and also when building the JSON throws. The emulate
     * flag adds support_vip=1, and the ignoreCase flag adds the apinfo field through putLocation.
     */
    public static String buildEncodedParams(String query, String boxName, int boxId, Context ctx, boolean ignoreCase, boolean emulate) {
        AppMethodBeat.i(41144);
        String encoded = "";
        if (!TextUtils.isEmpty(query)) {
            String cuid = getCuid(ctx);
            String json = null;
            try {
                JSONObject obj = new JSONObject();
                obj.put("cuid", cuid);
                obj.put("query", query);
                if (emulate) {
                    obj.put("support_vip", 1);
                }
                if (!TextUtils.isEmpty(boxName)) {
                    obj.put("pkg_name", boxName);
                }
                // The -1 passed by encodeQuery leaves box_attr out, while 0 is still included.
                if (boxId >= 0) {
                    obj.put("box_attr", boxId);
                }
                if (ignoreCase) {
                    putLocation(obj, ctx);
                }
                json = obj.toString();
            } catch (JSONException e) {
            }
            if (json != null) {
                encoded = Base64Encoder.B64Encode(json, "UTF-8");
            }
        }
        AppMethodBeat.o(41144);
        return encoded;
    }

    /**
     * Any exception from the token lookup is swallowed. A null result becomes "", and any other
     * value is URL-encoded before it goes into the JSON.
     */
    public static String getCuid(Context ctx) {
        AppMethodBeat.i(41152);
        String cuid = null;
        try {
            cuid = DeviceTokenUtil.getCuid(ctx);
        } catch (Exception e) {
        }
        String result = cuid != null ? AppConfig3.urlEncode(cuid) : "";
        AppMethodBeat.o(41152);
        return result;
    }

    /**
     * Writes apinfo only when coarse location permission is granted. A null cache value is stored
     * as "", any other value is Base64-encoded first, and an exception leaves obj without the
     * field.
     */
    public static void putLocation(JSONObject obj, Context ctx) {
        AppMethodBeat.i(41164);
        boolean granted = PermissionUtils4.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION");
        if (granted) {
            try {
                String info = ApInfoCache.getInstance().getApInfo(ctx, false);
                if (info == null) {
                    info = "";
                } else {
                    info = Base64Encoder.B64Encode(info, "UTF-8");
                }
                obj.put("apinfo", info);
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(41164);
    }
}
