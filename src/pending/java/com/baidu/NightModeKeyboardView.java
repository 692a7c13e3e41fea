/*
 * Letter keyboard panel that refreshes skin colour state each time applyFocusOverlay runs. It then
 * rebuilds letter-key handling, the touch-correction map and a one-shot layout report, in that
 * order. For editor type 33 the correction engine fills keyCorrections, letting resolveTouch
 * return a corrected key index instead of the base hit test. onHide disables the skin touch
 * configuration that updateKeyCorrections may enable.
 */
package com.baidu;

import com.baidu.ScreenCapability;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseIntArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.util.TouchMistakeHandler;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.List;

public class NightModeKeyboardView extends KeyboardPanel {
    /**
     * Maps a corrected key code from TouchMistakeHandler to a key index. It is cleared on every
     * updateKeyCorrections, and 0 means no entry.
     */
    public SparseIntArray keyCorrections;

    public NightModeKeyboardView(byte index) {
        super(index);
        AppMethodBeat.i(122119);
        this.keyCorrections = new SparseIntArray();
        AppMethodBeat.o(122119);
    }

    @Override // com.baidu.KeyboardPanel
    public boolean isLetterPanel() {
        return true;
    }

    /**
     * Sends the key layout once each time ImeGlobal.isDefaultEnabled is raised. The flag is
     * cleared before the settings check, so it is consumed even when nothing is sent. The payload
     * is four header shorts (margin start, 0, margin end, top plus bottom) followed by five shorts
     * per non-null key. Example: three keys give 4 + 15 = 19 shorts.
     */
    public final void reportKeyboardLayout() {
        AppMethodBeat.i(122146);
        if (ImeGlobal.isDefaultEnabled) {
            ImeGlobal.isDefaultEnabled = false;
            if (SettingsManager2.getInstance().isEnhanced() || ImeSettingsLoader.enableVibrateFx) {
                int top = 0;
                int bottom = 0;
                List<Short> list = new ArrayList<>();
                int i = 0;
                while (true) {
                    if (i >= getKeyCount()) {
                        break;
                    } else if (getKeys() == null || getKeyCount() <= 0 || getKeys()[i] == null) {
                        i++;
                    } else {
                        if (i == 0 || top > getKeys()[i].bounds.top) {
                            top = getKeys()[i].bounds.top;
                        }
                        if (bottom < getKeys()[i].bounds.bottom) {
                            bottom = getKeys()[i].bounds.bottom;
                        }
                        // Only the low 16 bits form the id, and it is raised by 128 when the bits
                        // under the 0xff0000 mask equal 983040. Example: code 983105 gives id 65 +
                        // 128 = 193.
                        int code = getKeys()[i].code & 0xff0000;
                        short codeid = (short) (getKeys()[i].code & 65535);
                        if (code == 983040) {
                            list.add(Short.valueOf((short) (codeid + 128)));
                        } else {
                            list.add(Short.valueOf(codeid));
                        }
                        // Bounds are narrowed to short, so coordinates outside the short range
                        // wrap around.
                        list.add(Short.valueOf((short) getKeys()[i].bounds.left));
                        list.add(Short.valueOf((short) getKeys()[i].bounds.top));
                        list.add(Short.valueOf((short) getKeys()[i].bounds.right));
                        list.add(Short.valueOf((short) getKeys()[i].bounds.bottom));
                        i++;
                    }
                }
                short[] params = new short[(list.size() + 4)];
                params[0] = ImeGlobal.candidateMarginStart;
                params[1] = 0;
                params[2] = ImeGlobal.candidateMarginEnd;
                params[3] = (short) (top + bottom);
                for (int j = 0; j < list.size(); j++) {
                    params[j + 4] = list.get(j).shortValue();
                }
                list.clear();
                StatsLocator.getService(TraceStats.class).sendShorts((byte) 34, (byte) 15, params);
            }
        }
        AppMethodBeat.o(122146);
    }

