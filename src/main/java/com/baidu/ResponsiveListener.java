package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A view or screen that lays itself out by the responsive state (window size class, device type)
 * that a ResponsiveManager works out for it.
 */
public interface ResponsiveListener {
    /** The context that the state is worked out in. */
    Context getResponsiveContext();

    /** The activity that the state is worked out for. */
    Activity getResponsiveSubject();

    /** First state, when the listener is bound. */
    void onBindResponsive(ResponsiveState state);

    /** A new state after a configuration change; {@code sameLayout} when the layout stays. */
    void onResponsiveLayout(Configuration configuration, ResponsiveState state, boolean sameLayout);
}
