package com.baidu;

/**
 * The shared directory on external storage (the "global_external" key: /sdcard/baidu/ime/),
 * which any app with the storage permission can read.
 */
public class NamedException extends PrivateDir {
    public NamedException(String str) {
        super(str);
    }
}
