/*
 * Strategy for reading one number from a Gson JsonReader; the read may throw IOException.
 */
package com.baidu;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
    Number readNumber(JsonReader jsonReader2) throws IOException;
}
