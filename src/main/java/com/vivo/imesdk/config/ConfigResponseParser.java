/*
 * Turns the server's JSON reply into a ConfigBean through ConfigUtil.parseFromJSON, which fills
 * defaults for missing keys.
 */
package com.vivo.imesdk.config;

import com.vivo.imesdk.http.ResponseParser;
import com.vivo.imesdk.util.LogUtil;

import org.json.JSONObject;

/**
 * 解析配置的数据
 */
public class ConfigResponseParser implements ResponseParser<ConfigBean> {

    private final static String TAG = LogUtil.genTag(ConfigResponseParser.class);

    @Override
    public ConfigBean parse(final JSONObject jsonObject) {
        LogUtil.i(TAG, "parse config data");
        return ConfigUtil.parseFromJSON(jsonObject);
    }
}
