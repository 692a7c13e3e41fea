/*
 * Presenter base that forwards every state read and write to a SuggestionListener injected through
 * setStyle; setStyle must run before release, currentState, apply or applyWith, since each one
 * dereferences the stored listener.
 */
package com.baidu;

import android.content.Context;

public abstract class BasePresenter implements StyleProvider {
    public FloatWindowController.SuggestionListener callback;

    @Override
    public void setStyle(FloatWindowController.SuggestionListener suggestionListener) {
        this.callback = suggestionListener;
    }

    public void release() {
        this.callback.reset2();
    }

    public ContainerView currentState() {
        return this.callback.getSuggestion();
    }

    public void apply(ContainerView containerView) {
        this.callback.setSuggestion(containerView);
    }

    public void applyWith(Context context, ContainerView containerView) {
        this.callback.initWith(context, containerView);
    }
}
