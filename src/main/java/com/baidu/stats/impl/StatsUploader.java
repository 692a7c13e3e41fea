/*
 * Turns stored stats bytes into an upload body and hands it to one network callback shared by
 * every instance. onData tags the bytes with this uploader's type through composeData, which
 * re-encrypts them with CipherUtils. sendRaw then passes them, with the app id and channel, to the
 * static network instance.
 */
package com.baidu.stats.impl;

import com.baidu.ByteArrayCallback;
import com.baidu.LoadCallback;
import com.baidu.LongLogData;
import com.baidu.CipherUtils;
import com.baidu.UploadCallback2;

/**
 * Each payload is prefixed with its type as a 2-byte little-endian short before packing.
 */
public class StatsUploader implements ByteArrayCallback {
    public String appId;
    public String channel;
    public short type;

    public StatsUploader(String appId, String channel, short type) {
        this.appId = appId;
        this.channel = channel;
        this.type = type;
    }

    public static byte[] composeData(byte[] data, short type) {
        // Null input yields null, which onData still forwards to sendRaw.
        if (data == null) {
            return null;
        }
        byte[] md5Data = new byte[data.length + 2];
        System.arraycopy(shortToBytes(type), 0, md5Data, 0, 2);
        System.arraycopy(data, 0, md5Data, 2, data.length);
        return CipherUtils.reencrypt(md5Data);
    }

    public static byte[] shortToBytes(short data) {
        byte[] bytes = new byte[2];
        // Low byte first: type 0x0102 gives {0x02, 0x01}.
        bytes[0] = (byte) data;
        bytes[1] = (byte) (data >> 8);
        return bytes;
    }

    /**
     * Static, so setNetworkInstance affects all uploaders; it must be set before onData or sendRaw
     * runs, or the call throws a NullPointerException.
     */
    public static UploadCallback2 networkInstance;

    public static void setNetworkInstance(UploadCallback2 instance) {
        networkInstance = instance;
    }

    @Override
    public void onData(byte[] data, LongLogData callback) {
        sendRaw(composeData(data, type), callback);
    }

    public final void sendRaw(byte[] data, LoadCallback callback) {
        networkInstance.onComplete(appId, channel, data, callback);
    }
}
