package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value from the reader; scale multiplies the values that are given in
 * layout units.
 */
public interface ValueParser2 {
    Object parse(JsonReader jsonReader, float scale) throws IOException;
}
