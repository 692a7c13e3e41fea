/*
 * Forwards lifecycle, state-saving, configuration, menu and view-inflation calls from an owning
 * component to the FragmentManager held in the host callback. Its only state is the final host
 * reference, and every call goes to host.fragmentManager. The owner therefore decides the order of
 * lifecycle dispatches; this class enforces none. Instances come from createController, which
 * passes the callbacks through Preconditions3.checkNotNull first, or from the public constructor,
 * which does no check.
 */
package com.baidu;

import androidx.fragment.app.FragmentHostCallback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentController {
    /**
     * Every method reads fragmentManager through this reference, so a null host fails on the first
     * dispatch.
     */
    public final FragmentHostCallback<?> host;

    public static FragmentController createController(FragmentHostCallback<?> callbacks) {
        Preconditions3.checkNotNull(callbacks, "callbacks == null");
        return new FragmentController(callbacks);
    }

    public FragmentController(FragmentHostCallback<?> callbacks) {
        this.host = callbacks;
    }

    public void dispatchCreate() {
        this.host.fragmentManager.dispatchCreate();
    }

    public void dispatchActivityCreated() {
        this.host.fragmentManager.dispatchActivityCreated();
    }

    public void dispatchStart() {
        this.host.fragmentManager.dispatchStart();
    }

    public void dispatchResume() {
        this.host.fragmentManager.dispatchResume();
    }

    public void dispatchPause() {
        this.host.fragmentManager.dispatchPause();
    }

    public void dispatchStop() {
        this.host.fragmentManager.dispatchStop();
    }

    public void dispatchReallyStop() {
        this.host.fragmentManager.dispatchReallyStop();
    }

    public void dispatchDestroy() {
        this.host.fragmentManager.dispatchDestroy();
    }

    /**
     * Passes true to execPendingActions and returns the manager's result unchanged.
     */
    public boolean execPendingActions() {
        return this.host.fragmentManager.execPendingActions(true);
    }

    public FragmentManager getSupportFragmentManager() {
        return this.host.fragmentManager;
    }

    public void noteStateNotSaved() {
        this.host.fragmentManager.noteStateNotSaved();
    }

    public Parcelable saveAllState() {
        return this.host.fragmentManager.saveAllState();
    }

    /**
     * Restores saved fragment state only when the host implements ViewModelStoreOwner. Any other
     * host gets an IllegalStateException and nothing is restored.
     */
    public void restoreSaveState2(Parcelable state) {
        if (this.host instanceof ViewModelStoreOwner) {
            this.host.fragmentManager.restoreSaveState(state);
            return;
        }
        throw new IllegalStateException("Your FragmentHostCallback must implement ViewModelStoreOwner to call restoreSaveState(). Call restoreAllState()  if you're still using retainNestedNonConfig().");
    }

    public void attachFragment(Fragment fragment) {
        FragmentHostCallback<?> fragmentHostCallback = this.host;
        // Passes the host as both of the first two arguments and the given fragment as the third.
        fragmentHostCallback.fragmentManager.attachController(fragmentHostCallback, fragmentHostCallback, fragment);
    }

    public void dispatchMultiWindowMode(boolean isInMultiWindowMode) {
        this.host.fragmentManager.dispatchMultiWindowMode(isInMultiWindowMode);
    }

    public void dispatchPictureInPictureMode(boolean isInPictureInPictureMode) {
        this.host.fragmentManager.dispatchPictureInPictureMode(isInPictureInPictureMode);
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        this.host.fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    public View onCreateView2(View parent, String name, Context context, AttributeSet attrs) {
        // Hands view creation to the manager's layout-inflater factory, so the result is whatever
        // that factory returns for the tag name.
        return this.host.fragmentManager.getLayoutInflaterFactory().onCreateView(parent, name, context, attrs);
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        return this.host.fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return this.host.fragmentManager.dispatchPrepareOptionsMenu(menu);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return this.host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return this.host.fragmentManager.dispatchContextItemSelected(item);
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        this.host.fragmentManager.dispatchOptionsMenuClosed(menu);
    }
}
