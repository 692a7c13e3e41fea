package com.baidu;

/**
 * A pair of String-to-String conversions under the names normalize and denormalize.
 */
public interface TextConverter2 {
    String denormalize(String str);

    String normalize(String str);
}
