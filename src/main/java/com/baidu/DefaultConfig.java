package com.baidu;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK set-up that {@link ConfigManager3} hands out unless another is set: it keeps the
 * application, its token and the sources of the files and properties that feedback carries, then
 * runs the start-up work it was given with the application.
 */
public class DefaultConfig implements ValueProvider4<SdkInitializer> {
    public static Application application;
    public static String appToken;
    public static final List<MetadataSource> sources = new ArrayList<>();

    @Override
    public SdkInitializer get() {
        return new SdkInitializer() {
            @Override
            public void initialize(Application app, String token, List<? extends MetadataSource> list,
                                   ContextInitializer listener) {
                application = app;
                appToken = token;
                synchronized (sources) {
                    sources.clear();
                    if (list != null) {
                        sources.addAll(list);
                    }
                }
                if (listener != null) {
                    listener.initialize((Context) app);
                }
            }
        };
    }
}
