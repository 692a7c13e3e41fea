/*
 * Builds the key objects of a keyboard layout from a KeyboardExt description, using the keys of a
 * layout-type 21 model as templates. createKeyboardModel or loadKeyboard stores those templates in
 * keyRows. loadKeyboardInto then creates one key per KeyExt by cloning a template chosen from the
 * key's code and hint label, and fills in bounds, codes, labels and hint data in that order. A
 * single shared instance is reached through getInstance, and keyScale, set by rebuildKeyboard,
 * scales the space key's label area.
 */
package com.baidu;

import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;

import com.android.inputmethod.latin.Constants;
import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.dom.Template;

import java.util.List;

/**
 * 键盘键位构建工具，通过键盘模型构建模型键，一次性构建完所有按键的信息
 */
public class KeyboardKeyBuilder {

    /**
     * Template keys by index: 1 and 2 for plain keys without and with a hint label, 8 for the
     * space key, and other indices for control keys.
     */
    public KeyItem2[] keyRows;
    public float keyScale = 1;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile KeyboardKeyBuilder instance;

    public static void markSpecialKeys(KeyMapParams md) {
        AppMethodBeat.i(145025);
        if (md == null) {
            AppMethodBeat.o(145025);
            return;
        }

        KeyItem2[] keys = md.getKeys();
        if (keys != null) {
            for (KeyItem2 item : md.getKeys()) {
                // Both key arrays get the same treatment: a key with code 0xf0026 and zero primary
                // and secondary codes is flagged as having text.
                if (item != null && item.code == 0xf0026 && item.primaryCode == 0 && item.secondaryCode == 0) {
                    item.hasText = true;
                }
            }
        }
        if (md.getKeysArray() != null) {
            for (KeyItem2 k : md.getKeysArray()) {
                if (k != null && k.code == 0xf0026 && k.primaryCode == 0 && k.secondaryCode == 0) {
                    k.hasText = true;
                }
            }
        }
        AppMethodBeat.o(145025);
    }

    /**
     * 获取单实例对象
     *
     * @return 返回单实例对象
     */
    public static KeyboardKeyBuilder getInstance() {
        AppMethodBeat.i(145024);
        if (instance == null) {
            // Locks on Template.class; the second null check stops two threads that both saw null
            // from creating two instances.
            synchronized (Template.class) {
                if (instance == null) {
                    instance = new KeyboardKeyBuilder();
                }
            }
        }
        KeyboardKeyBuilder keyboardKeyBuilder = instance;
        AppMethodBeat.o(145024);
        return keyboardKeyBuilder;
    }

    public final void buildKeysIfSized(KeyboardExt cf, DeviceLevel md) {
        AppMethodBeat.i(145030);
        // Keys are built only when both configured minimum dimensions are positive.
        if (AppConfig3.minHeight > 0 && AppConfig3.minWidth > 0 && cf != null) {
            loadKeyboardInto(cf, md);
        }
        AppMethodBeat.o(145030);
    }

    public final void applyKeyboardId(KeyboardExt cf, DeviceLevel md) {
        AppMethodBeat.i(145028);
        buildKeysIfSized(cf, md);
        int id = 0;
        if (cf != null) {
            id = cf.mId;
        }
        // The id is cast to byte before mapping, so ids above 127 wrap (200 becomes -56), and a
        // null cf maps id 0. md is used unchecked, so it must not be null.
        md.getIndexer().setMapIndex(KeyboardPanel.mapSkinId((byte) id));
        AppMethodBeat.o(145028);
    }

    public final DeviceLevel createKeyboardModel() {
        AppMethodBeat.i(145029);
        // When no key map params exist, layout 0 is ensured before layout 21 is created.
        if (SettingsManager2.getKeyMapParams() == null) {
            ScaleConfigProvider.ensureLayout((byte) 0);
        }
        DeviceLevel md = ScaleConfigProvider.newLayout((byte) 21);
        // The new layout's keys replace the templates used by later createKey calls.
        keyRows = md.getLayout().getKeys();
        AppMethodBeat.o(145029);
        return md;
    }

    public final void initKeyLayout(KeyItem2 key, KeyExt keyData) {
        AppMethodBeat.i(145033);
        if (key == null || keyData == null) {
            AppMethodBeat.o(145033);
            return;
        }
        // Bounds come first because setKeyLabels sizes the space label from key.bounds. The hint
        // step runs last, so its hintData replaces the zero written by setKeyCodeStyle.
        setKeyBounds(key, keyData);
        setKeyCodeStyle(key, keyData);
        setKeyLabels(key, keyData);
        setKeyHintLabel(key, keyData);
        AppMethodBeat.o(145033);
    }

