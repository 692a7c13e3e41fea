/*
 * Owns a SavedStateRegistry for one LifecycleOwner2 and forwards restore and attach calls to it.
 */
package com.baidu;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {
    public final LifecycleOwner2 owner;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateController(LifecycleOwner2 owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public static SavedStateController create(LifecycleOwner2 owner) {
        return new SavedStateController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    /**
     * Hands the bundle straight to the registry's a method, without any lifecycle check.
     */
    public void performRestore(Bundle bundle) {
        this.savedStateRegistry.a(bundle);
    }

    public void performAttach(Bundle bundle) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Attach is allowed only while lifecycle.a() still reports INITIALIZED; in any later state
        // it throws IllegalStateException without registering anything.
        if (lifecycle.a() == Lifecycle.State.INITIALIZED) {
            lifecycle.a(new Recreator(this.owner));
            this.savedStateRegistry.a(lifecycle, bundle);
            return;
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }
}
