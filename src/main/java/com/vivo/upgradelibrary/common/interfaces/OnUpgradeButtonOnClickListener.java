package com.vivo.upgradelibrary.common.interfaces;

import android.view.View;

import java.util.Map;

/**
 * Asked before a button of the upgrade dialog does its work: the upgrade level, the button's code
 * (0 update, 1 install, 2 background, 4 cancel download, 5 dismiss, 6 install on exit), the view,
 * the button's own listener and the dialog's listeners. False stops the click.
 */
public interface OnUpgradeButtonOnClickListener {
    boolean onUpgradeButtonOnClick(int upgradeLevel, int buttonCode, View view,
                                   View.OnClickListener listener, Map listeners);
}
