package com.baidu;

import android.text.TextUtils;

import com.baidu.input.ime.searchservice.bean.TransResultBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps a translation response to a {@link TransResultBean}: the pieces of the entries that have a
 * template id are joined (source and translation), and the languages come from the first of them.
 * It never returns null; a bad response gives an empty bean.
 */
public class TranslateFunction implements ApiFunction<ApiResponse5<TranslateResult>, TransResultBean> {
    @Override
    public TransResultBean apply(ApiResponse5<TranslateResult> response) {
        TransResultBean bean = new TransResultBean();
        if (response == null || response.data == null) {
            return bean;
        }
        try {
            JSONArray array = new JSONArray(new Gson().toJson(response.data));
            StringBuilder src = new StringBuilder();
            StringBuilder dst = new StringBuilder();
            String from = null;
            String to = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (TextUtils.isEmpty(item.optString("tplid"))) {
                    continue;
                }
                src.append(item.getString("src"));
                dst.append(item.getString("dst"));
                if (from == null) {
                    from = item.getString("from");
                }
                if (to == null) {
                    to = item.getString("to");
                }
            }
            bean.setFrom(from);
            bean.setTo(to);
            bean.setSrc(src.toString());
            bean.setDst(dst.toString());
        } catch (Exception e) {
            // a malformed response leaves the bean empty
        }
        return bean;
    }
}
