/*
 * Turns a translation API response into a TransResultBean. The response data is serialized with
 * Gson and parsed as a JSONArray. The src and dst of every element with a non-empty tplid are
 * joined in order, and from and to come from the first such element. A null response, an empty
 * array or any exception returns the bean without those values set.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.TransResultBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransResultMapper implements ApiFunction<ApiResponse5<TranslateResult>, TransResultBean> {

    public TransResultBean toTransResult(ApiResponse5<TranslateResult> apiResponse) {
        AppMethodBeat.i(149642);
        TransResultBean transResultBean = new TransResultBean();
        if (apiResponse == null) {
            AppMethodBeat.o(149642);
            return transResultBean;
        }
        try {
            Gson jsonConverter = new Gson();
            // The data must serialize to a JSON array. An object, or null (which Gson writes as
            // "null"), makes the JSONArray constructor throw, which the catch below swallows.
            JSONArray jsonArray = new JSONArray(jsonConverter.toJson(apiResponse.data));
            if (jsonArray.length() == 0) {
                AppMethodBeat.o(149642);
                return transResultBean;
            }
            StringBuilder srcSb = new StringBuilder();
            StringBuilder dstSb = new StringBuilder();
            String rsencode = null;
            String encode = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Elements without tplid are skipped. A kept element missing src, dst, from or to
                // throws before the setters run, so no values are set at all.
                if (!TextUtils.isEmpty(jsonObject.optString("tplid"))) {
                    srcSb.append(jsonObject.getString("src"));
                    dstSb.append(jsonObject.getString("dst"));
                    // Only the first kept element's languages are used. Example: two kept entries
                    // with src "a" and "b" give src "ab" and the first entry's from.
                    if (rsencode == null) {
                        rsencode = jsonObject.getString("from");
                    }
                    if (encode == null) {
                        encode = jsonObject.getString("to");
                    }
                }
            }
            // If no element had a tplid, from and to stay null and src and dst are empty strings.
            transResultBean.setFrom(rsencode);
            transResultBean.setTo(encode);
            transResultBean.setSrc(srcSb.toString());
            transResultBean.setDst(dstSb.toString());
        } catch (Exception e) {
        }
        AppMethodBeat.o(149642);
        return transResultBean;
    }

    @Override
    public TransResultBean apply(ApiResponse5<TranslateResult> apiResponse) throws Exception {
        AppMethodBeat.i(149643);
        TransResultBean transResultBean = toTransResult(apiResponse);
        AppMethodBeat.o(149643);
        return transResultBean;
    }
}
