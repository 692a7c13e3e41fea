/*
 * Decides whether the dual candidate bar should be skipped, and builds the Callable checks that
 * feed that decision. shouldSkipDualCand tests, in order, a global disabled flag, a
 * current-settings skip flag, an optional caller-supplied Callable, a skin name containing "Diy",
 * and candidate mode 2, and returns true at the first hit. The two factory methods return
 * Callables that read a dualCandType value, one from a switchConfig file loaded through
 * PathResolver and one from a SwitchConfig object. Both treat only the value 1 as true.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.SwitchConfig;

import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class DualCandidateSwitch {
    /**
     * Returns false only when every check passes. The callable is consulted only after both
     * settings flags are clear, so it is never invoked when either flag is set.
     */
    public static boolean shouldSkipDualCand(Callable<Boolean> callable) {
        boolean z = false;
        AppMethodBeat.i(41564);
        if (SettingsManager2.getGlobal().isDisabled()) {
            AppMethodBeat.o(41564);
            return true;
        } else if (SettingsManager2.getCurrent().isSkipped()) {
            AppMethodBeat.o(41564);
            return true;
        } else {
            // A null callable, or one that throws, leaves z false, so a failing check never forces
            // a skip; the exception is only logged.
            try {
                if (callable != null) {
                    z = callable.call().booleanValue();
                }
            } catch (Exception e) {
                Logger11.logError(e);
            }
            if (z) {
                AppMethodBeat.o(41564);
                return true;
            }
            String skinName = SettingsManager2.getCurrent().getSkinName();
            if (skinName != null && skinName.contains("Diy")) {
                AppMethodBeat.o(41564);
                return true;
            } else if (SettingsManager2.getCurrent().getCandidateMode() == 2) {
                AppMethodBeat.o(41564);
                return true;
            } else {
                AppMethodBeat.o(41564);
                return false;
            }
        }
    }

    public static Callable<Boolean> createRemoteSwitchCheck(final byte b, final String str) {
        AppMethodBeat.i(41569);
        Callable<Boolean> callable = () -> {
            AppMethodBeat.i(41633);
            // Adds a separator only when str lacks a trailing slash, e.g. "skin" gives
            // "skin/switchConfig" and "skin/" also gives "skin/switchConfig". str is read here
            // even when b is nonzero, so a null str makes call() throw, which shouldSkipDualCand
            // logs and treats as false.
            String str2 = str.endsWith("/") ? "" : "/";
            byte[] bArr = null;
            String str3 = b == 0 ? str + str2 + "switchConfig" : SkinResourcePaths.buildTypePath(b, "switchConfig", false);
            try {
                bArr = PathResolver.loadBytes(b, str3, (byte) 27);
            } catch (Exception e) {
                // a missing config counts as switched off
            }
            if (bArr != null) {
                try {
                    // Malformed JSON also yields false, and a missing dualCandType key defaults to
                    // 0, which is false.
                    Boolean valueOf = Boolean.valueOf(new JSONObject(new String(bArr, Charset.forName("UTF-8"))).optInt("dualCandType", 0) == 1);
                    AppMethodBeat.o(41633);
                    return valueOf;
                } catch (Exception e2) {
                    AppMethodBeat.o(41633);
                    return false;
                }
            } else {
                AppMethodBeat.o(41633);
                return false;
            }
        };
        AppMethodBeat.o(41569);
        return callable;
    }

    public static Callable<Boolean> createSwitchConfigCheck(final SwitchConfig switchConfig) {
        AppMethodBeat.i(41582);
        Callable<Boolean> callable = () -> {
            AppMethodBeat.i(41591);
            Boolean valueOf = Boolean.valueOf(switchConfig != null && switchConfig.getDualCandType() == 1);
            AppMethodBeat.o(41591);
            return valueOf;
        };
        AppMethodBeat.o(41582);
        return callable;
    }
}
