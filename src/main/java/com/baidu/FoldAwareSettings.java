/*
 * Chooses between two float-position stores by the current input sub-mode. While getInputMode()
 * returns 2, every position, size, key and flag call goes to foldedSettings; otherwise it goes to
 * normalSettings. The mode is read again on every call, so a value written in one mode is read
 * back only while that mode still holds. Alpha value and auto-alpha bypass both stores and live
 * directly in AppPrefs under keys from getPrefKey, so both modes share them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;

public class FoldAwareSettings implements FloatPositionStore {
    /**
     * Receives every delegated call while getInputMode() returns 2.
     */
    public FloatPositionStore foldedSettings;
    /**
     * Receives delegated calls in every other sub-mode, including the fallback mode 1 used when
     * the service or controller is missing.
     */
    public FloatPositionStore normalSettings;

    public FoldAwareSettings() {
        AppMethodBeat.i(132609);
        this.foldedSettings = new GameFloatPositionStore();
        this.normalSettings = new TinyVoiceSettings();
        AppMethodBeat.o(132609);
    }

    @Override // com.baidu.FloatPositionStore
    public int getLeft() {
        AppMethodBeat.i(132610);
        int left;
        // This is the same dispatch test used by every delegating method here. If the mode changes
        // between a setLeft and a getLeft, the two calls reach different stores.
        if (getInputMode() == 2) {
            left = this.foldedSettings.getLeft();
            AppMethodBeat.o(132610);
            return left;
        }
        left = this.normalSettings.getLeft();
        AppMethodBeat.o(132610);
        return left;
    }

    @Override // com.baidu.FloatPositionStore
    public void setLeft(int left) {
        AppMethodBeat.i(132611);
        if (getInputMode() == 2) {
            this.foldedSettings.setLeft(left);
            AppMethodBeat.o(132611);
            return;
        }
        this.normalSettings.setLeft(left);
        AppMethodBeat.o(132611);
    }

    @Override // com.baidu.FloatPositionStore
    public int getAlphaValue() {
        AppMethodBeat.i(132619);
        // Not routed by mode: one preference serves both stores, and it defaults to 255 when
        // nothing has been saved.
        int alpha = AppPrefs.prefs.getInt(getPrefKey((byte) 5), 255);
        AppMethodBeat.o(132619);
        return alpha;
    }

    @Override // com.baidu.FloatPositionStore
    public String getPositionKey() {
        AppMethodBeat.i(132633);
        if (getInputMode() == 2) {
            String positionKey = this.foldedSettings.getPositionKey();
            AppMethodBeat.o(132633);
            return positionKey;
        }
        String positionKey2 = this.normalSettings.getPositionKey();
        AppMethodBeat.o(132633);
        return positionKey2;
    }

    @Override // com.baidu.FloatPositionStore
    public boolean isFixed() {
        AppMethodBeat.i(132634);
        if (getInputMode() == 2) {
            boolean isFixed = this.foldedSettings.isFixed();
            AppMethodBeat.o(132634);
            return isFixed;
        }
        boolean isFixed2 = this.normalSettings.isFixed();
        AppMethodBeat.o(132634);
        return isFixed2;
    }

    @Override // com.baidu.FloatPositionStore
    public int getRight() {
        AppMethodBeat.i(132626);
        int right;
        if (getInputMode() == 2) {
            right = this.foldedSettings.getRight();
            AppMethodBeat.o(132626);
            return right;
        }
        right = this.normalSettings.getRight();
        AppMethodBeat.o(132626);
        return right;
    }

    @Override // com.baidu.FloatPositionStore
    public boolean isAutoAlpha() {
        AppMethodBeat.i(132617);
        // Defaults to false when the preference is absent, and shares its key with setAutoAlpha
        // through getPrefKey(4).
        boolean z = AppPrefs.prefs.getBoolean(getPrefKey((byte) 4), false);
        AppMethodBeat.o(132617);
        return z;
    }

    @Override // com.baidu.FloatPositionStore
    public float getHeight() {
        AppMethodBeat.i(132630);
        // The 0.0f start value is always overwritten by one of the two branches.
        float height = 0.0f;
        if (getInputMode() == 2) {
            height = this.foldedSettings.getHeight();
            AppMethodBeat.o(132630);
            return height;
        }
        height = this.normalSettings.getHeight();
        AppMethodBeat.o(132630);
        return height;
    }

    /**
     * Returns the controller's sub-mode, or 1 when the IME service or its input mode controller is
     * not yet available. Since 1 is not 2, calls made that early land on normalSettings.
     */
    public final int getInputMode() {
        AppMethodBeat.i(132635);
        int subMode;
        ImeService imeService = ImeGlobal.imeService;
        InputModeController controller;
        if (imeService == null || (controller = imeService.inputModeController) == null) {
            subMode = 1;
        } else {
            subMode = controller.getSubMode();
        }
        AppMethodBeat.o(132635);
        return subMode;
    }

    @Override // com.baidu.FloatPositionStore
    public void setHeight(float height) {
        AppMethodBeat.i(132613);
        if (getInputMode() == 2) {
            this.foldedSettings.setHeight(height);
            AppMethodBeat.o(132613);
            return;
        }
        this.normalSettings.setHeight(height);
        AppMethodBeat.o(132613);
    }

    @Override // com.baidu.FloatPositionStore
    public void setRight(int right) {
        AppMethodBeat.i(132625);
        if (getInputMode() == 2) {
            this.foldedSettings.setRight(right);
            AppMethodBeat.o(132625);
            return;
        }
        this.normalSettings.setRight(right);
        AppMethodBeat.o(132625);
    }

    @Override // com.baidu.FloatPositionStore
    public void resetAllPositions(boolean vivo, ImeConfig configStore, boolean landscape) {
        AppMethodBeat.i(132614);
        if (getInputMode() == 2) {
            this.foldedSettings.resetAllPositions(vivo, configStore, landscape);
            AppMethodBeat.o(132614);
            return;
        }
        this.normalSettings.resetAllPositions(vivo, configStore, landscape);
        AppMethodBeat.o(132614);
    }

    @Override // com.baidu.FloatPositionStore
    public String getStateKey(boolean z) {
        String stateKey;
        AppMethodBeat.i(132621);
        if (getInputMode() == 2) {
            stateKey = this.foldedSettings.getStateKey(z);
            AppMethodBeat.o(132621);
            return stateKey;
        }
        stateKey = this.normalSettings.getStateKey(z);
        AppMethodBeat.o(132621);
        return stateKey;
    }

    @Override // com.baidu.FloatPositionStore
    public void setSomeFlag(boolean changed) {
        AppMethodBeat.i(132629);
        if (getInputMode() == 2) {
            this.foldedSettings.setSomeFlag(changed);
            AppMethodBeat.o(132629);
            return;
        }
        this.normalSettings.setSomeFlag(changed);
        AppMethodBeat.o(132629);
    }

    @Override // com.baidu.FloatPositionStore
    public void setAutoAlpha(boolean autoAlpha) {
        AppMethodBeat.i(132618);
        // Writes under the same key that isAutoAlpha reads, so the value is shared across both
        // modes.
        AppPrefs.prefs.putBoolean(getPrefKey((byte) 4), autoAlpha).apply();
        AppMethodBeat.o(132618);
    }

    @Override // com.baidu.FloatPositionStore
    public void setAlphaValue(int value) {
        AppMethodBeat.i(132620);
        AppPrefs.prefs.putInt(getPrefKey((byte) 5), value).apply();
        AppMethodBeat.o(132620);
    }

    /**
     * Maps a setting code to its preference key: 5 gives the alpha-value key, 4 the auto-alpha
     * key, and any other code yields null. On vivo devices fixed literal keys are used; elsewhere
     * the keys come from PreferenceKeys by id. Example: on a non-vivo device getPrefKey(4) returns
     * PreferenceKeys.getInstance().getKey(314).
     */
    public final String getPrefKey(byte b) {
        String key;
        AppMethodBeat.i(132615);
        boolean vivo = VIVOUtils.isVivo();
        String str = null;
        // Codes other than 4 and 5 fall through with str still null.
        if (b != 5) {
            if (b == 4) {
                if (vivo) {
                    str = "float_fold_game_alpha_auto";
                } else {
                    str = PreferenceKeys.getInstance().getKey(314);
                }
            }
            key = str;
            AppMethodBeat.o(132615);
            return key;
        } else if (vivo) {
            str = "float_fold_game_alpha_value";
        } else {
            str = PreferenceKeys.getInstance().getKey(311);
        }

        key = str;
        AppMethodBeat.o(132615);
        return key;
    }

    @Override // com.baidu.FloatPositionStore
    public int getTop() {
        AppMethodBeat.i(132628);
        int top;
        if (getInputMode() == 2) {
            top = this.foldedSettings.getTop();
            AppMethodBeat.o(132628);
            return top;
        }
        top = this.normalSettings.getTop();
        AppMethodBeat.o(132628);
        return top;
    }

    @Override // com.baidu.FloatPositionStore
    public void setTop(float top) {
        AppMethodBeat.i(132627);
        if (getInputMode() == 2) {
            this.foldedSettings.setTop(top);
            AppMethodBeat.o(132627);
            return;
        }
        this.normalSettings.setTop(top);
        AppMethodBeat.o(132627);
    }
}
