package com.baidu;

/**
 * One loaded patch of PatchManager: the patch's directory (".../PatchCandidates/ab/port/"), the
 * PluginInfo read from it, and the style loader of its "res/" folder. PatchManager is its only
 * user: init loads the patch's css, dispatch hands it each event in load order, release
 * frees what init loaded.
 */
public class Patcher {
    /** The patch's orientation directory, ending with a separator. */
    public final String path;
    public final PluginInfo info;
    public final BaseStyleLoader loader;
    /** The last event handed to this patch and the item window it came with. */
    public byte lastEventType;
    public ItemStore2 itemWindow;

    public Patcher(String path, PluginInfo info, BaseStyleLoader loader) {
        this.path = path;
        this.info = info;
        this.loader = loader;
    }

    /** Loads the patch's css through its loader; the loader's cssReady tells whether it worked. */
    public void init() {
        if (loader != null) {
            loader.load();
        }
    }

    /** Whether init loaded the patch's css. */
    public boolean isReady() {
        return loader != null && loader.cssReady;
    }

    /** Receives one event of PatchManager.dispatchToPatches: its type and the item window. */
    public void dispatch(byte type, ItemStore2 itemWindow) {
        this.lastEventType = type;
        this.itemWindow = itemWindow;
    }

    /** Frees what init loaded and drops the item window. */
    public void release() {
        if (loader != null) {
            loader.clean();
        }
        itemWindow = null;
    }
}
