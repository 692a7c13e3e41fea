/*
 * Turns the NLU reply into bubbles. Each scene_list entry goes through CommonUtil.json2Bubble,
 * entries that yield null are skipped, and every kept bubble is tagged with the top-level version
 * string.
 */
package com.vivo.imesdk.nlu;

import com.vivo.imesdk.bean.BubbleBean;
import com.vivo.imesdk.http.ResponseParser;
import com.vivo.imesdk.util.CommonUtil;
import com.vivo.imesdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NluResponseParser implements ResponseParser<List<BubbleBean>> {
    private static final String TAG = LogUtil.genTag(NluResponseParser.class);

    @Override
    public List<BubbleBean> parse(JSONObject jsonObject) {
        LogUtil.i(TAG, "parse nlu data");
        JSONArray jsonArray = jsonObject.optJSONArray("scene_list");
        String algoVer = jsonObject.optString("version");
        List<BubbleBean> list = null;
        // A missing or empty scene_list returns null rather than an empty list. If every entry
        // fails to convert, the list comes back empty.
        if (jsonArray != null && jsonArray.length() > 0) {
            list = new ArrayList<>(jsonArray.length());
            BubbleBean bubble;
            for (int i = 0; i < jsonArray.length(); i++) {
                bubble = CommonUtil.json2Bubble(jsonArray.optJSONObject(i));
                LogUtil.i(TAG, "parse bubble " + bubble);
                if (bubble != null) {
                    bubble.setAlgoVer(algoVer);
                    list.add(bubble);
                }
            }

        } else {
            LogUtil.i(TAG, "sceneList is null!");
        }
        return list;
    }
}
