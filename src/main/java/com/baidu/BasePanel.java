package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A panel shown in the keyboard's panel area: it builds its views into a LinearLayout container
 * in {@link #initialize(Context)}, hands the container out, and follows the panel's life cycle
 * (attach, show, hide, update, detach, release). Subclasses fill the container.
 */
public abstract class BasePanel implements ContainerView {
    public Context context;
    public LinearLayout container;
    public PanelPresenter presenter;
    public Object listener;
    public boolean enabled = true;
    public boolean attached;

    @Override
    public void initialize(Context context) {
        this.context = context;
    }

    @Override
    public void setPresenter(PanelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bind(Object listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (container != null) {
            container.setEnabled(enabled);
        }
    }

    @Override
    public void show() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /** The input changed; the panel refreshes what it shows. Does nothing here. */
    public void update(boolean input) {
    }

    /** The panel's height in pixels; 0 before it has a container. */
    @Override
    public int getStatus() {
        return container == null ? 0 : container.getHeight();
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void onAttach() {
        attached = true;
    }

    @Override
    public void onDetach() {
        attached = false;
    }

    /** Drops the listener; subclasses drop their views. */
    @Override
    public void release() {
        listener = null;
        attached = false;
    }

    @Override
    public void reset() {
    }
}
