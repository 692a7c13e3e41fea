package com.baidu;

/**
 * Sets the flags of a keymap's layout ({@link KeyMapParams#getFlags()}) and puts the keys back to
 * their loaded state so that they are drawn with the new flags.
 */
public final class KeyFlagUpdater {
    private final DeviceLevel keymap;
    private final short flags;

    public KeyFlagUpdater(DeviceLevel keymap, short flags) {
        this.keymap = keymap;
        this.flags = flags;
    }

    public void apply() {
        KeyMapParams layout = keymap == null ? null : keymap.getLayout();
        if (layout == null) {
            return;
        }
        layout.setFlags(flags);
        keymap.refreshKeyStates();
    }
}
