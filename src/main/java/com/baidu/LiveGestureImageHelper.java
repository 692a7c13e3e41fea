package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input.emotion.type.ar.armake.liveimage.LiveGestureImageView;

/**
 * Makes the movable photo of a live picture: it shows the photo at the path and, each time the
 * user lets go of it, hands the callback the picture as it is then shown.
 */
public class LiveGestureImageHelper {

    public interface Callback {
        void onTouch(View view, MotionEvent event);

        void setBitmap(Bitmap bitmap);
    }

    public final Context context;
    public LiveGestureImageView imageView;
    public String imagePath;
    public Callback callback;

    public LiveGestureImageHelper(Context context) {
        this.context = context;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public LiveGestureImageView getImageView() {
        if (imageView == null) {
            imageView = new LiveGestureImageView(context);
            imageView.getController().getSettings().setRotationEnabled(false).setMaxZoom(4f);
            if (!TextUtils.isEmpty(imagePath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
            imageView.setOnTouchListener((v, event) -> {
                if (callback != null) {
                    callback.onTouch(v, event);
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        v.post(() -> {
                            Bitmap shown = imageView.snapshot();
                            if (shown != null) {
                                callback.setBitmap(shown);
                            }
                        });
                    }
                }
                return false;
            });
            imageView.post(() -> {
                Bitmap shown = imageView.snapshot();
                if (shown != null && callback != null) {
                    callback.setBitmap(shown);
                }
            });
        }
        return imageView;
    }
}
