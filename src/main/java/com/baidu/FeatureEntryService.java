package com.baidu;

import android.content.Context;

/**
 * Module service that opens the help and feedback page, found through {@link ServiceLocator2}.
 */
public interface FeatureEntryService {

    /** Where an entry was opened from, as the statistics name it: the settings screen. */
    String SOURCE_SETTINGS = "settings";

    /** Opens the help and feedback page; source names where it was opened from. */
    void open(Context context, String source);
}
