/*
 * Registers the handwriting statistics service, fetches its instance and configures it before
 * starting it. Outgoing records are encrypted through the shared RSA cipher, and a switch checker
 * decides for each record type whether collection is on, reading boolean options. start is called
 * only after both the cipher and the checker are installed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.HandWritingStats;

public class HandWritingStatsInitializer
{
    public static void initHandWritingStats() {
        AppMethodBeat.i(40219);
        ServiceLocator5.register(HandWritingStats.class);
        final HandWritingStats stats = ServiceLocator5.obtain(HandWritingStats.class);
        // Only encryption transforms data; decrypt hands back the very array it receives.
        stats.setCipher(new StatsCipher() {
            @Override
            public byte[] encrypt(final byte[] array) {
                AppMethodBeat.i(29847);
                final byte[] rsaEncrypt = CipherUtils.getCipher().RSAEncrypt(array);
                AppMethodBeat.o(29847);
                return rsaEncrypt;
            }
            
            @Override
            public byte[] decrypt(final byte[] array) {
                return array;
            }
        });
        // Types 0 and 1 take the same branch as the fallback, so only type 2 differs.
        stats.setSwitchChecker((StatsFilter) type -> {
            AppMethodBeat.i(40224);
            final boolean enabled;
            // The switches live in AppPrefs.optionLog, with the other stats switches (1813-1818).
            // Type 2 reads setting 1823. Every other type, including unknown ones, reads 1822.
            // Both default to false.
            if (type == 0) {
                enabled = AppPrefs.optionLog.getBoolean(1822, false);
            }
            else if (type == 1) {
                enabled = AppPrefs.optionLog.getBoolean(1822, false);
            }
            else if (type == 2) {
                enabled = AppPrefs.optionLog.getBoolean(1823, false);
            }
            else {
                enabled = AppPrefs.optionLog.getBoolean(1822, false);
            }
            AppMethodBeat.o(40224);
            return enabled;
        });
        stats.start();
        AppMethodBeat.o(40219);
    }
}
