/*
 * Mutable holder for a loaded flag and three maps. cache is created in the constructor, intMap is
 * created on the first put, and extraMap stays null unless set from outside.
 */
package com.vivo.upgradelibrary.common.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public final class ResultCache {

    public boolean loaded;

    /**
     * 整数映射
     */
    public java.util.HashMap intMap = null;

    public final java.util.HashMap cache;

    public java.util.HashMap extraMap = null;

    public ResultCache() {
        AppMethodBeat.i(111562);
        this.cache = new java.util.HashMap();
        this.loaded = false;
        AppMethodBeat.o(111562);
    }

    /**
     * Boxes both ints into intMap, creating the map on first use. A repeated key overwrites the
     * earlier value.
     */
    public final void put(int key, int value) {
        AppMethodBeat.i(111567);
        if (this.intMap == null) {
            this.intMap = new java.util.HashMap();
        }
        this.intMap.put(Integer.valueOf(key), Integer.valueOf(value));
        AppMethodBeat.o(111567);
    }

}
