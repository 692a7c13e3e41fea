package com.baidu.input.emotion.type.ar.armake.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.baidu.MaterialInstaller;

/**
 * The box where the user moves and zooms the picked photo of a live picture; the processed
 * photo replaces it when the engine has made it.
 */
public class GestureImageViewContainer extends FrameLayout {
    public final MaterialInstaller installer;
    public final GestureImageView imageView;
    public boolean touching;

    public GestureImageViewContainer(Context context, MaterialInstaller installer) {
        super(context);
        this.installer = installer;
        imageView = new GestureImageView(context);
        imageView.getController().getSettings().setRotationEnabled(false).setMaxZoom(4f);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** Shows the processed photo. */
    public void liveImageProcessor(MaterialInstaller.Result result) {
        if (result != null && result.getBitmap() != null) {
            imageView.setImageBitmap(result.getBitmap());
        }
    }

    /** Whether the user has let go of the photo and it has stopped moving. */
    public boolean isDrawFlingerOver() {
        return !touching && !imageView.getController().isAnimatingFling();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(event);
    }
}
