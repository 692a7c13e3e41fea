package com.baidu;

/** One step that turns a cache's bytes before they are written, such as encryption. */
public interface CacheProcessor {
    /** Returns the processed bytes; null or empty means nothing is written. */
    byte[] process(byte[] data);
}
