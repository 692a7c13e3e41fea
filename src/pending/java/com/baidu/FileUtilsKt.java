package com.baidu;

import kotlin.io.FilesKt;

/**
 * Exposes Kotlin's file read/write helpers through a subclass and adds nothing.
 */
public class FileUtilsKt extends FilesKt {
    public FileUtilsKt() {
        super();
    }
}
