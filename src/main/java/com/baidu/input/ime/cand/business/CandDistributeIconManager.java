package com.baidu.input.ime.cand.business;

import com.baidu.AppPrefs;
import com.baidu.CandDistributeIcon;
import com.baidu.CandDistributeIconList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the candidate-bar icons that the server distributes and remembers whether this install
 * is a new one: each icon says whether it shows on new installs or on installs over an older
 * version, so the candidate loaders ask {@link #isNewInstallation()}.
 */
public final class CandDistributeIconManager {
    public static final CandDistributeIconManager INSTANCE = new CandDistributeIconManager();

    /** Set from the "key_switch_icon_bl" preference at each version check. */
    public static boolean switchIconBlacklisted;

    private static final String KEY_NEW_INSTALLATION = "key_cand_distribute_new_installation";

    private volatile List<CandDistributeIcon> icons = Collections.emptyList();

    private CandDistributeIconManager() {
    }

    /**
     * Called once after a version change: a fresh install (no earlier version) is recorded as a
     * new installation, an upgrade as an overlay installation.
     */
    public void onVersionChecked(boolean freshInstall) {
        AppPrefs.defaultLog.putBoolean(KEY_NEW_INSTALLATION, freshInstall).apply();
    }

    /** Whether this install is a new one rather than one over an older version. */
    public boolean isNewInstallation() {
        return AppPrefs.defaultLog.getBoolean(KEY_NEW_INSTALLATION, false);
    }

    /** Keeps the icon list of the latest server answer; a list without items clears it. */
    public void updateIcons(CandDistributeIconList list) {
        List<CandDistributeIcon> items = list == null ? null : list.getItems();
        this.icons = items == null ? Collections.<CandDistributeIcon>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** The icons of the latest server answer, never null. */
    public List<CandDistributeIcon> getIcons() {
        return this.icons;
    }
}
