/*
 * An adapter base that gives empty bodies for the show, hide, destroy, prepare and state-restore
 * hooks, so subclasses override only what they need.
 */
package com.baidu;

import android.os.Bundle;

public abstract class LifecycleFragmentBase implements DestroyableListener, ImeVisibilityListener {
    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void onDestroy() {
    }

    public void onPrepare() {
    }

    public void restoreState(Bundle bundle) {
    }
}
