package com.baidu;

/**
 * Lists of pack ids that the server configures for unlocking, each a comma-separated string (the
 * module that {@link ContentTypeResolver} asks through ModuleManager2).
 */
public interface RemoteConfig {
    /** Ids of the first list, comma-separated; empty for none. */
    String getFirstIdList();

    /** Ids of the second list, comma-separated; empty for none. */
    String getSecondIdList();
}
