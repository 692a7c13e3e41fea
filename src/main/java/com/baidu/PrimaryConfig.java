package com.baidu;

/**
 * Where a skin's files lie: a provider of the folder that a skin's layouts are read from and of
 * the folder that its resources (images, fonts, sounds) are read from. When one is set on
 * {@link SettingsManager2}, {@link SkinResourcePaths} takes its folders from it in place of the
 * built-in ones.
 */
public interface PrimaryConfig {

    /** The folder of the skin's layout files for a type of file; some providers ignore the type. */
    String buildPath(byte type);

    /** The folder of the skin's resource files. */
    String getBaseDir();

    /** A suffix the provider adds to the names it resolves; empty for none. */
    String getSuffix();

    /** The kind of folder layout: 0 sorts by density first, 1 by orientation first. */
    byte getType();

    /** The provider asked before this one for a titled skin's folders, or null. */
    InputLookup getParent();

    /** A name for the provider, used in logs: by default its simple class name. */
    default String getName() {
        return getClass().getSimpleName();
    }

    /**
     * Where the skin's files are read from: 1 from the file system (a downloaded or installed
     * skin), any other value from the app's assets (a built-in skin). File system by default.
     */
    default byte getCacheType() {
        return 1;
    }

    /** The folder of the skin's style (css) files: the layout folder for type 0. */
    default String getPath() {
        return buildPath((byte) 0);
    }

    /** The css of the keyboard mode: the layout folder for that mode as the type. */
    default String getCssName(byte keyMode) {
        return buildPath(keyMode);
    }

    /** The provider that the skin uses now (the one set on {@link SettingsManager2}), or null. */
    static PrimaryConfig getCurrent() {
        return SettingsManager2.getInstance().getProvider();
    }
}
