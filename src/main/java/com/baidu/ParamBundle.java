package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 机制存储参数中间类
 *
 */
public class ParamBundle {

    /**
     * This is a plain HashMap, so null keys and values are allowed, a repeated key overwrites the
     * earlier value, and access is not synchronized.
     */
    public Map<String, Object> params;

    public ParamBundle() {
        AppMethodBeat.i(107837);
        params = new HashMap<>();
        AppMethodBeat.o(107837);
    }

    /**
     * 设置参数
     * @param key key
     * @param value value
     */
    public void put(String key, Object value) {
        AppMethodBeat.i(107840);
        params.put(key, value);
        AppMethodBeat.o(107840);
    }

    /**
     * 获取参数
     * @param key key
     * @return obj value
     */
    public Object get(String key) {
        AppMethodBeat.i(107846);
        // Returns null both for a missing key and for a key stored with a null value.
        Object obj = params.get(key);
        AppMethodBeat.o(107846);
        return obj;
    }
}
