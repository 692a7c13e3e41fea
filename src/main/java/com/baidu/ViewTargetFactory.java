package com.baidu;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Makes the Glide target for an ImageView load of {@link GlideImageLoader}: the view shows the
 * placeholder with one scale type, the loaded image with another and the error image with a third,
 * and the optional callback hears how the load ended.
 */
public final class ViewTargetFactory {

    private ViewTargetFactory() {
    }

    /**
     * @param fitScaleType scale type of the loaded image
     * @param circleScaleType scale type while the placeholder shows
     * @param cropScaleType scale type of the error image
     * @param callback told of the loaded or the error drawable; may be null
     */
    public static Target<Object> create(ImageView view, final ImageView.ScaleType fitScaleType,
            final ImageView.ScaleType circleScaleType, final ImageView.ScaleType cropScaleType,
            final ImageCallback callback) {
        return new ImageViewTarget<Object>(view) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                applyScaleType(circleScaleType);
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                applyScaleType(cropScaleType);
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onFailed(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
                applyScaleType(fitScaleType);
                super.onResourceReady(resource, transition);
                if (callback != null && resource instanceof Drawable) {
                    callback.onLoaded((Drawable) resource);
                }
            }

            @Override
            protected void setResource(Object resource) {
                view.setImageDrawable(resource instanceof Drawable ? (Drawable) resource : null);
            }

            private void applyScaleType(ImageView.ScaleType scaleType) {
                if (scaleType != null) {
                    view.setScaleType(scaleType);
                }
            }
        };
    }
}
