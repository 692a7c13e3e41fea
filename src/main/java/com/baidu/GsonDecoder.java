/*
 * Declares a single generic hook that turns a Gson JSON tree into a typed value.
 */
package com.baidu;

import com.google.gson.JsonElement;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface GsonDecoder {
    <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
