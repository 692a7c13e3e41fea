package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * JSON转换器
 *
 */
public class JsonConverter {
    /**
     * 从JSON对象转换为指定类型对象
     *
     * @param json JSON对象
     * @param type 目标类型
     * @return 转换后的对象
     */
    public static Object fromJson(JSONObject json, Type type) {
        AppMethodBeat.i(70421);
        // Serializes the object to text and parses it again with Gson. A null json throws
        // NullPointerException.
        String jsonString = json.toString();
        Gson parser = new Gson();
        Object result = parser.fromJson(jsonString, type);
        AppMethodBeat.o(70421);
        return result;
    }
}