    public final KeyItem2 createKey(int len, KeyExt keyData) {
        AppMethodBeat.i(145032);
        KeyItem2 key = new KeyItem2();
        KeyItem2 l1 = getKeyTemplate((byte) 1);
        KeyItem2 l2 = getKeyTemplate((byte) 2);
        if (keyData != null) {
            // len is whatever the caller passes; loadKeyboardInto passes the keyboard's mId.
            KeyItem2 template = selectKeyTemplate(len, keyData);
            KeyItem2 item;
            // A control key uses its own template when one exists. Otherwise any key clones
            // template 1 when it has no hint label and template 2 when it has one.
            if (template != null && isControlKey(keyData)) {
                item = (KeyItem2) template.clone();
            } else if (TextUtils.isEmpty(keyData.mHintLabel) || keyData.mHintLabel.equals("")) {
                item = (KeyItem2) l1.clone();
            } else {
                item = (KeyItem2) l2.clone();
            }

            // Space (code 32) always ends up as a clone of the space template, whatever was picked
            // above.
            if (keyData.mCode == 32) {
                item = (KeyItem2) getInstance().getSpaceKey().clone();
            }
            initKeyLayout(item, keyData);
            // Templates are cloned, so filling in a key never changes keyRows; with null keyData
            // the blank new key is returned.
            key = item;
        }
        AppMethodBeat.o(145032);
        return key;
    }

    /**
     * 设置按键边界
     *
     * @param item    要设置的按键
     * @param keyData 用来设置的按键数据
     */
    public final void setKeyBounds(KeyItem2 item, KeyExt keyData) {
        AppMethodBeat.i(145038);
        // Right and bottom are origin plus size: x 10, y 20, width 30 and height 40 give (10, 20,
        // 40, 60).
        item.bounds.set(keyData.mX, keyData.mY, keyData.mX + keyData.mWidth, keyData.mY + keyData.mHeight);
        item.clipRect.set(keyData.mHitBox);
        if (isCompactKeyMode()) {
            // In compact mode the key is shifted horizontally by the candidate start margin.
            item.setOffset(ImeGlobal.candidateMarginStart, 0);
        }
        AppMethodBeat.o(145038);
    }

    /**
     * 设置按键标签
     *
     * @param item    要设置的按键
     * @param keyData 用来设置的按键数据
     */
    public final void setKeyLabels(KeyItem2 item, KeyExt keyData) {
        AppMethodBeat.i(145035);
        FacadeDrawer style0 = null;
        FacadeDrawer style1 = null;
        StyleIndex[] styles = item.styles;
        if (styles != null) {
            // Style 0 carries the main label and style 1 the hint label.
            style0 = styles[0].getShape();
        }
        if (styles != null) {
            style1 = styles[1].getShape();
        }
        if (style0 != null) {
            if (keyData.mCode == 32) {
                style0.label = SubtypeManager.getDisplayName(SubtypeManager.getCurrentSubtype());
                // The space key shows the current subtype's display name, fitted to the width from
                // computeSpaceLabelWidth; other labels fit the key's own width.
                shrinkTextToFit(style0, computeSpaceLabelWidth(item, keyData), 1.2f);
            } else if (!TextUtils.isEmpty(keyData.mLabel)) {
                style0.label = keyData.mLabel;
                shrinkTextToFit(style0, keyData.mWidth, 1.2f);
            }
        }
        if (style1 != null && !TextUtils.isEmpty(keyData.mHintLabel)) {
            style1.label = keyData.mHintLabel;
        }
        AppMethodBeat.o(145035);
    }

    /**
     * 设置按键提示标签
     *
     * @param key     要设置的按键
     * @param keyData 要设置的按键的数据
     */
    public final void setKeyHintLabel(KeyItem2 key, KeyExt keyData) {
        AppMethodBeat.i(145037);
        Paint paint = new Paint();
        // The label image comes from the more-keys keyboard, sized to the secondary render
        // engine's view.
        key.labelImage = LatinInputBridge.getInstance().getMoreKeyboard(keyData,
                LatinInputBridge.getInstance().getKeyboard(), RenderEngineManager.getSecondaryEngine().getViewWidth(),
                RenderEngineManager.getSecondaryEngine().getViewHeight(), paint);
        if (keyData.mHintLabel != null) {
            key.hasText = true;
            key.setStringByIndex(0, keyData.mHintLabel);
            byte[] bb = keyData.mHintLabel.getBytes();
            // getBytes uses the platform default charset; the parsed value becomes hintData.
            key.hintData = BaseMessage.parseKeyCode(bb, bb.length);
        }
        AppMethodBeat.o(145037);
    }