    public final void updateKeyCorrections() {
        AppMethodBeat.i(122136);
        // Cleared every time so corrections from an earlier editor type never survive. For other
        // editor types the map stays empty, and resolveTouch falls back to the base hit test.
        this.keyCorrections.clear();
        if (KeyboardPanel.imeSettings.editorType == 33) {
            ImeGlobal.imeService.predictorManager.getCorrectionEngine().updateCorrections(getKeyCount(), getKeys(), this.keyCorrections, true, SingleHandModeHelper.isSplitLayout(this));
            // The skin touch state is refreshed only in portrait, outside mini-map mode, with
            // ScreenCapability off, and not on vivo devices.
            if (AppConfig3.isPortrait && !ImeGlobal.isMiniMapMode() && !ScreenCapability.isEnabled() && !VIVOUtils.isVivo()) {
                SkinTouchConfigManager.getInstance().updateEnabledState();
            }
        }
        AppMethodBeat.o(122136);
    }

    /**
     * For keyboard type 16 the controller is only reset. Otherwise, each selected key from index 1
     * up to the layout's keyCount inclusive whose code is an ASCII letter goes to handleLetterKey
     * in lower case; index 0 is never visited. begin() is called once before the first such key,
     * and finish() runs only when featureFlags[70] is set.
     */
    public final void updateLetterKeys() {
        AppMethodBeat.i(122129);
        if (keyboardType == 16) {
            KeyboardPanel.imeContext.getController().reset();
            AppMethodBeat.o(122129);
        } else if (getCurrentPanel() == null) {
            AppMethodBeat.o(122129);
        } else if (getCurrentPanel().getLayout() == null) {
            AppMethodBeat.o(122129);
        } else {
            boolean batchIdFrozen = false;
            byte keyIndex = 1;
            while (keyIndex <= getCurrentPanel().getLayout().keyCount) {
                if (getKeys()[keyIndex] == null || !getKeys()[keyIndex].selected) {
                    keyIndex++;
                } else {
                    int c = getKeys()[keyIndex].code;
                    // Non-letters are skipped; for example, 48 is skipped, while 65 passes and
                    // becomes 97 below.
                    if (c < 97 || c > 122) {
                        if (c < 65 || c > 90) {
                            keyIndex = (byte) (keyIndex + 1);
                            continue;
                        }
                    }
                    // Upper-case letters are handled as lower-case
                    if (c >= 65 && c <= 90) {
                        c += 32;
                    }
                    if (!batchIdFrozen) {
                        KeyboardPanel.imeContext.getController().begin();
                        batchIdFrozen = true;
                    }
                    handleLetterKey(c, keyIndex);
                    keyIndex = (byte) (keyIndex + 1);
                }
            }
            if (ImeGlobal.featureFlags[70]) {
                KeyboardPanel.imeContext.getController().finish();
            }
            AppMethodBeat.o(122129);
        }
    }

    @Override // com.baidu.KeyboardPanel
    public void onShow() {
        AppMethodBeat.i(122150);
        super.onShow();
        ZhuyinDialogHelper.refreshDialogState();
        AppMethodBeat.o(122150);
    }

    @Override // com.baidu.KeyboardPanel
    public void onHide() {
        AppMethodBeat.i(122152);
        super.onHide();
        SkinTouchConfigManager.getInstance().disable();
        AppMethodBeat.o(122152);
    }

    @Override // com.baidu.KeyboardPanel
    public final boolean isAlphanumeric(char c) {
        AppMethodBeat.i(122148);
        boolean bIsAlphanumeric = super.isAlphanumeric(c);
        // Extends the base set with the apostrophe, code 39.
        if (bIsAlphanumeric || 39 == c) {
            bIsAlphanumeric = true;
        }
        AppMethodBeat.o(122148);
        return bIsAlphanumeric;
    }

