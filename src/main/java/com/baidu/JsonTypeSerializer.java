/*
 * Declares one method that turns a value of type T into a Gson JsonElement, given its type and
 * Gson's serialization context.
 */
package com.baidu;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface JsonTypeSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
