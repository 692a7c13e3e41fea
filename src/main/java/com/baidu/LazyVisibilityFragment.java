/*
 * Fragment base that reports a single visibility signal, onLazyVisibilityChanged, built from
 * setUserVisibleHint, view creation and pause/resume. Subclasses supply the view through
 * createContentView. The callback fires only when viewCreated is true. It reports true when the
 * view is made while already user-visible, on a resume after a pause, or on a visible hint, and
 * false on a pause or a hidden hint. onDestroyView clears all three flags.
 */
package com.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base [Fragment] that parses user visibility hint.
 */
public abstract class LazyVisibilityFragment extends Fragment {
    public boolean paused;

    public boolean userVisible;

    public boolean viewCreated;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * 视图已创建时，用户可见性变化的回调
     */
    public abstract void onLazyVisibilityChanged(boolean isVisible);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions4.checkParameterIsNotNull(inflater, "inflater");
        View contentView = createContentView(inflater, container);
        // Set before the check below, so a subclass reacting to the callback already sees
        // viewCreated as true.
        this.viewCreated = true;
        if (this.userVisible) {
            onLazyVisibilityChanged(true);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        // Because userVisible is cleared, a recreated view gets no true callback from onCreateView
        // until setUserVisibleHint(true) arrives again.
        this.userVisible = false;
        this.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.userVisible && this.viewCreated) {
            onLazyVisibilityChanged(false);
        }
        // Only onDestroyView resets paused, so each later onResume while visible reports true
        // again.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.userVisible && this.viewCreated && this.paused) {
            onLazyVisibilityChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a real change is handled, and repeating the same hint does nothing. userVisible is
        // updated even before the view exists, so onCreateView can report it later.
        if (this.userVisible != isVisibleToUser) {
            if (this.viewCreated) {
                onLazyVisibilityChanged(isVisibleToUser);
            }
            this.userVisible = isVisibleToUser;
        }
    }
}
