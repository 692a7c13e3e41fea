/*
 * Listener called with a fragment manager and the fragment that is attaching.
 */
package com.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachCallback {
    void onFragmentAttach(FragmentManager fragmentManager, Fragment fragment);
}
