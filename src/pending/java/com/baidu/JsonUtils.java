/*
 * Static entry points that forward JSON serialization to JsonSerializer2 and parsing into a given
 * Type to JsonDecoder.
 */
package com.baidu;

import java.lang.reflect.Type;

public abstract class JsonUtils {
    public static String toJson(Object obj) {
        return JsonSerializer2.toJson(obj);
    }

    public static final Object fromJson(String str, Type type) {
        return JsonDecoder.decode(str, type);
    }
}
