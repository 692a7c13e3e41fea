package com.baidu;

import java.io.IOException;

public interface NumberReader {
    /**
     * Reads one number from the JSON reader and may throw IOException.
     */
    Number readNumber(JsonReader2 jsonReader2) throws IOException;
}
