/*
 * Shared base for input handlers. It takes the keyboard, candidate, panel, session and cloud
 * collaborators once through the constructor and keeps them as final fields for subclasses. It
 * turns a layout's key items into numbered slots through mapKeyCode and feeds each slot's visible
 * and touch rectangles to fillPositions. It also resets the panel and caches when focus returns,
 * sends trace records on mode changes and builds emoji strings for the core. Much of what it reads
 * lives in global holders such as ImeGlobal and the core config, so its results depend on those
 * being set before the calls.
 */
package com.baidu;

import android.util.SparseIntArray;

import com.baidu.input.ImeService;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.pub.CoreString;
import com.baidu.stats.impl.TraceStats;

public abstract class BaseImeHandler implements ImeInputListener {
    public final InputModeController keyboardState;
    public final CandidateManager layout;
    public final ImeService imeService;
    public final ImeInputController candidateView;
    public final SettingsProvider3 candidateBinder;
    public final CandidateView4 panel;
    public final InputSession keyEventSink;
    public final CloudPanel cloudPanel;

    public BaseImeHandler(InputModeController keyboardState, CandidateManager layout, ImeService imeService, ImeInputController candidateView, SettingsProvider3 candidateBinder, CandidateView4 panel, InputSession keyEventSink, CloudPanel cloudPanel) {
        this.keyboardState = keyboardState;
        this.layout = layout;
        this.imeService = imeService;
        this.candidateView = candidateView;
        this.candidateBinder = candidateBinder;
        this.panel = panel;
        this.keyEventSink = keyEventSink;
        this.cloudPanel = cloudPanel;
    }

    public String getInputHint() {
        // An empty string comes back unless the empty-input flag is on and the keyboard is of the
        // standard type. Within that case the cached input type wins only for a logged-in user in
        // the half sub mode, and every other case gets the cached theme name.
        if (InputFlags.emptyInputEnabled && this.keyboardState.isStandardType()) {
            if (ImeGlobal.isLoggedIn && this.keyboardState.getSubMode() == InputModeController.SUB_MODE_HALF) {
                return ImeGlobal.cachedInputType;
            }
            return ImeGlobal.cachedThemeName;
        }
        return "";
    }

    @Override
    public void onFocusGained() {
        // Panel, candidate caches and selected index are cleared together, so a new focus starts
        // at index 0 with nothing left from the last field.
        this.panel.reset();
        CandidateCache.getInstance().clear();
        TextDrawer.setSelectedIndex(0);
        CacheHolder.getInstance().clear();
    }

    @Override
    public void removeAt(int i) {
        // The index argument is not used; the call only copies the service's current inline-input
        // availability into the core config under the matching key.
        IptCoreManager.getCoreConfig().set(CoreConfigKeys.VIVO_INLINE_INPUT, ImeGlobal.imeService.isVivoInlineInputAvailable());
    }

    @Override
    public final void setMode(byte b) {
        // Three trace records go out under the same first byte. Only the third carries the mode
        // value b, and the elapsed-time record sits between the two byte records.
        ServiceLocator5.get(TraceStats.class).sendByte((byte) 18, (byte) 1, (byte) -92);
        ServiceLocator5.get(TraceStats.class).sendElapsed((byte) 18);
        ServiceLocator5.get(TraceStats.class).sendByte((byte) 18, (byte) 6, b);
    }

    public final void clearSpecialKeyState() {
        // Only keyboards of effective type 37 are touched here; the predictor may be absent, and
        // flag 8 is cleared whether or not a predictor was reset.
        if (this.keyboardState.getEffectiveType() == 37) {
            Predictor predictor = this.imeService.keyboardManager.predictor;
            if (predictor != null) {
                predictor.reset();
            }
            ImeGlobal.featureFlags[8] = false;
        }
    }

