/*
 * Callback that processes a value against a file with Glide Options and returns a boolean.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileProcessor<T> {

    boolean process(T t, File file, Options options);
}
