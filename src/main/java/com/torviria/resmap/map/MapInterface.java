package com.torviria.resmap.map;

import android.content.res.Resources;

/**
 * Maps a resource id to the id to use in its place (for one ROM version or pattern), so that the
 * resource bridges can swap resources without the callers knowing.
 */
public interface MapInterface {
    /** The id to use in place of {@code resId}; {@code resId} itself when there is no mapping. */
    int getMapId(Resources res, int resId);

    /** Loads the mapping held in the given XML resource. Does nothing unless overridden. */
    default void loadIsolateResourceXml(Resources res, int xmlId) {
    }

    /** Chooses the domestic (true) or overseas naming pattern. Does nothing unless overridden. */
    default void setDemesticPattern(boolean domestic) {
    }
}
