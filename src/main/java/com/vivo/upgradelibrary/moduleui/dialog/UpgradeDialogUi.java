package com.vivo.upgradelibrary.moduleui.dialog;

/**
 * The upgrade dialog inside VivoUpgradeActivityDialog: shown when the activity starts, filled
 * again from the bridge holder's dialog data on each update, rebuilt on a configuration change.
 */
public interface UpgradeDialogUi {
    void showDialog();

    void updateDialog();

    void dismissDialog();

    void onConfigurationChanged();

    /** The activity is gone; stopQuery tells whether its start was refused. */
    void onActivityDestroyed(boolean stopQuery);
}
