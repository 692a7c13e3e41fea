package com.vivo.upgradelibrary.common.modulebridge.bridge;

import java.util.ArrayList;

/**
 * Where the upgrade query goes: the check address, and the server addresses to try when the
 * host's name cannot be resolved.
 */
public interface BridgeHandle {
    String getUrl();

    ArrayList resolveIps();
}
