package com.baidu;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the note store's readers: each reads the store on its own worker thread and hands what
 * it read to the main thread through its handler.
 */
public class ConfigReader {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
