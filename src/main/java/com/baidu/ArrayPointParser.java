package com.baidu;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads the values of an animation file that come as JSON numbers or arrays of numbers.
 */
public final class ArrayPointParser {
    private ArrayPointParser() {
    }

    /**
     * An opaque colour from an array of its red, green and blue parts, each from 0 to 1 (a fourth
     * part, the alpha, is skipped).
     */
    public static int jsonToColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int red = (int) (reader.nextDouble() * 255);
        int green = (int) (reader.nextDouble() * 255);
        int blue = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    /** A number, or the first number of an array. */
    public static float readFloat(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
