/*
 * Answers input-state questions by combining SettingsManager2 settings with ImeGlobal login and
 * candidate-view state. Each instance also tracks isSerialRuleActive. updateState reads a stored
 * preference string, marks the rule active when the string contains a fixed token, and refreshes
 * the candidate view when the rule turns off.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;

public class InputStatusChecker {
    public boolean isSerialRuleActive;
    public SingleHandModeHelper config;

    public InputStatusChecker() {
        AppMethodBeat.i(114341);
        this.isSerialRuleActive = false;
        this.config = new SingleHandModeHelper();
        AppMethodBeat.o(114341);
    }

    public SingleHandModeHelper getConfig() {
        return this.config;
    }

    public static boolean isPanelEnabled() {
        AppMethodBeat.i(114352);
        // True only when the setting is on and ImeGlobal is not in its login state; the secondary
        // check below follows the same rule.
        boolean z = SettingsManager2.getInstance().isPanelEnabled() && !ImeGlobal.isLoginState();
        AppMethodBeat.o(114352);
        return z;
    }

    public static boolean isSecondaryPanelEnabled() {
        AppMethodBeat.i(114355);
        boolean z = SettingsManager2.getInstance().isSecondaryPanelEnabled() && !ImeGlobal.isLoginState();
        AppMethodBeat.o(114355);
        return z;
    }

    public boolean isFeatureEnabled(int i) {
        AppMethodBeat.i(114373);
        boolean b = SettingsManager2.getInstance().isFeatureEnabled(i);
        AppMethodBeat.o(114373);
        return b;
    }

    public static boolean hasActiveCandView() {
        AppMethodBeat.i(114346);
        // The chain is null-checked through the wrapper, host and skin config, but
        // ImeGlobal.imeService itself must be set. The result is true only for a non-default skin.
        ImeCandidateHost host = ImeGlobal.imeService.getCandViewWrapper() == null ? null : ImeGlobal.imeService.getCandViewWrapper().getCandidateHost();
        boolean z = (host == null || host.getSkinConfig() == null || host.getSkinConfig().isDefault()) ? false : true;
        AppMethodBeat.o(114346);
        return z;
    }

    public boolean isFlagEnabled() {
        AppMethodBeat.i(114337);
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        // A missing parameter set or layout counts as off.
        if (params != null && params.getLayout() != null) {
            boolean z = params.getLayout().flagEnabled;
            AppMethodBeat.o(114337);
            return z;
        }
        AppMethodBeat.o(114337);
        return false;
    }

    public final String readStoredKey() {
        AppMethodBeat.i(114360);
        PrefEditor preferences = AppPrefs.prefs;
        // If preferences are not yet set up, this returns null, which updateState treats as no
        // rule.
        if (preferences == null) {
            AppMethodBeat.o(114360);
            return null;
        }
        String string = preferences.getString(PreferenceKeys.getInstance().getKey(142), null);
        AppMethodBeat.o(114360);
        return string;
    }

    public void updateState() {
        AppMethodBeat.i(114370);
        String readStoredKey = readStoredKey();
        boolean wasActive = this.isSerialRuleActive;
        if (readStoredKey != null) {
            this.isSerialRuleActive = readStoredKey.contains("be5f5011f186b6fba95289ac69259272");
        } else {
            this.isSerialRuleActive = false;
        }
        boolean active = this.isSerialRuleActive;
        // Refreshes only on the change from active to inactive. For example, true before and a
        // stored value now without the token gives false and triggers a refresh; false to true, or
        // no change, does not refresh.
        if (wasActive != active && !active && ImeGlobal.imeService.getCandViewWrapper() != null) {
            ImeGlobal.imeService.getCandViewWrapper().getCandView().refresh();
        }
        AppMethodBeat.o(114370);
    }

    /** Whether the keyboard shows the default theme: no skin, or the default skin (see hasActiveCandView). */
    public static boolean isDefaultTheme() {
        return !hasActiveCandView();
    }
}
