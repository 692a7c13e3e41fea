package com.baidu;

import android.content.res.Resources;

/**
 * Lists of pack ids that the server configures for unlocking, each a comma-separated string (the
 * module that {@link ContentTypeResolver} asks through ModuleManager2), and the skin module's state
 * as its service observer sees it ({@link ImeSkinModule}).
 */
public interface RemoteConfig {
    /** Whether the input method's window draws with hardware acceleration. */
    boolean isEnabled();

    /** The resources that the skin is drawn from. */
    Resources getResources();

    /** Ids of the first list, comma-separated; empty for none. */
    String getFirstIdList();

    /** Ids of the second list, comma-separated; empty for none. */
    String getSecondIdList();
}
