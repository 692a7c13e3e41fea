/*
 * Ignores additions. On removal it calls onStart on the removed LifecycleOwner, so start runs only
 * when an item leaves.
 */
package com.baidu;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LifecycleStartListener implements SelectionListener {
    @Override
    public void onItemAdded(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onItemRemoved(LifecycleOwner lifecycleOwner) {
        AppMethodBeat.i(19023);
        lifecycleOwner.onStart();
        AppMethodBeat.o(19023);
    }
}
