/*
 * Reads and writes keyboard offset, panel percent, gap and height values in AppPrefs.defaultLog,
 * picking the key from two flags. When ShopSettingsProxy.isReady2() is true, the move,
 * intermediate, both-sides and panel-percent keys get a fold suffix that differs by orientation;
 * otherwise one plain key is used. Deltas go through ValueMapper.toStored on write and fromStored
 * on read, then are truncated to int. resetPrefs writes defaults to every key variant, and
 * resetPrefsAsync runs it on ThreadPool2's executor. Most methods are bracketed by AppMethodBeat.i
 * and o calls that share a number.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// Foldable devices keep separate values for portrait and landscape.
public final class KeyboardPrefs {
    /**
     * Zero gap, used as both the fallback and the lower bound in getFoldKbdLeftGap.
     */
    public static final int getDefaultLeftGap() {
        return 0;
    }

    public static final String getIntermediateMoveDeltaKey() {
        AppMethodBeat.i(45911);
        // With isReady2 true in landscape the key is pref_key_intermediate_move_delta_fold. With
        // isReady2 false, orientation is ignored.
        String str = ShopSettingsProxy.isReady2() ? AppConfig3.isPortrait ? "pref_key_intermediate_move_delta_fold_portrait" : "pref_key_intermediate_move_delta_fold" : "pref_key_intermediate_move_delta";
        AppMethodBeat.o(45911);
        return str;
    }

    public static final void setIntermediateMoveDelta(int i) {
        AppMethodBeat.i(45924);
        // Writes under the key for the current isReady2 and orientation state, so a get after an
        // orientation change reads a different key.
        AppPrefs.defaultLog.putFloat(getIntermediateMoveDeltaKey(), ValueMapper.instance.toStored(i)).apply();
        AppMethodBeat.o(45924);
    }

    public static final int getIntermediateMoveDelta() {
        AppMethodBeat.i(45949);
        // A missing key reads as 0.0f before fromStored, and the cast to int drops any fraction.
        int delta = (int) ValueMapper.instance.fromStored(AppPrefs.defaultLog.getFloat(getIntermediateMoveDeltaKey(), 0.0f));
        AppMethodBeat.o(45949);
        return delta;
    }

    public static final String getKbBothSidesMoveDeltaKey() {
        AppMethodBeat.i(45914);
        String str = ShopSettingsProxy.isReady2() ? AppConfig3.isPortrait ? "pref_key_kb_both_sides_move_delta_fold_portrait" : "pref_key_kb_both_sides_move_delta_fold" : "pref_key_kb_both_sides_move_delta";
        AppMethodBeat.o(45914);
        return str;
    }

    public static final void setKbBothSidesMoveDelta(int i) {
        AppMethodBeat.i(45931);
        // Same key selection and ValueMapper conversion as the intermediate delta, under the
        // both-sides key family.
        AppPrefs.defaultLog.putFloat(getKbBothSidesMoveDeltaKey(), ValueMapper.instance.toStored(i)).apply();
        AppMethodBeat.o(45931);
    }

    public static final int getKbBothSidesMoveDelta() {
        AppMethodBeat.i(45953);
        int delta = (int) ValueMapper.instance.fromStored(AppPrefs.defaultLog.getFloat(getKbBothSidesMoveDeltaKey(), 0.0f));
        AppMethodBeat.o(45953);
        return delta;
    }

    public static final String getMoveDeltaKey() {
        AppMethodBeat.i(45897);
        // Same three-way key choice as the other deltas: fold portrait, fold, or plain.
        String str = ShopSettingsProxy.isReady2() ? AppConfig3.isPortrait ? "pref_key_move_delta_fold_portrait" : "pref_key_move_delta_fold" : "pref_key_move_delta";
        AppMethodBeat.o(45897);
        return str;
    }

    public static final void setMoveDelta(int i) {
        AppMethodBeat.i(45921);
        String moveDeltaKey = getMoveDeltaKey();
        AppPrefs.defaultLog.putFloat(moveDeltaKey, ValueMapper.instance.toStored(i)).apply();
        AppMethodBeat.o(45921);
    }

    public static final int getMoveDelta() {
        AppMethodBeat.i(45943);
        String moveDeltaKey = getMoveDeltaKey();
        int delta = (int) ValueMapper.instance.fromStored(AppPrefs.defaultLog.getFloat(moveDeltaKey, 0.0f));
        AppMethodBeat.o(45943);
        return delta;
    }

    public static final String getPanelPercentKey() {
        AppMethodBeat.i(45906);
        String str = ShopSettingsProxy.isReady2() ? AppConfig3.isPortrait ? "pref_key_panel_percent_fold_portrait" : "pref_key_panel_percent_fold" : "pref_key_panel_percent";
        AppMethodBeat.o(45906);
        return str;
    }

    public static final float getPanelPercent() {
        AppMethodBeat.i(45958);
        // An unset key reads as 100.0f, the same value resetPrefs writes.
        float f = AppPrefs.defaultLog.getFloat(getPanelPercentKey(), 100.0f);
        AppMethodBeat.o(45958);
        return f;
    }

    public static final void setPanelPercent(float f) {
        AppMethodBeat.i(45938);
        // Stored as given, with no ValueMapper conversion, unlike the deltas.
        AppPrefs.defaultLog.putFloat(getPanelPercentKey(), f).apply();
        AppMethodBeat.o(45938);
    }

    /**
     * Uses one key per orientation, regardless of isReady2(). The result is bounded below by the
     * default gap through Math.max.
     */
    public static final int getFoldKbdLeftGap() {
        int i;
        AppMethodBeat.i(45983);
        int defaultLeftGap = getDefaultLeftGap();
        if (AppConfig3.isPortrait) {
            i = AppPrefs.defaultLog.getInt("fold_kbd_left_gap_port", defaultLeftGap);
        } else {
            i = AppPrefs.defaultLog.getInt("fold_kbd_left_gap_land", defaultLeftGap);
        }
        // A stored negative gap such as -5 is raised to 0.
        int gap = Math.max(i, defaultLeftGap);
        AppMethodBeat.o(45983);
        return gap;
    }

    public static final int getPanelHeightDefault() {
        return AppConfig3.isPortrait ? 620 : 695;
    }

    public static final String getPanelHeightKey() {
        // Height keys always carry the fold suffix and ignore isReady2; landscape uses the land
        // suffix.
        return AppConfig3.isPortrait ? "pref_key_panel_height_fold_portrait" : "pref_key_panel_height_fold_land";
    }

    public static final int getPanelHeight() {
        AppMethodBeat.i(45968);
        // An unset key reads as 3, matching the value resetPrefs writes.
        int i = AppPrefs.defaultLog.getInt(getPanelHeightKey(), 3);
        AppMethodBeat.o(45968);
        return i;
    }

    public static final void setPanelHeight(int i) {
        AppMethodBeat.i(45964);
        AppPrefs.defaultLog.putInt(getPanelHeightKey(), i).apply();
        AppMethodBeat.o(45964);
    }

    public static final void resetPrefsAsync() {
        AppMethodBeat.i(45971);
        // Runs resetPrefs off the calling thread, so the caller returns before the writes happen.
        ThreadPool2.getExecutor().execute(KeyboardPrefs::resetPrefs);
        AppMethodBeat.o(45971);
    }

    public static final void resetPrefs() {
        AppMethodBeat.i(46024);
        // Lists every variant of the three delta keys, so each one is reset whichever variant the
        // current flags select.
        String[] strArr = {"pref_key_move_delta_fold_portrait", "pref_key_move_delta_fold", "pref_key_move_delta", "pref_key_intermediate_move_delta_fold_portrait", "pref_key_intermediate_move_delta_fold", "pref_key_intermediate_move_delta", "pref_key_kb_both_sides_move_delta_fold_portrait", "pref_key_kb_both_sides_move_delta_fold", "pref_key_kb_both_sides_move_delta"};
        String[] strArr2 = {"pref_key_panel_percent_fold_portrait", "pref_key_panel_percent_fold", "pref_key_panel_percent"};
        for (String str : strArr) {
            // Writes a raw 0.0f without toStored, and the getters pass it through fromStored when
            // reading back. Each write is applied on its own.
            AppPrefs.defaultLog.putFloat(str, 0.0f).apply();
        }
        for (String str2 : strArr2) {
            // 100.0f matches getPanelPercent's default.
            AppPrefs.defaultLog.putFloat(str2, 100.0f).apply();
        }
        String[] strArr3 = {"pref_key_panel_height_fold_portrait", "pref_key_panel_height_fold_land"};
        for (String str3 : strArr3) {
            // 3 matches getPanelHeight's default for both orientations.
            AppPrefs.defaultLog.putInt(str3, 3).apply();
        }
        AppMethodBeat.o(46024);
    }
}
