/*
 * Extends Startable with create and destroy hooks, accessors for a count, name and timestamp, and
 * setters for string values and bound items.
 */
package com.baidu;

public interface ServiceLifecycle extends Startable {
    void bindListener(ImageItem stickEntity);

    int getCount();

    String getName();

    Long getTimestamp();

    void onCreate();

    void onDestroy();

    void putValue(String key, String value);

    void setItem(EmotionSelectListener emotionSelectListener, int position);
}
