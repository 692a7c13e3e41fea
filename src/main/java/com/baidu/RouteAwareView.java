package com.baidu;

import android.os.Bundle;

/**
 * A view that ViewRouter creates and caches per key, told of its life: created once, routed to on
 * every getOrCreateView, attached to and detached from the window, and destroyed when its key is
 * dropped.
 *
 * @param <M> the state holder passed along with the route
 */
public interface RouteAwareView<M extends AppStateHolder> {

    /** Called once, right after the view is instantiated. */
    void onCreate(M state, Bundle args);

    /** Called on every route to this view, new or cached, after onCreate for a new one. */
    void onRouteTo(M state, Bundle args);

    /** The view was attached to a window. */
    void onAttach();

    /** The view was detached from its window. */
    void onDetach();

    /** The view leaves the router's cache. */
    void onDestroy();
}
