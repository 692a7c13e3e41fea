package com.baidu;

/**
 * The app that skins must be installed through when the keyboard may not install them itself
 * (see {@link SkinInstallGuard}); none until one is set.
 */
public final class TargetAppManager {
    private static final TargetAppManager INSTANCE = new TargetAppManager();

    private volatile TargetApp currentTarget;

    private TargetAppManager() {
    }

    public static TargetAppManager getInstance() {
        return INSTANCE;
    }

    /** The app skins go through now, or null. */
    public TargetApp getCurrentTarget() {
        return currentTarget;
    }

    public void setCurrentTarget(TargetApp target) {
        currentTarget = target;
    }

    /** The name shown for target ("" for none). */
    public String getTargetName(TargetApp target) {
        return target == null || target.name == null ? "" : target.name;
    }
}
