/*
 * Implements ResultSource2 with a stored request and empty lifecycle callbacks, so subclasses
 * override only the events they need.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

/**
 * A convenience base class with no-op implementations for all
 * {@link ResultSource2} lifecycle methods.
 *
 */
@Deprecated
public abstract class BaseRequestTarget<Z> implements ResultSource2<Z> {
    /**
     * Stored as given by setRequest and returned by getRequest; it is null until setRequest is
     * called.
     */
    public ImageRequest request;

    @Override
    public void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public ImageRequest getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) { }

    @Override
    public void onLoadFailed(Drawable errorDrawable) { }

    @Override
    public void onResourceReady(Drawable result) { }

    @Override
    public void onDestroy() { }

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }
}
