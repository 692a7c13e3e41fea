/*
 * Keyboard panel for one keyboard type that answers key queries from the current Latin keyboard.
 * The constructor maps the type to a layout index. If that index is empty and the rebuild
 * succeeds, it stores the rebuilt layout, then applies size flags. getKeyCodeAt turns a one-based
 * index into a key code, and canCombineKeys and isKeyLocked test that code. resolveDirection sorts
 * a touch into codes 0 to 4 by its slope from the key centre and its distance from the anchor.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class KeyTouchHelper extends KeyboardPanel {
    /**
     * Layout index from mapSkinId, fixed at construction and read by getCurrentKeymap.
     */
    public final byte keyCode;

    @Override
    public void setHitRect(int i, int i2) {
        // A one-pixel hit rect at the touch point, not the slop-sized one of the base.
        Rect rect = KeyboardPanel.hitRect;
        rect.left = i;
        rect.top = i2;
        rect.right = i + 1;
        rect.bottom = i2 + 1;
    }

    @Override
    public void reset() {
        AppMethodBeat.i(90158);
        super.reset();
        AppMethodBeat.o(90158);
    }

    public KeyTouchHelper(int i) {
        AppMethodBeat.i(90140);
        this.keyboardType = (byte) i;
        this.ready = false;
        this.keyCode = KeyboardPanel.mapSkinId(this.keyboardType);
        // A null rebuild leaves the slot empty, so getCurrentKeymap can then return null.
        boolean isKeyMissing = isKeyMissing(this.keyCode);
        if (isKeyMissing) {
            DeviceLevel rebuildKeyboard = KeyboardKeyBuilder.getInstance().rebuildKeyboard();
            if (rebuildKeyboard != null) {
                ScaleConfigProvider.setLayoutAt(this.keyCode, rebuildKeyboard);
            }
        }
        getKeyCodeAt(this.keyCode);
        // When miniMapMode is positive, updateLayoutFlags applies flags to the layout at this
        // index, if one is there.
        updateLayoutFlags(this.keyCode);
        AppMethodBeat.o(90140);
    }

    public final boolean isKeyMissing(byte b) {
        AppMethodBeat.i(90152);
        if (ScaleConfigProvider.getLayoutAt(b) == null) {
            AppMethodBeat.o(90152);
            return true;
        }
        AppMethodBeat.o(90152);
        return false;
    }

    public final void updateLayoutFlags(int i) {
        AppMethodBeat.i(90145);
        // The flag value is the text size times 5.5, cut to a short; for example, 2.0 gives 11.
        if (ImeGlobal.miniMapMode > 0 && ScaleConfigProvider.getLayoutAt(i) != null) {
            ScaleConfigProvider.getLayoutAt(i).applyKeyboardFlags((short) (AppConfig3.getTextSize() * 5.5f));
        }
        AppMethodBeat.o(90145);
    }

    @Override
    public boolean canCombineKeys(short s, short s2) {
        AppMethodBeat.i(90190);
        // An index past both key lists, or a null key, yields 0 and so blocks combining.
        boolean z = getKeyCodeAt(s) > 0 && getKeyCodeAt(s2) > 0;
        AppMethodBeat.o(90190);
        return z;
    }

    @Override
    public boolean isKeyLocked(short s) {
        AppMethodBeat.i(90196);
        // Only a code of exactly -1 counts as locked; the 0 returned for missing keys does not.
        if (getKeyCodeAt(s) == -1) {
            AppMethodBeat.o(90196);
            return true;
        }
        AppMethodBeat.o(90196);
        return false;
    }

    @Override
    public int resolveDirection(short s) {
        AppMethodBeat.i(90178);
        Rect rect = getKeys()[s].bounds;
        // Slope of the touch against the key centre, scaled by 256
        int abs;
        if (KeyboardPanel.touchX == rect.centerX()) {
            abs = Math.abs(KeyboardPanel.touchY - rect.centerY() << 8);
        } else {
            abs = Math.abs((KeyboardPanel.touchY - rect.centerY() << 8) / (KeyboardPanel.touchX - rect.centerX()));
        }
        // Pixel margin for horizontal moves: 35 times the text size, for example 35 at size 1.0.
        int textSize = (int) (AppConfig3.getTextSize() * 35.0f);
        int height = rect.height() >> 1;
        int i = 1;
        if (KeyboardPanel.touchX < rect.centerX()) {
            // Shallow means abs is below 208, a slope under 208/256, about 0.81. Example: dy 20
            // and dx -40 give 5120 / -40 = -128, so abs is 128; with textSize 35, anchorX 300 and
            // touchX 250, 250 + 35 < 300 returns 0.
            if (abs < 208) {
                i = KeyboardPanel.touchX + textSize < KeyboardPanel.anchorX ? 0 : 4;
            } else if (KeyboardPanel.touchY > KeyboardPanel.anchorY + height) {
                i = 3;
            } else if (KeyboardPanel.touchY + height < KeyboardPanel.anchorY) {
                i = 2;
            } else {
                i = 4;
            }
        } else if (abs < 208) {
            // Right of centre and shallow, the result stays 1 only when touchX is more than
            // textSize past anchorX.
            if (KeyboardPanel.anchorX + textSize >= KeyboardPanel.touchX) {
                i = 4;
            }
        } else if (KeyboardPanel.touchY > KeyboardPanel.anchorY + height) {
            i = 3;
        } else if (KeyboardPanel.touchY + height < KeyboardPanel.anchorY) {
            i = 2;
        } else {
            i = 4;
        }
        AppMethodBeat.o(90178);
        return i;
    }

    @Override
    public DeviceLevel getCurrentKeymap() {
        AppMethodBeat.i(90162);
        DeviceLevel layoutAt = ScaleConfigProvider.getLayoutAt(this.keyCode);
        AppMethodBeat.o(90162);
        return layoutAt;
    }

    // Index 1..n addresses the sorted keys first, then the shift keys
    public final int getKeyCodeAt(int i) {
        AppMethodBeat.i(90208);
        KeyboardExt keyboard = LatinInputBridge.getInstance().getKeyboard();
        int i2 = 0;
        if (keyboard == null || i < 1) {
            AppMethodBeat.o(90208);
            return 0;
        }
        List<KeyExt> list = keyboard.mSortedKeys;
        List<KeyExt> list2 = keyboard.mShiftKeys;
        int i3 = i - 1;
        if (i3 < list.size()) {
            KeyExt keyExt = list.get(i3);
            if (keyExt != null) {
                i2 = keyExt.mCode;
            }
            AppMethodBeat.o(90208);
            return i2;
        }
        // Example with 30 sorted keys and 3 shift keys: index 31 reads shift key 0, and index 34
        // falls past both lists and returns 0.
        int size = i3 - list.size();
        if (size < list2.size()) {
            KeyExt keyExt2 = list2.get(size);
            if (keyExt2 != null) {
                i2 = keyExt2.mCode;
            }
            AppMethodBeat.o(90208);
            return i2;
        }
        AppMethodBeat.o(90208);
        return 0;
    }

    @Override
    public boolean isPanelAnimating() {
        return false;
    }
}
