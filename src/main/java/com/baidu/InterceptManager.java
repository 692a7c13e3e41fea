package com.baidu;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Holds the router that takes over links which a registered intercept matched (see
 * ImeSchemeRouter): the router says whether it can handle a link and then handles it, running the
 * given callback when it is done. Until a router is set, no link is taken over, so the callback runs
 * at once.
 */
public final class InterceptManager {

    /** Takes over intercepted links. */
    public interface Router {
        boolean canHandle(Uri uri);

        /** Handles the link; runs onDone (when not null) once it is handled. */
        void route(Context context, Uri uri, Runnable onDone, Bundle extras);
    }

    /** The router used while none is set: it handles no link. */
    public static final Router NONE = new Router() {
        @Override
        public boolean canHandle(Uri uri) {
            return false;
        }

        @Override
        public void route(Context context, Uri uri, Runnable onDone, Bundle extras) {
            if (onDone != null) {
                onDone.run();
            }
        }
    };

    private volatile Router router = NONE;

    public Router getRouter() {
        return router;
    }

    /** Sets the router; null goes back to {@link #NONE}. */
    public void setRouter(Router router) {
        this.router = router != null ? router : NONE;
    }
}
