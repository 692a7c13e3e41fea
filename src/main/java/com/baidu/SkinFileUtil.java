package com.baidu;

/**
 * The skin server's file types (1 a skin, 2 a theme, 3 a DIY skin) as the theme manager's types
 * and file suffixes.
 */
public final class SkinFileUtil {
    private SkinFileUtil() {
    }

    /** The theme type of a server file type: 1 a skin (4), 2 a theme (2), 3 a DIY skin (7). */
    public static byte toThemeType(byte serverFileType) {
        switch (serverFileType) {
            case 2:
                return 2;
            case 3:
                return 7;
            default:
                return 4;
        }
    }

    /** The suffix of a file of the server file type. */
    public static String getFileExtension(byte serverFileType) {
        return getKeySuffix(toThemeType(serverFileType));
    }

    /** The suffix that the theme manager keys an installed skin of the theme type by. */
    public static String getKeySuffix(byte type) {
        return InputContext.getInstance().getTypeSuffix(type);
    }
}
