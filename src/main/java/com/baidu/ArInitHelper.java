package com.baidu;

import android.content.Context;

/**
 * Sets up a new AR emoticon list: the repository it loads from, and the deferred loading of its
 * first cells starting over.
 */
public class ArInitHelper {
    public ArInitHelper(Context context) {
        MaterialRepository.getInstance(context);
        KeyDispatcher.getInstance().getDeferredLoader().reset();
    }
}
