package com.baidu;

import java.util.Collections;
import java.util.Map;

/**
 * Folder names of a scene's skin files by keyboard map type: the byte that SkinResourcePaths hands
 * to {@link SceneDirPath#buildPath(byte)} (-1 asks for the default folder). SceneDirPath appends the
 * name to the scene folder.
 * <p>
 * The code gives no folder names for the types: the table is a placeholder and empty, so every
 * type answers "" and the files are looked up in the scene folder itself, as
 * {@link ResourcePathBuilder#buildPath(byte)} does for every type.
 */
public final class PathNames {
    /** Type to folder name (ending in a separator); placeholder, empty. */
    private static final Map<Byte, String> NAMES = Collections.emptyMap();

    private PathNames() {
    }

    /** The folder name for this type, or "" when the table has none. */
    public static String nameOf(byte type) {
        String name = NAMES.get(type);
        return name == null ? "" : name;
    }
}
