/*
 * Stores a SavedStateRegistryOwner as a tag on the view under the
 * view_tree_saved_state_registry_owner id, replacing any earlier value.
 */
package com.baidu;

import androidx.savedstate.SavedStateRegistryOwner;

import android.view.View;

public final class ViewTreeOwnerSetter {
    public static void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner lifecycleOwner2) {
        view.setTag(ViewTreeIds.view_tree_saved_state_registry_owner, lifecycleOwner2);
    }
}
