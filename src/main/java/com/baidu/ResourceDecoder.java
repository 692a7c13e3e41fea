/*
 * handles returns a boolean for a source and options; decode turns a source into a SizedResource
 * at a width and height; either may throw IOException.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    SizedResource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