    @Override // com.baidu.KeyboardPanel
    public final void applyFocusOverlay() {
        // Skin state is touched only when the panel is ready, but the three update steps at the
        // end run on every call.
        AppMethodBeat.i(122125);
        super.applyFocusOverlay();
        if (isPanelReady()) {
            // isAuthorized acts as a one-shot trigger: it is cleared before the skin is reset and
            // refreshed.
            if (ImeGlobal.isAuthorized) {
                ImeGlobal.isAuthorized = false;
                resetSkin();
                refreshSkin(true);
            }
            // skinKeyWeights doubles as an initialised marker: the colour is computed only while
            // it is null, and creating the 27-byte array marks the skin dirty.
            if (KeyboardPanel.skinKeyWeights == null) {
                KeyboardPanel.skinDirty = true;
                KeyboardPanel.skinKeyWeights = new byte[27];
                KeyboardPanel.sampledPixel = 0;
                sampleColor((byte) 3);
                // A sample of 0 means no colour was read. Otherwise the sample only drives the
                // brightness test, and every branch replaces it.
                if (KeyboardPanel.sampledPixel == 0) {
                    KeyboardPanel.sampledPixel = -1712246;
                } else {
                    // Weighted brightness of the sampled colour; dark colours fall back to the default
                    if (((((KeyboardPanel.sampledPixel >> 16) & 255) << 1) + (((KeyboardPanel.sampledPixel >> 8) & 255) * 5) + (KeyboardPanel.sampledPixel & 255)) >> 3 < 170) {
                        // Example: grey 128,128,128 gives (256 + 640 + 128) >> 3 = 128, below 170,
                        // so this default is used. White gives 2040 >> 3 = 255 and moves on to the
                        // skin checks.
                        KeyboardPanel.sampledPixel = -1712246;
                    } else if (BitmapUtils.isEnabled() && SettingsManager2.getInstance().isSkinEnabled()) {
                        KeyboardPanel.sampledPixel = FloatColorPicker.getDefaultCandidateColor();
                    } else {
                        KeyboardPanel.sampledPixel = -12817489;
                    }
                }
                // The conversion applies to whichever colour was chosen, including the fixed
                // defaults.
                if (ImeSettingsLoader.candidateEnabled) {
                    KeyboardPanel.sampledPixel = GraphicsLibrary.changeToNightMode(KeyboardPanel.sampledPixel);
                }
            }
            // skinDirty is a KeyboardPanel static, so it may also have been set outside this
            // method.
            if (KeyboardPanel.skinDirty) {
                KeyboardPanel.resetSkinWeights();
            }
        }
        updateLetterKeys();
        updateKeyCorrections();
        reportKeyboardLayout();
        AppMethodBeat.o(122125);
    }

    @Override // com.baidu.KeyboardPanel
    public void drawHighlight(Canvas canvas, Paint paint, int keyIndex) {
        AppMethodBeat.i(122165);
        super.drawHighlight(canvas, paint, keyIndex);
        // Runs on every highlight draw: the update dialog takes precedence; otherwise a new
        // TransHintDialog appears when supported.
        if (ZhuyinDialogHelper.shouldShowUpdateDialog()) {
            ZhuyinDialogHelper.showUpdateDialog(ImeGlobal.imeService);
        } else if (ZhuyinDialogHelper.isSupported()) {
            new TransHintDialog().show();
        }
        AppMethodBeat.o(122165);
    }

    @Override // com.baidu.KeyboardPanel
    public int resolveTouch(int px, int py, int action) {
        AppMethodBeat.i(122158);
        if (ImeGlobal.isKeymapEnabled()) {
            int resolveTouch = super.resolveTouch(px, py, action);
            AppMethodBeat.o(122158);
            return resolveTouch;
        }
        int key = 0;
        // A correction is requested only when the skin touch config is enabled, both coordinates
        // are non-negative and action is not 2. A result of 0 means no correction.
        if (SkinTouchConfigManager.getInstance().isEnabled() && px >= 0 && py >= 0 && action != 2) {
            key = TouchMistakeHandler.correctTouch(px, py, action);
        }
        if (key == 0) {
            int resolveTouch2 = super.resolveTouch(px, py, action);
            AppMethodBeat.o(122158);
            return resolveTouch2;
        }
        // A key absent from keyCorrections reads as 0, which is treated like no correction.
        // Example: a key 113 that maps to 12 returns 12 without calling the base.
        int index = this.keyCorrections.get(key, 0);
        if (index == 0) {
            int resolveTouch3 = super.resolveTouch(px, py, action);
            AppMethodBeat.o(122158);
            return resolveTouch3;
        }
        AppMethodBeat.o(122158);
        return index;
    }
}
