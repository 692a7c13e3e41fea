/*
 * Builds the current keyboard layout offscreen and returns its character keys as plain Key
 * objects. The layout uses the view's width and height and the current subtype. The number row
 * follows the user setting, the emoji row is on, the voice key is off, and the language switch key
 * appears only when several subtypes exist. Keys come from keyboard 0 in sorted order, and each
 * kept key is copied with its code, hit box and label.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.FatKey;
import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.inputmethod.subtype.SubtypeManager;
import com.baidu.simeji.inputview.InputViewSizeUtil;
import com.baidu.simeji.util.DebugLog;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ImeKeyCreator {

    public static Key[] createKeyboard(Context context) {
        AppMethodBeat.i(48625);
        KeyboardLayoutSet.Builder builder = new KeyboardLayoutSet.Builder(context, new EditorInfo());
        boolean number = AppUtils3.isNumberRowEnabled(context);
        builder.setKeyboardGeometry(InputViewSizeUtil.getInputViewWidth(context),
                InputViewSizeUtil.getKeyboardHeight(context));
        builder.setSubtype(SubtypeManager.getCurrentSubtype());
        builder.setVoiceInputKeyEnabled(false);
        builder.setNumberRowEnabled(number);
        builder.setEmojiRowEnabled(true);
        builder.setLanguageSwitchKeyEnabled(SubtypeManager.hasMultiSubtype());
        builder.setFromKeyboard(false);
        // Uses keyboard 0 of the built set, with its keys already sorted.
        List<FatKey> keys = builder.build().getKeyboard(0, false).getSortedKeys();
        List<FatKey> imms = new LinkedList<>();

        Rect mKeyRect = new Rect();

        for (int i = 0; i < keys.size(); i++) {
            FatKey key = keys.get(i);
            // Character.isDefined is false for negative codes and for unassigned code points, so
            // such keys are left out of the result.
            if (Character.isDefined(key.getCode())) {
                if (mKeyRect.isEmpty()) {
                    mKeyRect.left = key.getX();
                    mKeyRect.top = key.getY();
                    mKeyRect.right = key.getX() + key.getWidth();
                    mKeyRect.bottom = key.getY() + key.getHeight();
                } else {
                    if ((key.getX() + key.getWidth()) > mKeyRect.right) {
                        mKeyRect.right = key.getX() + key.getWidth();
                    }
                    if ((key.getY() + key.getHeight()) > mKeyRect.bottom) {
                        mKeyRect.bottom = key.getY() + key.getHeight();
                    }
                    if (key.getX() < mKeyRect.left) {
                        mKeyRect.left = key.getX();
                    }
                    if (key.getY() < mKeyRect.top) {
                        mKeyRect.top = key.getY();
                    }
                }

                imms.add(key);
            }
        }

        FatKey[] params = new FatKey[imms.size()];
        imms.toArray(params);

        // The output keeps the sorted order of the kept keys, one Key each, and has length 0 when
        // no key passes the filter.
        Key[] valuekeys = new Key[params.length];
        int index = 0;
        for (FatKey imm : params) {
            valuekeys[index] = new Key(imm.getCode(), imm.getHitBox(), imm.getLabel());
            index++;
        }

        // The full key list is logged only in debug builds.
        if (DebugLog.DEBUG) {
            DebugLog.d("ImeKeyCreator", "createKeyboard : " + Arrays.toString(valuekeys));
        }

        mKeyRect.setEmpty();

        AppMethodBeat.o(48625);
        return valuekeys;
    }
}
