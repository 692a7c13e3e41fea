package com.baidu;

import android.content.Context;

/**
 * A feature module that the program sets up once for its process (the font trial module is one):
 * it says whether it is enabled and is then initialized with the application context.
 */
public interface ProcessInitializer {
    /** Whether this module is active in this build. */
    boolean isEnabled();

    /** Sets the module up; context must not be null. */
    void initialize(Context context);
}
