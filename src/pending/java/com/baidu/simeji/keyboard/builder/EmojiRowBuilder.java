/*
 * Inserts an emoji row into a keyboard while it is parsed. The insert is requested only when
 * processBeforeRow reaches the configured row index and EmojiHelper allows it. The request goes to
 * the callback, and this builder passes itself as the key creator, so each key in that row is
 * built as an EmojiKey rather than a plain FatKey. The callback must be set through setCallback
 * before parsing starts, or the insert is skipped without any notice.
 */
package com.baidu.simeji.keyboard.builder;

import android.content.res.TypedArray;

import com.android.inputmethod.keyboard.FatKey;
import com.android.inputmethod.keyboard.internal.KeyStyle;
import com.android.inputmethod.keyboard.internal.KeyboardParams;
import com.android.inputmethod.keyboard.internal.KeyboardRow;
import com.baidu.EmojiHelper;
import com.baidu.facemoji.keyboard.R;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.keyboard.builder.delegate.KeyCreator;
import com.baidu.simeji.keyboard.builder.interceptor.Interceptor;
import com.baidu.simeji.keyboard.emoji.EmojiKey;

public class EmojiRowBuilder implements Interceptor, KeyCreator {

    public int mRowXmlId;
    public int mRowIndex;

    public Callback mCallback;

    public EmojiRowBuilder(int rowIndex, int rowXmlId) {
        this.mRowIndex = rowIndex;
        this.mRowXmlId = rowXmlId;
    }

    /**
     * Static wrapper so the check can be made without an instance; the decision itself comes from
     * EmojiHelper.
     */
    public static boolean canInsertEmojiRow() {
        AppMethodBeat.i(43388);
        boolean canInsert = EmojiHelper.canInsertEmojiRow2();
        AppMethodBeat.o(43388);
        return canInsert;
    }

    @Override
    public void processBeforeRow(int rowIndex) {
        AppMethodBeat.i(43361);
        // Rows with any other index are ignored, so the insert request fires only for the
        // configured row.
        if (rowIndex != mRowIndex) {
            AppMethodBeat.o(43361);
            return;
        }

        if (!canInsertEmojiRow()) {
            AppMethodBeat.o(43361);
            return;
        }

        if (mCallback != null) {
            mCallback.onInsertKeyboardRow(mRowIndex, mRowXmlId, this);
        }
        AppMethodBeat.o(43361);
    }

    @Override
    public void processAfterRow(int rowIndex) {

    }

    @Override
    public boolean interceptRowParse(int rowIndex) {
        // Returns false for every row, so this builder never asks to take over a row's parsing.
        return false;
    }

    @Override
    public FatKey createKey(String keySpec, TypedArray keyAttrs, KeyStyle style, KeyboardParams params, KeyboardRow row) {
        AppMethodBeat.i(43384);
        EmojiKey emojiKey = new EmojiKey(keySpec, keyAttrs, style, params, row);
        AppMethodBeat.o(43384);
        return emojiKey;
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    public int getRowIndex() {
        return mRowIndex;
    }

    public int getRowXmlId() {
        return mRowXmlId;
    }

    /**
     * Targets row index 0, so the insert is requested before the row with index 0 is processed.
     */
    public static Interceptor create() {
        AppMethodBeat.i(43391);
        Interceptor ret = new EmojiRowBuilder(0, R.xml.rowkeys_emoji_row);
        AppMethodBeat.o(43391);
        return ret;
    }
}
