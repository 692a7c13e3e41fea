/*
 * Contract for initializing with an application, a string, a list of metadata sources and a
 * listener.
 */
package com.baidu;

import android.app.Application;

import java.util.List;

public interface SdkInitializer {
    void initialize(Application application, String str, List<? extends MetadataSource> list, ContextInitializer listener);
}
