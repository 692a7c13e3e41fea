/*
 * Stand-in for the update check (com.baidu.DeviceInfoReporter), which reports the device and
 * version to the product's update server and hands the server's update data back to the
 * installer as result 5. That server is out of reach, so the stand-in answers at once with the
 * data of "no update" ({"update":"N"}, the form that UpdateInfo.parseJson reads).
 */
package com.baidu;

/** Stand-in: the update check; it always answers "no update". */
public class DeviceInfoReporter {
    /** The result id that the installer reads update data from. */
    public static final int RESULT_UPDATE = 5;

    public final int keyCode;
    public final int flags;
    public final UiCallback callback;

    public DeviceInfoReporter(int keyCode, int flags, UiCallback callback) {
        this.keyCode = keyCode;
        this.flags = flags;
        this.callback = callback;
    }

    /** Asks for update data; the answer goes to the callback as result 5. */
    public void upload() {
        if (callback != null) {
            callback.toUI(RESULT_UPDATE, new String[]{"{\"update\":\"N\"}"});
        }
    }
}
