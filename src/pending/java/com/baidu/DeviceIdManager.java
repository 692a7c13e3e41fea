/*
 * Lazily created singleton that chooses a PluginEntry delegate by device manufacturer and forwards
 * calls to it. Only the first initialize call does any work. It maps the ordinal of
 * Manufacturer.fromName(Build.MANUFACTURER) to one of four delegates, or to none for ordinal 0 or
 * any other value, and then initializes that delegate. getKey returns the delegate's key, or null
 * when there is no delegate or the delegate throws.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sso.util.Manufacturer;

public class DeviceIdManager implements PluginEntry {
    public static DeviceIdManager instance;

    public PluginEntry delegate;
    /**
     * Set to true before the delegate is chosen, so an initialization that throws is never
     * retried.
     */
    public boolean initialized = false;

    public DeviceIdManager() {
        AppMethodBeat.i(19469);
        delegate = null;
        initialized = false;
        AppMethodBeat.o(19469);
    }

    public static DeviceIdManager getInstance() {
        AppMethodBeat.i(19465);
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        DeviceIdManager tryDeviceId = instance;
        AppMethodBeat.o(19465);
        return tryDeviceId;
    }

    @Override
    public String getKey() {
        AppMethodBeat.i(19494);
        if (delegate == null) {
            AppMethodBeat.o(19494);
            return null;
        }

        try {
            String key = delegate.getKey();
            AppMethodBeat.o(19494);
            return key;
        } catch (Throwable th) {
            AppMethodBeat.o(19494);
            return null;
        }
    }

    @Override
    public void initialize(Context context, OpenIdCallback openIdCallback) {
        AppMethodBeat.i(19489);
        try {
            if (initialized) {
                AppMethodBeat.o(19489);
                return;
            }
            initialized = true;

            // 按厂商类型选择实现
            switch (Manufacturer.fromName(Build.MANUFACTURER).ordinal()) {
                case 0:
                    delegate = null;
                    break;

                case 1:
                    delegate = new DelegatingImeInitializer();
                    break;

                case 2:
                    delegate = new ManufacturerPlugin();
                    break;

                case 3:
                    delegate = new OtherPlugin();
                    break;

                case 4:
                    delegate = new OuidProvider();
                    break;
            }

            if (delegate != null) {
                delegate.initialize(context, openIdCallback);
            }
        } catch (Throwable th) {
        }
        AppMethodBeat.o(19489);
    }
}