    @Override
    public final void loadLayout(short s, KeyItem2[] keyItems, SparseIntArray sparseIntArray, boolean z, boolean z2) {
        TraceSection.beginSection("loadLayout");
        // iArr holds a rectangle as left, top, right, bottom and iArr2 the touch rectangle in the
        // same order; both arrays are reused for every key.
        int[] iArr = new int[4];
        int[] iArr2 = new int[4];
        iArr[0] = ImeGlobal.candidateMarginStart;
        iArr[1] = 0;
        iArr[2] = ImeGlobal.candidateMarginEnd;
        // Before any key is read, iArr holds the candidate margins and minWidth less the keyboard
        // height and is handed to applyInts, so that call sees these values and not a key's
        // bounds.
        iArr[3] = AppConfig3.minWidth - ImeGlobal.getKeyboardHeight();
        applyInts(iArr, z2);
        // The bound is inclusive, so s acts as the highest index. The guard skips out-of-range or
        // null items, and s of 0 adds nothing. Example: s = 3 with four items visits indexes 0 to
        // 3.
        for (int i = 0; i <= s; i++) {
            if (keyItems != null && s > 0 && i < keyItems.length && keyItems[i] != null) {
                byte mapKeyCode = mapKeyCode(keyItems[i], z);
                // A key with no slot (mapKeyCode gives -1) is left out of both fillPositions and
                // the slot-to-index map.
                if (mapKeyCode >= 0) {
                    iArr[0] = keyItems[i].bounds.left;
                    iArr[1] = keyItems[i].bounds.top;
                    iArr[2] = keyItems[i].bounds.right;
                    iArr[3] = keyItems[i].bounds.bottom;
                    iArr2[0] = keyItems[i].touchBounds.left;
                    iArr2[1] = keyItems[i].touchBounds.top;
                    iArr2[2] = keyItems[i].touchBounds.right;
                    iArr2[3] = keyItems[i].touchBounds.bottom;
                    fillPositions(mapKeyCode, iArr, iArr2);
                    if (sparseIntArray != null) {
                        // Maps slot to key index; if two keys share a slot, the later index
                        // replaces the earlier one.
                        sparseIntArray.put(mapKeyCode, i);
                    }
                }
            }
        }
        TraceSection.endSection();
    }

    public CoreString createEmotionString(int i) {
        // A non-emoji code point gives null, and an emoji with no matching string also gives null,
        // because findString is returned as found.
        if (CharClassifier.isEmojiChar(i)) {
            boolean z = false;
            CoreString findString = CoreStringUtils.findString("" + ((char) i), false);
            if (findString != null) {
                // Converter mode 1 applies when prefixByte is not 2 and no Mm edit is active (or
                // there is no service); every other case uses mode 3.
                if (AppConfig3.prefixByte != 2) {
                    ImeService imeService = ImeGlobal.imeService;
                    if (imeService == null || !imeService.isMmEdit()) {
                        z = true;
                    }
                }
                if (z) {
                    findString.value = ServiceLocator.get(IEmotion.class).getStringConverter().convert(findString.index, (byte) 1);
                } else {
                    findString.value = ServiceLocator.get(IEmotion.class).getStringConverter().convert(findString.index, (byte) 3);
                }
            }
            return findString;
        }
        return null;
    }

    // Letters map to 1..26, a few punctuation and function keys to fixed slots,
    // and in the non-letter layout the digit keys 2..9 keep their character code.
    public final byte mapKeyCode(KeyItem2 keyItem, boolean z) {
        // Example: 'c' (99) gives 99 - 97 + 1 = 3, and 'C' (67) gives 67 - 65 + 1 = 3, so both
        // cases of a letter share one slot.
        if (z) {
            int i = keyItem.code;
            if (i >= 97 && i <= 122) {
                return (byte) ((i - 97) + 1);
            }
            if (i >= 65 && i <= 90) {
                return (byte) ((i - 65) + 1);
            }
            if (i == 12290) {
                return (byte) 33;
            }
            if (i != 65292) {
                if (i != 983041) {
                    if (i != 983046) {
                        if (i != 983051) {
                            if (i != 983056) {
                                if (i != 983076) {
                                    if (i != 983078) {
                                        if (i != 983079) {
                                            // Any code not listed in this chain yields -1, which
                                            // loadLayout treats as no slot.
                                            return (byte) -1;
                                        }
                                        return (byte) 35;
                                    }
                                    return (byte) 32;
                                }
                                return (byte) 28;
                            }
                            return (byte) 30;
                        }
                        return (byte) 27;
                    }
                    return (byte) 29;
                }
                return (byte) 34;
            }
            return (byte) 31;
        }
        int i2 = keyItem.primaryCode;
        // Example: primary code 53 returns 53 itself, while 49 or 58 returns -1.
        return (i2 < 50 || i2 > 57) ? (byte) -1 : (byte) i2;
    }
}
