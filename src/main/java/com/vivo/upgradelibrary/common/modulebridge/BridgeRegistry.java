package com.vivo.upgradelibrary.common.modulebridge;

/**
 * Holds the library's one bridge holder: the dialog, notification and resource bridges that the
 * host's modules set up, and the dialog data the upgrade modes hand to the dialog.
 */
public final class BridgeRegistry {
    public static final BridgeHolder holder = new BridgeHolder();

    private BridgeRegistry() {
    }
}
