package com.baidu;

import android.util.Log;

/** Where the Live2D framework's messages go: the Android log, under the tag "Live2D". */
public class LogSink2 {
    public static final String TAG = "Live2D";

    public void print(String message) {
        Log.i(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
