/*
 * Holds a process-wide clipboard setting pair: a clip count persisted as a public property under
 * "key_clip_count", and an enabled flag derived from the OS level and device identity. getInstance
 * lazily builds the single instance with double-checked locking. The constructor reads the stored
 * count first and then computes the flag, which may consult the blocked-device list. setClipCount
 * writes through to the property store so a later loadClipCount restores it, while the enabled
 * flag is only recomputed by initEnabled and is not written anywhere.
 */
package com.baidu;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClipboardConfig {
    /**
     * Volatile so the double-checked read in getInstance does not see a partly constructed object
     * published by another thread.
     */
    public static volatile ClipboardConfig instance = null;
    /**
     * Defaults to 20 when the stored value is missing or cannot be parsed.
     */
    public int clipCount;
    public boolean enabled;
    /**
     * Each entry is matched on its "brand" and "model" keys; the list starts empty.
     */
    public List<Map<String, String>> blockedDevices = new ArrayList();

    public ClipboardConfig() {
        AppMethodBeat.i(136068);
        this.loadClipCount();
        this.initEnabled();
        AppMethodBeat.o(136068);
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static ClipboardConfig getInstance() {
        AppMethodBeat.i(136070);
        if (instance == null) {
            synchronized (ClipboardConfig.class) {
                try {
                    if (instance == null) {
                        instance = new ClipboardConfig();
                    }
                } catch (Throwable cause) {
                    AppMethodBeat.o(136070);
                    throw cause;
                }
            }
        }

        ClipboardConfig config = instance;
        AppMethodBeat.o(136070);
        return config;
    }

    public synchronized int getClipCount() {
        return this.clipCount;
    }

    /**
     * True only when some entry equals both Build.BRAND and Build.MODEL. TextUtils.equals treats
     * two nulls as equal, so an entry without a "model" key matches only if Build.MODEL is also
     * null.
     */
    public final boolean isBlockedDevice() {
        AppMethodBeat.i(136073);
        List<Map<String, String>> devices = this.blockedDevices;
        if (devices != null) {
            String brand = Build.BRAND;
            String model = Build.MODEL;
            Iterator<Map<String, String>> iterator = devices.iterator();

            while (iterator.hasNext()) {
                Map<String, String> device = iterator.next();
                String deviceBrand = device.get("brand");
                String deviceModel = device.get("model");
                if (TextUtils.equals(brand, deviceBrand) && TextUtils.equals(model, deviceModel)) {
                    AppMethodBeat.o(136073);
                    return true;
                }
            }
        }

        AppMethodBeat.o(136073);
        return false;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Accepts any integer text, negatives included: "35" gives 35, while "abc" or an empty value
     * gives 20.
     */
    public final void loadClipCount() {
        AppMethodBeat.i(136071);
        String value = ImeGlobal.readPublicProperty("key_clip_count");
        if (!TextUtils.isEmpty(value)) {
            try {
                this.clipCount = Integer.parseInt(value);
            } catch (Exception e) {
                this.clipCount = 20;
            }
        } else {
            this.clipCount = 20;
        }

        AppMethodBeat.o(136071);
    }

    /**
     * Levels below 11 are disabled, and every level from 11 up other than 18 is enabled: level 10
     * gives false, level 21 gives true.
     */
    public final void initEnabled() {
        AppMethodBeat.i(136072);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 11) {
            this.setEnabled(false);
        } else {
            // API 18 is only enabled on devices that are neither Google-branded nor blocked
            if (sdkInt == 18) {
                if (!FrontUtils.isGoogleBrand() && !this.isBlockedDevice()) {
                    this.setEnabled(true);
                    AppMethodBeat.o(136072);
                    return;
                }

                this.setEnabled(false);
                AppMethodBeat.o(136072);
                return;
            }

            this.setEnabled(true);
        }

        AppMethodBeat.o(136072);
    }

    /**
     * Stored as its decimal string, the same form loadClipCount parses back.
     */
    public synchronized void setClipCount(int clipCount) {
        AppMethodBeat.i(136074);
        this.clipCount = clipCount;
        ImeGlobal.writePublicProperty("key_clip_count", String.valueOf(clipCount));
        AppMethodBeat.o(136074);
    }

    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
