/*
 * Stand-in for android.util.FtDeviceInfo, the device-form query of vivo's system framework (a
 * maker's device service that exists only on its phones). Off such a device the form is that of
 * an ordinary phone.
 */
package android.util;

/** Stand-in: reports the device as a plain phone (not foldable, flip or tablet). */
public final class FtDeviceInfo {

    private FtDeviceInfo() {
    }

    /** The device form ("foldable", "flip", "tablet" on vivo's framework); here always "phone". */
    public static String getDeviceType() {
        return "phone";
    }
}
