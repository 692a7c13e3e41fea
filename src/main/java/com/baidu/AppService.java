package com.baidu;

import android.app.Application;

/**
 * A service of the application that is handed the Application when it starts and told when the
 * application is ready.
 */
public interface AppService {
    void setApplication(Application app);

    void onReady();
}
