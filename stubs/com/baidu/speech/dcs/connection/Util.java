/*
 * Stand-in for com.baidu.speech.dcs.connection.Util, a helper of Baidu's speech SDK (not
 * available). Only the member that the app calls is here: reading a 4-byte length prefix, high
 * byte first, as the SDK's framing writes it.
 */
package com.baidu.speech.dcs.connection;

public final class Util {
    private Util() {
    }

    /** The int that four bytes hold, high byte first; a shorter array gives 0. */
    public static int byteArrayToInt(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            return 0;
        }
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }
}
