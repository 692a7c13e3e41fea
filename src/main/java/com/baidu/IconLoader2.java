package com.baidu;

import java.io.File;

/**
 * Finds out which icon set the candidate bar's pop-up menu uses, as CandIconManager's load state:
 * 1 when the skin brings its own set (the "pop_menu_icons" table and image, type suffixes 2 and 4,
 * in one of the skin's root folders, as PopMenuIconManager loads them for state 1), drawn at the
 * screen's own scale; 0 for the built-in icons, which CandIconManager scales from their base
 * scale. {@link #getState()} is -1 until {@link #load()} has run.
 * <p>
 * Derived from what the readers of the state do (PopMenuIconManager.init, getCandIconScale); what
 * the first program checked beyond the files is not known.
 */
public final class IconLoader2 {
    /** The name of a skin's menu icon set, as PopMenuIconManager loads it. */
    private static final String ICON_SET = "pop_menu_icons";

    private int state = -1;

    /** Looks for the skin's icon set and sets the state (1 the skin's set, 0 the built-in one). */
    public void load() {
        state = hasSkinIcons(false) || hasSkinIcons(true) ? 1 : 0;
    }

    /** The load state: -1 before {@link #load()}, then 1 or 0. */
    public int getState() {
        return state;
    }

    private static boolean hasSkinIcons(boolean isStatic) {
        try {
            String base = SkinResourcePaths.appendRootDirectory(ICON_SET, isStatic);
            return new File(SkinResourcePaths.appendTypeSuffix(base, (byte) 2)).isFile()
                    && new File(SkinResourcePaths.appendTypeSuffix(base, (byte) 4)).isFile();
        } catch (RuntimeException e) {
            // The skin paths are not set up yet (no skin settings or extension table).
            return false;
        }
    }
}
