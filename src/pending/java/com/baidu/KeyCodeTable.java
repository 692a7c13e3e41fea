package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

public class KeyCodeTable extends MenuItemsBase {
    /**
     * Codes returned by loadDefaultCodes. Entries built from MenuFunction ordinals plus 3865 move
     * if that enum is reordered; the literal entries do not.
     */
    public static short[] keyTable;

    static {
        AppMethodBeat.i(88194);
        keyTable = new short[]{((short) (MenuFunction.CLICK_INDEX_HARMONY_CORPUS_CLOSE.ordinal() + 3865)), 3851, ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CORPUS_CLOSE.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE.ordinal() + 3865)), 3846, 3843, ((short) (MenuFunction.CLICK_INDEX_SOUND.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_TRADITIONAL.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_KEYWRITE.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_SETTING.ordinal() + 3865))};
        short[] k = {((short) (MenuFunction.CLICK_INDEX_HARMONY_CORPUS_CLOSE.ordinal() + 3865)), 3848, ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CORPUS_OPEN.ordinal() + 3865)), 3843, 3846, ((short) (MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_SOUND.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_TRADITIONAL.ordinal() + 3865)), ((short) (MenuFunction.CLICK_INDEX_SETTING.ordinal() + 3865))};
        AppMethodBeat.o(88194);
    }

    /**
     * Returns the shared static array itself, so changes by a caller are seen by every instance.
     */
    @Override
    public short[] loadDefaultCodes() {
        return keyTable;
    }
}
