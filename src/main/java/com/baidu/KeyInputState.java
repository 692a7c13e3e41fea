package com.baidu;

import android.graphics.Canvas;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The input state that the keymap draws by: the state flags that are on (shift, caps lock and
 * the like, by number), the current input type and keyboard type, per-map file name overrides,
 * the label style and the input context; plus one canvas that drawing code shares.
 */
public final class KeyInputState {
    private final BitSet flags = new BitSet();
    private final Map<String, String> mapNameOverrides = new HashMap<>();
    private byte currentInputType;
    private byte keyboardType;
    private Canvas sharedCanvas;
    private KeyLabelStyle labelStyle = new KeyLabelStyle();
    private InputContext inputContext;

    /** Whether state flag {@code flag} is on: the keyboard's state flags (ImeGlobal.featureFlags). */
    public boolean hasFlag(short flag) {
        boolean[] state = ImeGlobal.featureFlags;
        return flag >= 0 && (flags.get(flag) || state != null && flag < state.length && state[flag]);
    }

    public void setFlag(short flag, boolean on) {
        if (flag >= 0) {
            flags.set(flag, on);
        }
    }

    public byte getCurrentInputType() {
        return currentInputType;
    }

    public void setCurrentInputType(byte currentInputType) {
        this.currentInputType = currentInputType;
    }

    public byte getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(byte keyboardType) {
        this.keyboardType = keyboardType;
    }

    /** A canvas that drawing code points at its own bitmap before use; made on first call. */
    public Canvas getSharedCanvas() {
        if (sharedCanvas == null) {
            sharedCanvas = new Canvas();
        }
        return sharedCanvas;
    }

    /** The keymap file name that replaces map {@code mapIndex}'s own, or null for none. */
    public String getMapNameOverride(byte mapIndex, boolean padLayout) {
        return mapNameOverrides.get(mapIndex + (padLayout ? "/pad" : ""));
    }

    public void setMapNameOverride(byte mapIndex, boolean padLayout, String name) {
        String key = mapIndex + (padLayout ? "/pad" : "");
        if (name == null) {
            mapNameOverrides.remove(key);
        } else {
            mapNameOverrides.put(key, name);
        }
    }

    public KeyLabelStyle getLabelStyle() {
        return labelStyle;
    }

    public void setLabelStyle(KeyLabelStyle labelStyle) {
        this.labelStyle = labelStyle != null ? labelStyle : new KeyLabelStyle();
    }

    public InputContext getInputContext() {
        return inputContext;
    }

    public void setInputContext(InputContext inputContext) {
        this.inputContext = inputContext;
    }
}
