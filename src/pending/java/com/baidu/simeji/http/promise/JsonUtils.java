/*
 * Converts between JSON and objects with Gson. Parsing goes through a JsonBuilder that is given a
 * nullability rule before its Gson instance is created, while serialization uses a plain Gson.
 */
package com.baidu.simeji.http.promise;

import com.google.gson.Gson;

import com.baidu.simeji.common.util.SimejiLog;
import com.baidu.JsonBuilder;
import com.google.gson.NullableChecker;
import com.google.gson.annotations.Required;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class JsonUtils {

    public static String toJson(Object object) {
        Gson parser = new Gson();
        String json = parser.toJson(object);
        return json;
    }

    public static <V> V fromJson(String json, Type type) {
        JsonBuilder builder = new JsonBuilder();
        try {
            // A field is reported as nullable unless it is annotated @Required with nullable()
            // false.
            builder.setNullableChecker(new NullableChecker() {
                @Override
                public boolean fieldIsNullable(Field field) {
                    Required required = field.getAnnotation(Required.class);
                    return required == null || required.nullable();
                }
            });
        } catch (Throwable e) {
            // If installing the checker fails, the error is uploaded and parsing still goes ahead
            // with a Gson built without the checker.
            SimejiLog.uploadException(e);
        }
        Gson parser = builder.create();
        V v = parser.fromJson(json, type);
        return v;
    }

    /**
     * Same as the Type overload, used when the target is a plain class rather than a TypeToken
     * type.
     */
    public static <V> V fromJson(String json, Class<V> clazz) {
        JsonBuilder builder = new JsonBuilder();
        try {
            builder.setNullableChecker(new NullableChecker() {
                @Override
                public boolean fieldIsNullable(Field field) {
                    Required required = field.getAnnotation(Required.class);
                    return required == null || required.nullable();
                }
            });
        } catch (Throwable e) {
            SimejiLog.uploadException(e);
        }


        Gson parser = builder.create();
        V v = parser.fromJson(json, clazz);
        return v;
    }
}
