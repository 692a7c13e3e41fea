package com.baidu.input.layout.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * An image view that plays a GIF kept as a raw resource. Where the system decodes no animated
 * images, the GIF's first frame is shown.
 */
public class ImeGifView extends ImageView {

    public ImeGifView(Context context) {
        super(context);
    }

    public ImeGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the GIF of the raw resource and starts it; fails when the resource is no image. */
    public void setGIFRes(Resources resources, int resId) throws IOException {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(resources, resId));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            if (bitmap == null) {
                throw new IOException("not an image: " + resId);
            }
            drawable = new BitmapDrawable(resources, bitmap);
        }
        setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
