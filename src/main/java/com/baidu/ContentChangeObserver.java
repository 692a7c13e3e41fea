/*
 * Passes a null Handler to ContentObserver, so change callbacks are not posted through a Handler.
 */
package com.baidu;

import android.database.ContentObserver;

/**
 * 监听contentUri改变的观察者
 */
public class ContentChangeObserver extends ContentObserver {
    protected ContentChangeObserver() {
        super(null);
    }
}