    public final boolean isCompactKeyMode() {
        AppMethodBeat.i(145039);
        if (ImeGlobal.miniMapMode > 0) {
            AppMethodBeat.o(145039);
            return true;
        }
        if (ImeGlobal.isSkinChangeAllowed()) {
            AppMethodBeat.o(145039);
            return true;
        }
        // && binds tighter than ||, so portrait alone returns false, while split screen returns
        // false only below SDK 33. Landscape split screen on SDK 34 reaches the final true.
        if (AppConfig3.isPortrait || SettingsManager.getInstance().isSplitScreenMode()
                && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            AppMethodBeat.o(145039);
            return false;
        }
        AppMethodBeat.o(145039);
        return true;
    }

    public static void applySpaceKeyStyle(KeyItem2 key) {
        key.primaryCode = 0xff021;
        key.secondaryCode = 0xff022;
        key.hasText = true;
    }

    public KeyItem2 getSpaceKey() {
        // There is no bounds check, so keyRows must already hold at least nine templates.
        return keyRows[8];
    }

    /**
     * 设置空格键两侧标记的位置，并返回标签可用的宽度
     */
    public final int computeSpaceLabelWidth(KeyItem2 key, KeyExt keyData) {
        AppMethodBeat.i(145026);
        int w = key.bounds.width();

        // Example: width 400, density 2 and keyScale 1 give delta 16 and a half-width of 184, so
        // the side marks sit at -184 and 184 and the label gets 368.
        int delta = (int) (8 * AppConfig3.getDensity());

        int speLeft = (int) (w * 0.50 / keyScale) - delta;
        int spaLeft = speLeft;
        int spaRight = speLeft;
        ((ScaledPosition) key.positions[1].getStyle()).setOrigin(-spaLeft, 0);
        ((ScaledPosition) key.positions[2].getStyle()).setOrigin(spaRight, 0);

        int spLen = (spaLeft + spaRight);
        // The cap matters when keyScale is below 1: with keyScale 0.8 the half-width is 234, so
        // 468 is cut to 400 - 32 = 368.
        if (spLen > (w - 2 * delta)) {
            spLen = (w - 2 * delta);
        }
        AppMethodBeat.o(145026);
        return (spLen);
    }

    /**
     * 设置按键编码样式
     *
     * @param item    要设置的按键
     * @param keyData 要设置的数据
     */
    public final void setKeyCodeStyle(KeyItem2 item, KeyExt keyData) {
        AppMethodBeat.i(145034);
        if (Constants.isLetterCode(keyData.mCode)) {
            // The char cast keeps only the low 16 bits of the code.
            item.code = (char) keyData.mCode;
            if (keyData.mCode == 32) {
                // applySpaceKeyStyle sets the space key's primary and secondary codes, and code is
                // then replaced by 0xf0026.
                applySpaceKeyStyle(item);
                item.code = 0xf0026;
                item.extraFlags = 0;
                item.hintData = 0;
            } else {
                item.hintData = 0;
                item.primaryCode = 0;
                item.secondaryCode = 0;
                item.extraFlags = 0;
            }
        } else if (keyData.mCode == -5) {
            // This branch leaves item.code as it was cloned from the template.
            item.primaryCode = 0xf0028;
            item.hintData = 0;
            item.secondaryCode = 0;
            item.extraFlags = 0;
            item.hasText = true;
        } else {
            // Every other code, including the other negative codes, gets code 0xFF020 and zeroed
            // extras.
            item.code = 0xFF020;
            item.hintData = 0;
            item.primaryCode = 0;
            item.secondaryCode = 0;
            item.extraFlags = 0;
        }
        AppMethodBeat.o(145034);
    }

    public DeviceLevel rebuildKeyboard() {
        AppMethodBeat.i(145027);
        DeviceLevel md = createKeyboardModel();
        // keyScale must be set before keys are built, since computeSpaceLabelWidth divides by it.
        keyScale = md.getScaleX();
        AppMethodBeat.o(145027);
        return md;
    }

