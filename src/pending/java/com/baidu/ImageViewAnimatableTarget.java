/*
 * Shows a loaded resource in an ImageView and, when the resource is Animatable, starts it and
 * follows the lifecycle with it. setResource hands the resource to the subclass's
 * setResourceInternal and records the animatable. Load start, failure and clear reset the resource
 * to null and show the given placeholder drawable. onStart and onStop start and stop the current
 * animatable.
 */
package com.baidu;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewAnimatableTarget<Z> extends BaseViewTarget<ImageView, Z> implements ImageTransition.DrawableHolder {
    public Animatable animatable;

    public ImageViewAnimatableTarget(ImageView imageView) {
        super(imageView);
    }

    public final void setResource(Z resource) {
        setResourceInternal(resource);
        setAnimatable(resource);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        // setResource(null) also clears animatable through setAnimatable, so a later onStart
        // starts nothing left from the previous image.
        setResource(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        setResource(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Only clearing stops the old animation before dropping it; load start and failure just
        // drop the reference.
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        setDrawable(drawable);
    }

    public abstract void setResourceInternal(Z resource);

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onResourceReady(Z resource, ImageTransition<? super Z> imageTransition) {
        // When the transition displays the resource itself, setResourceInternal is not called, but
        // the animation is still tracked and started.
        if (imageTransition == null || !imageTransition.transition(resource, this)) {
            setResource(resource);
        } else {
            setAnimatable(resource);
        }
    }

    public final void setAnimatable(Z resource) {
        if (resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }
}
