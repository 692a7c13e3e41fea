/*
 * Sends one statistics upload as a side effect of construction: the constructor fills a key map
 * from the type byte, builds a payload, and uploads only if the payload is non-null. buildPayload
 * returns bytes only when A/B config switch 1839 is on, concatenating the two cached skin objects'
 * bytes. Whether the upload succeeds or fails, handleResult releases both caches under the same
 * switch.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.CheckWifiBean;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 统计上报工具
 */
public final class StatsReporter3 {
    public StatsReporter3(final byte type, String value) {
        AppMethodBeat.i(147404);
        final Map<String, String> dict = new HashMap<>();
        dict.put("type", String.valueOf(type));
        // Every report carries its type and the cache flag; the switch below adds "lga" and "lgc"
        // for types 2 to 7.
        dict.put("sp", String.valueOf(AppConfig3.cacheFlag));
        switch (type) {
            case 2:
                if (ImeGlobal.abTestConfig != null) {
                    byte flag = 0;
                    String flagString = "";
                    dict.put("lga", "mt");
                    flag = ImeGlobal.abTestConfig.getByte(1804);
                    // Packs the two low bits of config byte 1804 into a two-character string, low
                    // bit first. Flag 2 gives "01" and flag 3 gives "11".
                    flagString = (flag & 1) == 0 ? "0" : "1";
                    flagString = (flag & 2) == 0 ? (flagString + "0") : (flagString + "1");
                    dict.put("lgc", flagString);
                    // Clears the byte after reading it, so the same bits are not reported again.
                    ImeGlobal.abTestConfig.setByte(1804, 0);
                }
                break;
            case 3:
                dict.put("lga", "ci");
                dict.put("lgc", "wx");
                break;
            case 4:
                dict.put("lga", "apshowid");
                dict.put("lgc", value);
                break;
            case 5:
                dict.put("lga", "stinst");
                dict.put("lgc", value);
                break;
            case 6:
                dict.put("lga", "stinstl");
                dict.put("lgc", value);
                break;
            case 7:
                dict.put("lga", "runsetting");
                dict.put("lgc", value);
                break;
            default:
                break;
        }
        // With switch 1839 off, buildPayload returns null and nothing is uploaded.
        final byte[] bytes = buildPayload();
        if (bytes != null) {
            StatsUploader.upload(dict, bytes, "6261696475696D65", new ResponseCallback2<CheckWifiBean>() {
                @Override
                public void onSuc(CheckWifiBean bean) {
                    AppMethodBeat.i(153009);
                    handleResult(bean);
                    AppMethodBeat.o(153009);
                }

                @Override
                public void onFail(int statusCode, String message) {
                    AppMethodBeat.i(153008);
                    handleResult(null);
                    AppMethodBeat.o(153008);
                }
            });
        }
        AppMethodBeat.o(147404);
    }

    public final byte[] buildPayload() {
        AppMethodBeat.i(147405);
        if (ImeGlobal.abTestConfig.getBoolean(1839))  {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // Skin A's bytes are written before skin B's. When both are null the result is an
            // empty array, not null, so the upload still happens.
            if (ImeGlobal.cacheSkinA != null) {
                byte[] skinA = ImeGlobal.cacheSkinA.getBytes();
                bo.write(skinA, 0, skinA.length);
            }
            if (ImeGlobal.cacheSkinB != null) {
                byte[] skinB = ImeGlobal.cacheSkinB.getBytes();
                bo.write(skinB, 0, skinB.length);
            }
            byte[] bytes = bo.toByteArray();
            AppMethodBeat.o(147405);
            return bytes;
        }
        AppMethodBeat.o(147405);
        return null;
    }

    /**
     * Called on both success and failure, with null on failure. The bean is not read.
     */
    public final void handleResult(CheckWifiBean bean) {
        AppMethodBeat.i(147406);
        if (ImeGlobal.abTestConfig.getBoolean(1839)) {
            if (ImeGlobal.cacheSkinA != null) {
                ImeGlobal.cacheSkinA.release();
            }
            if (ImeGlobal.cacheSkinB != null) {
                ImeGlobal.cacheSkinB.release();
            }
        }
        AppMethodBeat.o(147406);
    }
}
