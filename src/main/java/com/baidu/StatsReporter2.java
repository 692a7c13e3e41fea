/*
 * Registers the LongLogStats service and gives it an encoder that turns a record into a short byte
 * payload holding the package name, a state key and the current time in seconds. The key packs the
 * caller's state above a small input-type code. dirty and lastState suppress the payload when the
 * key repeats, so initStats arms the first send. The cipher RSA-encrypts records, and the filter
 * gates them on option-log preferences.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.LongLogStats;

public class StatsReporter2 {
    public static boolean dirty;
    public static int lastState;

    /**
     * Shifts state up one byte and puts the code in the low byte, so state 3 with code 5 gives 3
     * << 8 | 5 = 773.
     */
    public static int buildStateKey(int state) {
        AppMethodBeat.i(29645);
        int key = state << 8 | computeNetType(AppConfig3.getInputType());
        AppMethodBeat.o(29645);
        return key;
    }

    /**
     * Returns 7 or 1 when CipherUtils accepts the low byte of the IME options, with 7 only for
     * action 2. Otherwise it returns 3 for input classes 2, 3 and 4 and picks by the variation
     * bits: 16 gives 2, 128, 144 or 224 give 5, and anything else gives 0. For example, type 0x91
     * has class 1 and variation 0x90 = 144, so it gives 5.
     */
    public static int computeNetType(int type) {
        AppMethodBeat.i(29649);
        int imeAction = AppConfig3.getImeOptions() & 255;
        int op = 3;
        if (CipherUtils.isSpecialType(imeAction)) {
            op = imeAction == 2 ? 7 : 1;
        } else {
            int inputClass = type & 15;
            if (inputClass != 2 && inputClass != 3 && inputClass != 4) {
                int inputVariation = type & 0xff0;
                if (inputVariation == 16) {
                    op = 2;
                } else if (inputVariation == 128 || inputVariation == 144 || inputVariation == 224) {
                    op = 5;
                } else {
                    op = 0;
                }
            }
        }
        AppMethodBeat.o(29649);
        return op;
    }

    public static byte[] buildStatsPayload(Object... data) {
        AppMethodBeat.i(29642);
        int state;
        if (data.length > 0 && (data[0] instanceof Integer)) {
            state = buildStateKey(((Integer) data[0]).intValue());
        } else {
            state = buildStateKey(0);
        }
        // Only the key is compared, not the time, so repeated calls in the same state return null
        // until dirty is set again.
        if (!dirty && lastState == state) {
            AppMethodBeat.o(29642);
            return null;
        }
        dirty = false;
        lastState = state;
        String payload = "{a:" + AppConfig3.getPackageName2() + "," + state + "}{t:" + (System.currentTimeMillis() / 1000) + "}";
        byte[] bytes = payload.getBytes();
        AppMethodBeat.o(29642);
        return bytes;
    }

    public static byte[] buildPayload(Object[] data) {
        AppMethodBeat.i(29659);
        byte[] bytes = buildStatsPayload(data);
        AppMethodBeat.o(29659);
        return bytes;
    }

    public static void initStats() {
        AppMethodBeat.i(29638);
        ServiceLocator5.register(LongLogStats.class);
        LongLogStats stats = ServiceLocator5.get(LongLogStats.class);
        stats.setCipher(new StatsCipher() {
            @Override
            public byte[] decrypt(byte[] bytes) {
                return bytes;
            }

            @Override
            public byte[] encrypt(byte[] bytes) {
                AppMethodBeat.i(27925);
                byte[] rsa = CipherUtils.getCipher().RSAEncrypt(bytes);
                AppMethodBeat.o(27925);
                return rsa;
            }
        });
        stats.setFilter(new StatsFilter() {
            @Override
            public boolean isEnabled(int type) {
                AppMethodBeat.i(29656);
                // Type 2 reads preference 1817 and every other type reads 1813, both defaulting to
                // false.
                if (type == 1) {
                    boolean b = AppPrefs.optionLog.getBoolean(1813, false);
                    AppMethodBeat.o(29656);
                    return b;
                } else if (type != 2) {
                    boolean b2 = AppPrefs.optionLog.getBoolean(1813, false);
                    AppMethodBeat.o(29656);
                    return b2;
                } else {
                    boolean b3 = AppPrefs.optionLog.getBoolean(1817, false);
                    AppMethodBeat.o(29656);
                    return b3;
                }
            }
        });
        stats.setEncoder(new BytesEncoder() {
            @Override
            public byte[] encode(Object... objArr) {
                AppMethodBeat.i(26931);
                byte[] bytes = StatsReporter2.buildPayload(objArr);
                AppMethodBeat.o(26931);
                return bytes;
            }
        });
        stats.start();
        dirty = true;
        lastState = 0;
        AppMethodBeat.o(29638);
    }
}
