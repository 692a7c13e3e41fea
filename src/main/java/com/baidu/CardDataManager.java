package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of the search cards with Glide: into an ImageView with its scale type, or
 * as the background of any other view.
 */
public class CardDataManager implements ImageLoader3 {
    private Context context;

    public CardDataManager(Context context) {
        this.context = context;
    }

    @Override
    public void loadImageInto(View view, String url) {
        if (context == null || view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) view);
            return;
        }
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                getView().setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                getView().setBackground(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }
        });
    }

    @Override
    public void loadImage(ImageView imageView, String url, ImageView.ScaleType scaleType) {
        if (context == null || imageView == null) {
            return;
        }
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** The cards are gone: no more pictures are loaded. */
    public void release() {
        context = null;
    }
}
