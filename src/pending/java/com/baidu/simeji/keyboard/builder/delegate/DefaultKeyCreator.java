/*
 * Builds each key as a plain FatKey from its spec, XML attributes, style, keyboard params and row.
 * EmojiRowBuilder is the other creator and makes EmojiKey instances instead.
 */
package com.baidu.simeji.keyboard.builder.delegate;

import android.content.res.TypedArray;

import com.android.inputmethod.keyboard.FatKey;
import com.android.inputmethod.keyboard.internal.KeyStyle;
import com.android.inputmethod.keyboard.internal.KeyboardParams;
import com.android.inputmethod.keyboard.internal.KeyboardRow;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultKeyCreator implements KeyCreator {

    @Override
    public FatKey createKey(String keySpec, TypedArray keyAttrs, KeyStyle style, KeyboardParams params, KeyboardRow row) {
        AppMethodBeat.i(39517);
        FatKey fatKey = new FatKey(keySpec, keyAttrs, style, params, row);
        AppMethodBeat.o(39517);
        return fatKey;
    }
}
