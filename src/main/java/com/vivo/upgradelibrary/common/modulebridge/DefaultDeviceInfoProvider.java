package com.vivo.upgradelibrary.common.modulebridge;

import com.vivo.upgradelibrary.common.bean.Identifier;
import com.vivo.upgradelibrary.common.modulebridge.bridge.DeviceInfoProvider;

import java.util.HashMap;

/**
 * Used when the host named no provider (or it cannot be made): sends the identifiers that the
 * host's Identifier gives, under their plain names, and leaves out those it does not know.
 */
public final class DefaultDeviceInfoProvider implements DeviceInfoProvider {
    @Override
    public final void fillDeviceInfo(HashMap params) {
        Identifier identifier = ModuleBridge.instance.identifierInter;
        if (identifier == null) {
            return;
        }
        putIfKnown(params, "guid", identifier.getGuid());
        putIfKnown(params, "vaid", identifier.getVaid());
    }

    private static void putIfKnown(HashMap params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
