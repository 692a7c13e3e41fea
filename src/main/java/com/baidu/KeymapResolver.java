package com.baidu;

/**
 * Maps an input type to the keymap (skin id) that shows it. A skin may lay one keymap over
 * several types; it registers that here, and a type that it does not name keeps its own id.
 */
public final class KeymapResolver {
    private static final KeymapResolver INSTANCE = new KeymapResolver();

    private final byte[] mapping = new byte[256];

    private KeymapResolver() {
        for (int i = 0; i < mapping.length; i++) {
            mapping[i] = (byte) i;
        }
    }

    public static KeymapResolver getInstance() {
        return INSTANCE;
    }

    /** Whether the keyboard shows floating, where the candidate bars take the floating style. */
    public static boolean isFloating() {
        return ImeGlobal.isFloatingKeyboard();
    }

    /** The keymap id that shows the type. */
    public byte resolve(byte type) {
        return mapping[type & 0xFF];
    }

    /** Lets the keymap of id keymapId show the type (a skin's shared layout). */
    public void register(byte type, byte keymapId) {
        mapping[type & 0xFF] = keymapId;
    }

    /** Drops the skin's mappings: every type shows its own keymap again. */
    public void reset() {
        for (int i = 0; i < mapping.length; i++) {
            mapping[i] = (byte) i;
        }
    }
}
