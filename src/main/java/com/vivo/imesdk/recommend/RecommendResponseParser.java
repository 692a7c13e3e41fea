/*
 * Turns the data-search reply into cards chosen by the top-level intent. weather.weather entries
 * become WeatherCardBean and cinema.find_cinema entries become MovieCardBean through the
 * CommonUtil converters. An empty intent, a missing or empty data_list, map.search, or any other
 * intent returns null.
 */
package com.vivo.imesdk.recommend;

import android.text.TextUtils;

import com.vivo.imesdk.bean.CardBean;
import com.vivo.imesdk.bean.MovieCardBean;
import com.vivo.imesdk.bean.WeatherCardBean;
import com.vivo.imesdk.http.ResponseParser;
import com.vivo.imesdk.util.CommonUtil;
import com.vivo.imesdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendResponseParser implements ResponseParser<List<CardBean>> {
    private static final String TAG = LogUtil.genTag(RecommendResponseParser.class);

    @Override
    public List<CardBean> parse(JSONObject jsonObject) {
        LogUtil.i(TAG, "parse recommend data");
        JSONArray jsonArray = jsonObject.optJSONArray("data_list");
        String intent = jsonObject.optString("intent");
        List<CardBean> list = null;
        // The intent is checked before the data list, so a reply with data but no intent yields
        // null.
        if (TextUtils.isEmpty(intent)) {
            LogUtil.e(TAG, "parse recommend data, intent is empty");
            return null;
        }
        if (jsonArray != null && jsonArray.length() > 0) {
            switch (intent) {
                case "weather.weather":
                    list = new ArrayList<>(jsonArray.length());
                    // Each index adds one entry, whatever the converter returns, so three
                    // data_list items give a three-element list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        WeatherCardBean weatherCard = CommonUtil.json2WeatherCard(jsonArray.optJSONObject(i));
                        LogUtil.i(TAG, "parse weather " + weatherCard);
                        list.add(weatherCard);
                    }
                    return list;
                case "map.search":
                    LogUtil.e(TAG, "parse location card bean, not support yet!");
                    // break leaves list null, so this case reaches the shared log and returns
                    // null.
                    break;
                case "cinema.find_cinema":
                    list = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MovieCardBean movieCard = CommonUtil.json2MovieCard(jsonArray.optJSONObject(i));
                        LogUtil.i(TAG, "parse movie " + movieCard);
                        list.add(movieCard);
                    }
                    return list;
            }
        }
        LogUtil.i(TAG, "parse recommend data, data is empty");
        return list;
    }
}
