package com.baidu;

/**
 * The candidate font-size strategy used outside the AB test (beside {@link SkinConfigNew}): the
 * level the user picks on the font-size bar is kept under the font-size preference (key 69, the
 * one that the settings backup saves and restores), and each level away from the default moves
 * the size by two text-size units, as the new strategy does. It is a {@link SlotCodec}, the name
 * DialogHelper gives the strategies. The default level (3, the level that
 * {@link SlotCodecImpl} reports) and the default size (64 px, its fallback size) are taken from
 * SlotCodecImpl; the old strategy's own values are not given by the code (placeholders).
 */
public class SkinConfigOld implements SlotCodec {
    /** The preference key id of the font-size level. */
    private static final int LEVEL_KEY = 69;
    /** The candidate text size in pixels when none is stored (placeholder, see the class). */
    private static final int DEFAULT_SIZE = 64;

    /** The size shifted by two text-size units per level that the stored level lies from the default. */
    @Override
    public short adjustSize(short value) {
        return (short) (value + (readStoredLevel() - getDefaultLevel()) * 2 * AppConfig3.getTextSize());
    }

    /** Whether the stored level is the default one. */
    @Override
    public boolean isDefaultLevel() {
        return readStoredLevel() == getDefaultLevel();
    }

    @Override
    public byte getLevel() {
        return readStoredLevel();
    }

    /** Stores the level under the font-size preference. */
    @Override
    public void setLevel(int level) {
        AppPrefs.legacyLog.writeInt(LEVEL_KEY, level).apply();
    }

    /**
     * The font size for the level: the stored candidate size (else the default size) in dp, moved
     * by two per level away from the default level.
     */
    @Override
    public short getFontSize(int level) {
        int stored = AppPrefs.defaultLog.getInt("opt_now_cand_size", getDefaultSize());
        if (stored <= 0) {
            stored = getDefaultSize();
        }
        return (short) ((stored / AppConfig3.density) + (level - getDefaultLevel()) * 2);
    }

    /** The default level (placeholder, see the class). */
    @Override
    public byte getDefaultLevel() {
        return 3;
    }

    /** The candidate text size in pixels when none is stored (placeholder, see the class). */
    public int getDefaultSize() {
        return DEFAULT_SIZE;
    }

    /** The stored level, or the default when none is stored. */
    public final byte readStoredLevel() {
        return (byte) AppPrefs.legacyLog.readInt(LEVEL_KEY, getDefaultLevel());
    }
}