    public final void loadKeyboardInto(KeyboardExt cf, DeviceLevel md) {
        AppMethodBeat.i(145031);
        if (cf == null || md == null) {
            AppMethodBeat.o(145031);
            return;
        }
        List<KeyExt> keys = cf.mSortedKeys;
        // The count is stored as a short, and the array length is read back from it.
        md.getLayout().getPanel().keyCount = (short) keys.size();
        // The array has one extra slot: index 0 stays null and key i-1 of the sorted list goes to
        // index i, so 3 keys give length 4, filled at 1 to 3.
        KeyItem2[] launchKeys = new KeyItem2[md.getLayout().getPanel().keyCount + 1];
        for (int i = 1; i <= keys.size(); i++) {
            KeyExt keyData = keys.get(i - 1);
            KeyItem2 key = createKey(cf.mId, keyData);
            launchKeys[i] = key;
        }
        md.getLayout().setKeys(launchKeys);
        AppMethodBeat.o(145031);
    }

    public KeyItem2 getKeyTemplate(byte index) {
        // Returns null for any index outside keyRows, including negative bytes.
        if (index < keyRows.length && index >= 0) {
            return keyRows[index];
        }
        return null;
    }

    public final void shrinkTextToFit(FacadeDrawer style, int compare, float threshold) {
        AppMethodBeat.i(145036);
        if (style.label != null && !style.label.isEmpty() && compare > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(style.textSize);

            float textSize = paint.measureText(style.label);

            // The text must fit within compare divided by threshold. Example: compare 120 and
            // threshold 1.2 allow 100, so a label measuring 150 at size 30 shrinks to 30 * 100 /
            // 150 = 20.
            float length = (int) (((float) compare) / threshold);
            if (textSize > length) {
                style.textSize = (short) (style.textSize * (length / textSize));
            }
        }
        AppMethodBeat.o(145036);
    }

    public final boolean isControlKey(KeyExt key) {
        // Negative codes, 10 and 9 count as control keys.
        return key.mCode < 0 || key.mCode == 10 || key.mCode == 9;
    }

    public final KeyItem2 selectKeyTemplate(int len, KeyExt key) {
        AppMethodBeat.i(145041);
        KeyItem2 kt = null;
        if (key != null && isControlKey(key)) {
            if (key.mCode == -33) {
                kt = getKeyTemplate((byte) 6);
            } else if (key.mCode == -14) {
                kt = getKeyTemplate((byte) 6);
            } else if (key.mCode == -5) {
                kt = getKeyTemplate((byte) 5);
            } else if (key.mCode == -3) {
                // Code -3 without a label returns null, so createKey falls back to template 1 or
                // 2.
                if (key.mLabel != null) {
                    kt = getKeyTemplate((byte) 12);
                }
            } else if (key.mCode == -1) {
                if (key.mLabel != null) {
                    kt = getKeyTemplate((byte) 3);
                } else if (len == 2 || len == 1) {
                    kt = getKeyTemplate((byte) 10);
                } else if (len == 4 || len == 3) {
                    kt = getKeyTemplate((byte) 11);
                } else {
                    kt = getKeyTemplate((byte) 4);
                }
            } else if (key.mCode == 10) {

                if (key.mLabel == null) {
                    kt = getKeyTemplate((byte) 7);
                } else {
                    kt = getKeyTemplate((byte) 9);
                }
            } else if (key.mCode == -12) {
                kt = getKeyTemplate((byte) 7);
            } else if (key.mCode == -11) {
                kt = getKeyTemplate((byte) 6);
            } else {
                // Other control keys, including code 9, use template 3 only when they have a
                // label.
                if (key.mLabel != null) {
                    kt = getKeyTemplate((byte) 3);
                }
            }
        }
        AppMethodBeat.o(145041);
        return kt;
    }

    public void loadKeyboard(DeviceLevel md) {
        AppMethodBeat.i(145042);
        // Only layout type 21, the type createKeyboardModel builds, is accepted; its keys become
        // the templates before the keyboard is rebuilt into it.
        if (md != null && md.getLayoutType() == 21) {
            keyRows = md.getLayout().getKeys();
            applyKeyboardId(LatinInputBridge.getInstance().getKeyboard(), md);
        }
        AppMethodBeat.o(145042);
    }
}
