/*
 * Produces one Bitmap for a single frame of an animation file, either through ResourceGifDrawable
 * or by rendering a WebP frame into a screen-sized bitmap. Both methods close what they opened on
 * every exit path and rethrow any Throwable other than IOException after cleanup. On an
 * IOException they print the trace, and then loadFrame returns null while decodeWebpFrame returns
 * bitmap's current value.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.facebook.animated.webp.WebPFrame;
import com.facebook.animated.webp.WebPImage;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FrameBitmapLoader {
    /**
     * gifDrawable.i() is called on the success path and in each catch path, always before
     * AppMethodBeat.o, so it runs once whichever way the method ends.
     */
    public static Bitmap loadFrame(String path, int index) {
        AppMethodBeat.i(142000);
        mvc gifDrawable = null;
        Bitmap bitmap;
        try {
            gifDrawable = new ResourceGifDrawable(path);
            bitmap = gifDrawable.a(index);
        } catch (IOException e) {
            try {
                e.printStackTrace();
            } catch (Throwable th) {
                if (gifDrawable != null) {
                    gifDrawable.i();
                }
                AppMethodBeat.o(142000);
                throw th;
            }
            if (gifDrawable != null) {
                gifDrawable.i();
            }
            AppMethodBeat.o(142000);
            return null;
        } catch (Throwable th) {
            if (gifDrawable != null) {
                gifDrawable.i();
            }
            AppMethodBeat.o(142000);
            throw th;
        }
        gifDrawable.i();
        AppMethodBeat.o(142000);
        return bitmap;
    }

    public static Bitmap decodeWebpFrame(String path, int index) {
        AppMethodBeat.i(141999);
        Bitmap bitmap = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(path));
            bufferedInputStream.mark(Integer.MAX_VALUE);
            byte[] bytes = new byte[bufferedInputStream.available()];
            bufferedInputStream.read(bytes);
            WebPImage image = WebPImage.createFromByteArray(bytes, null);
            bufferedInputStream.reset();
            WebPFrame frame = image.getFrame(index);
            int width;
            int height;
            // With a service and animation handler present, the size comes from
            // SceneAnimHandler.getScreenRect(). Otherwise it uses the screen width and the top bar
            // height plus the keyboard height.
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.getAnimHandler() != null) {
                ImeGlobal.imeService.getAnimHandler();
                Rect screenRect = SceneAnimHandler.getScreenRect();
                width = screenRect.width();
                height = screenRect.height();
            } else {
                width = AppConfig3.screenWidth;
                height = ImeGlobal.topBarHeight + ImeGlobal.keyboardHeight;
            }
            // RGB_565 stores two bytes per pixel and no alpha, so a 1080 by 700 frame takes
            // 1,512,000 bytes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            frame.renderFrame(width, height, bitmap);
            // The frame is disposed before the image it came from.
            frame.dispose();
            image.dispose();
        } catch (IOException e) {
            try {
                e.printStackTrace();
            } catch (Throwable th) {
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                AppMethodBeat.o(141999);
                throw th;
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            AppMethodBeat.o(141999);
            return bitmap;
        } catch (Throwable th) {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            AppMethodBeat.o(141999);
            throw th;
        }
        // The stream is closed here only on success. Each catch path closes it itself, and close
        // errors are printed rather than thrown.
        try {
            bufferedInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(141999);
        return bitmap;
    }
}
