package com.baidu.input.shortcut.model;

/**
 * The kinds of home-screen shortcut that the app offers, by the type id that a shortcut's
 * description carries (its icon type) and that keys its cached state.
 */
public enum ShortcutType {
    BaiduInput(1),
    GuQuan(2),
    AILook(3);

    private final int typeId;

    ShortcutType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
