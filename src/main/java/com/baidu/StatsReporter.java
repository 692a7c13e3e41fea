/*
 * Configures the trace statistics service at startup. It registers the service and installs four
 * pieces: an RSA-encrypting cipher, a per-type enable filter driven by logging preferences and the
 * current input type, a payload builder, and a sender that drops unlisted type and command pairs.
 * The payload is a pipe-joined string of a stored skin token, the current time and the minimum
 * width, encoded as UTF-8 and limited to 255 bytes.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.TraceStats;

import java.io.UnsupportedEncodingException;

public class StatsReporter {
    public static void initStats() {
        AppMethodBeat.i(37589);
        ServiceLocator5.register(TraceStats.class);
        TraceStats traceStats = ServiceLocator5.get(TraceStats.class);
        traceStats.setCipher(new StatsCipher() {
            @Override
            public byte[] encrypt(byte[] bytes) {
                AppMethodBeat.i(30083);
                // Outgoing data is RSA-encrypted through the shared cipher helper.
                byte[] m = CipherUtils.getCipher().RSAEncrypt(bytes);
                AppMethodBeat.o(30083);
                return m;
            }

            @Override
            public byte[] decrypt(byte[] bytes) {
                return bytes;
            }
        });
        traceStats.setFilter(new StatsFilter() {
            public boolean isEnabled(int type) {
                boolean c;
                AppMethodBeat.i(37629);
                // Type 1 follows preference 1814 and type 2 follows preference 1818. Every other
                // type needs preference 1814 and also an input type whose masked value is not 128,
                // 144 or 224.
                if (type != 1) {
                    if (type != 2) {
                        // Keeps bits 4 to 11: for an input type of 129 the mask gives 128, so
                        // logging is off for that field.
                        int inputMask = AppConfig3.getInputType() & 4080;
                        if (inputMask == 128 || inputMask == 144 || inputMask == 224 || !AppPrefs.optionLog.getBoolean(1814, false)) {
                            c = false;
                        } else {
                            c = true;
                        }
                        AppMethodBeat.o(37629);
                        return c;
                    }
                    c = AppPrefs.optionLog.getBoolean(1818, false);
                    AppMethodBeat.o(37629);
                    return c;
                }
                c = AppPrefs.optionLog.getBoolean(1814, false);
                AppMethodBeat.o(37629);
                return c;
            }
        });
        traceStats.setPayloadProvider((BytesEncoder) args -> {
            AppMethodBeat.i(37623);
            byte[] buildStatsPayload = StatsReporter.buildStatsPayload();
            AppMethodBeat.o(37623);
            return buildStatsPayload;
        });
        traceStats.setSender(new StatsSender() {
            public void send(byte statsType, byte commandType, byte[] data) {
                AppMethodBeat.i(37616);
                // Only pairs accepted by shouldReport are uploaded; the rest are dropped silently.
                if (StatsReporter.shouldReport(statsType, commandType)) {
                    StatsUploader.upload(commandType, statsType, data);
                }
                AppMethodBeat.o(37616);
            }
        });
        traceStats.onStop();
        AppMethodBeat.o(37589);
    }


    public static byte[] buildStatsPayload() {
        AppMethodBeat.i(37596);
        StringBuilder builder = new StringBuilder();
        // Without a token only the separators remain, giving a string like |millis|minWidth.
        byte[] token = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath("skin.token"), false);
        if (token != null) {
            builder.append(new String(token));
        }
        byte[] encodeUtf8 = encodeUtf8(builder.append("|").append(System.currentTimeMillis()).append("|").append(AppConfig3.minWidth).toString());
        AppMethodBeat.o(37596);
        return encodeUtf8;
    }


    public static byte[] encodeUtf8(String srcData) {
        AppMethodBeat.i(37602);
        // Null or empty input returns null.
        if (TextUtils.isEmpty(srcData)) {
            AppMethodBeat.o(37602);
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = srcData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger11.log(e);
        }
        // Results longer than 255 bytes come back as null, and an encoding failure also yields
        // null after it is logged.
        if (bytes == null || bytes.length <= 255) {
            AppMethodBeat.o(37602);
            return bytes;
        }
        AppMethodBeat.o(37602);
        return null;
    }

    public static boolean shouldReport(byte statsType, byte cmd) {
        // Types 1, 2, 22, 38, 40 and 44 pass with any command. Type 8 passes only with command 4
        // or 18, types 4 and 20 only with command 1, and type 21 only with command 17.
        return statsType == 1 || statsType == 2 || statsType == 22 || statsType == 40 || statsType == 44 || statsType == 38 || (statsType == 8 && cmd == 18) || ((statsType == 8 && cmd == 4) || ((statsType == 4 && cmd == 1) || ((statsType == 20 && cmd == 1) || (statsType == 21 && cmd == 17))));
    }
}
