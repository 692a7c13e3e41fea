/*
 * Shows a 100 dp preview popup above a pressed emoji cell, holding either an image loaded through
 * ImageLoader or a looping video played by MediaPlayer on a TextureView, and scales the pressed
 * view down and back with one shared animator. showImagePreview and showVideoPreview first store
 * the cell's on-screen rectangle and compute popupX and popupY, and only then call the single
 * PreviewPopup, which reads those fields through the static accessors when it shows itself. The
 * popup is anchored to the input root taken at construction, not to the pressed cell, which only
 * supplies coordinates. Before each showAtLocation an AspectJ join point for that call is built
 * and handed to PopupShowAspect's before-advice.
 */
package com.baidu;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.Priority;
import com.baidu.input.ime.front.ShadowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;

public class EmotionPressHandler {
    /**
     * Created on the first press and reused for every later press; playReleaseAnimation reverses
     * this same instance.
     */
    public ValueAnimator anime;
    public Rect anchorRect = new Rect();
    public int popupX = 0;
    public int popupY = 0;
    public View anchorView;
    public PreviewPopup popup;
    /**
     * Set once a reverse has started so repeated release calls do not reverse again; each new
     * press clears it.
     */
    public boolean reversing;

    /**
     * One window reused for every preview: each show builds a fresh content view, so image and
     * video previews replace each other in the same popup.
     */
    public class PreviewPopup extends PopupWindow implements TextureView.SurfaceTextureListener {
        public final View anchor;
        public final Context context;
        public MediaPlayer player;
        /**
         * Written by showVideo before the window is shown, and read when the new TextureView's
         * surface becomes available.
         */
        public String url;
        private Surface surface;
        public final ImageLoadOptions displayOptions;
        /**
         * Join-point descriptions for the two showAtLocation calls, filled by the static
         * initializer before any instance can be shown.
         */
        public static JoinPoint.StaticPart imgProxy = null;
        public static JoinPoint.StaticPart videoProxy = null;

        static {
            AppMethodBeat.i(125780);
            initJoinPoints();
            AppMethodBeat.o(125780);
        }

        /**
         * The view must be non-null, because its context is read here; the load options fit the
         * image centered without resizing it.
         */
        public PreviewPopup(View view) {
            AppMethodBeat.i(125769);
            ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
            builder.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.disableResize();
            builder.enableCenterCrop();
            builder.setPriority(Priority.NORMAL);
            this.displayOptions = builder.build();
            this.anchor = view;
            this.context = view.getContext();
            AppMethodBeat.o(125769);
        }

        public void showImage(Drawable drawable) {
            try {
                AppMethodBeat.i(125771);
                // When the anchor is missing or not currently on screen, nothing is shown and the
                // drawable is dropped.
                if (this.anchor != null && this.anchor.isShown()) {
                    if (isShowing()) {
                        // PopupWindow.showAtLocation does nothing while the window is already
                        // showing, so the old preview is closed first to let the new content and
                        // position take effect.
                        dismiss();
                    }
                    FrameLayout frameLayout = new FrameLayout(this.context);
                    frameLayout.setBackgroundResource(DrawableResources2.emoji_preview);
                    // The image box is 83 by 83 dp centered in the 100 by 100 dp window; gravity
                    // 17 is Gravity.CENTER.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppConfig3.dpToPx(83.0f), AppConfig3.dpToPx(83.0f));
                    layoutParams.gravity = 17;
                    ImageView imageView = new ImageView(this.context);
                    frameLayout.addView(imageView, layoutParams);
                    ImageLoader.RequestBuilder request = ImageLoader.with(this.context);
                    // The drawable itself is the load tag, so ImageLoader displays it through the
                    // fit-center options built in the constructor.
                    request.setTag(drawable);
                    request.setOptions(this.displayOptions);
                    request.load(imageView);
                    if (ImeEventHub.isSessionReady()) {
                        // Added after the image, so it is drawn on top of it.
                        frameLayout.addView(new ShadowView(this.context));
                    }
                    setHeight(AppConfig3.dpToPx(100.0f));
                    setWidth(AppConfig3.dpToPx(100.0f));
                    setContentView(frameLayout);
                    setTouchable(true);
                    setOutsideTouchable(true);
                    setBackgroundDrawable(new ColorDrawable(0));
                    View view = this.anchor;
                    int x = EmotionPressHandler.getPopupX(EmotionPressHandler.this);
                    int y = EmotionPressHandler.getPopupY(EmotionPressHandler.this);
                    // The join point carries the same arguments as the call below (anchor, gravity
                    // 0, x, y), so the aspect sees exactly what will be shown.
                    JoinPoint joinPoint = Factory.makeJP(imgProxy, this, this, new Object[]{view, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y)});
                    PopupShowAspect.aspectOf().beforeShowAtLocation(joinPoint);
                    // Gravity 0 makes x and y offsets from the top-left, matching the screen
                    // coordinates taken from getLocationOnScreen.
                    showAtLocation(view, 0, x, y);
                }
                AppMethodBeat.o(125771);
            } catch (Throwable thrown) {
                // Checked and unchecked failures both leave unchanged through the generic rethrow,
                // so the try block never swallows an error.
                throw rethrow(thrown);
            }
        }

        public void showVideo(String str) {
            try {
                AppMethodBeat.i(125773);
                if (this.anchor != null && this.anchor.isShown()) {
                    if (isShowing()) {
                        dismiss();
                    }
                    // Stored before the content is set, since playback starts later from the
                    // surface callback, not here.
                    this.url = str;
                    FrameLayout frameLayout = new FrameLayout(this.context);
                    frameLayout.setBackgroundResource(DrawableResources2.emoji_preview);
                    // The video box is 62 dp wide and 83 dp high, narrower than the image box.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppConfig3.dpToPx(62.0f), AppConfig3.dpToPx(83.0f));
                    layoutParams.gravity = 17;
                    TextureView textureView = new TextureView(this.context);
                    frameLayout.addView(textureView, layoutParams);
                    // Nothing plays until onSurfaceTextureAvailable runs, which needs the window
                    // shown and the TextureView attached.
                    textureView.setSurfaceTextureListener(this);
                    if (ImeEventHub.isSessionReady()) {
                        frameLayout.addView(new ShadowView(this.context));
                    }
                    setHeight(AppConfig3.dpToPx(100.0f));
                    setWidth(AppConfig3.dpToPx(100.0f));
                    setContentView(frameLayout);
                    setTouchable(true);
                    setOutsideTouchable(true);
                    setBackgroundDrawable(new ColorDrawable(0));
                    View view = this.anchor;
                    int x = EmotionPressHandler.getPopupX(EmotionPressHandler.this);
                    int y = EmotionPressHandler.getPopupY(EmotionPressHandler.this);
                    JoinPoint joinPoint = Factory.makeJP(videoProxy, this, this, new Object[]{view, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y)});
                    PopupShowAspect.aspectOf().beforeShowAtLocation(joinPoint);
                    showAtLocation(view, 0, x, y);
                }
                AppMethodBeat.o(125773);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            AppMethodBeat.i(125776);
            // A new player per surface; it and the Surface are released in
            // onSurfaceTextureDestroyed when the window goes away.
            this.player = new MediaPlayer();
            try {
                this.surface = new Surface(surfaceTexture);
                this.player.setSurface(this.surface);
                this.player.setDataSource(this.url);
                this.player.setLooping(true);
                // prepareAsync returns at once, and playback starts when the source is ready.
                this.player.setOnPreparedListener(preparedPlayer -> {
                    preparedPlayer.start();
                    preparedPlayer.setVolume(1.0f, 1.0f);
                });
                this.player.prepareAsync();
                this.player.setOnCompletionListener(player -> player.release());
            } catch (IOException e) {
                // An IOException from setDataSource is only printed, leaving an empty video box.
                e.printStackTrace();
            }
            AppMethodBeat.o(125776);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            AppMethodBeat.i(125777);
            if (this.player != null) {
                this.player.release();
            }
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
            AppMethodBeat.o(125777);
            // Returning true tells TextureView to release the SurfaceTexture itself after this
            // callback.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

        /**
         * Builds static parts for the public showAtLocation(View, int, int, int) call; imgProxy
         * serves showImage and videoProxy serves showVideo, and the two differ only in the
         * recorded position number.
         */
        public static void initJoinPoints() {
            AppMethodBeat.i(125784);
            Factory joinPointFactory = new Factory("EmotionCellPressHandler.java", PreviewPopup.class);
            imgProxy = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "showAtLocation", "com.baidu.input.emotion.type.ar.armake.view.EmotionCellPressHandler$PreviewPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 192);
            videoProxy = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "showAtLocation", "com.baidu.input.emotion.type.ar.armake.view.EmotionCellPressHandler$PreviewPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 229);
            AppMethodBeat.o(125784);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reads ImeGlobal.imeService.inputRoot once, so that root must exist when the handler is
     * constructed.
     */
    public EmotionPressHandler() {
        AppMethodBeat.i(129056);
        this.anchorView = ImeGlobal.imeService.inputRoot;
        this.popup = new PreviewPopup(this.anchorView);
        AppMethodBeat.o(129056);
    }

    /**
     * Static accessors through which PreviewPopup reads the position computed by the outer preview
     * methods.
     */
    public static int getPopupX(EmotionPressHandler handler) {
        return handler.popupX;
    }

    public static int getPopupY(EmotionPressHandler handler) {
        return handler.popupY;
    }

    /**
     * Shrinks the view to 95 percent on both axes over 500 ms; release reverses from wherever the
     * animation stands.
     */
    public void playPressAnimation(View view) {
        AppMethodBeat.i(129062);
        PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 0.95f});
        PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 0.95f});
        if (this.anime == null) {
            this.anime = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{ofFloat, ofFloat2});
        } else {
            // end() jumps a running animation to its final value, and removing old listeners stops
            // a previously pressed view from following this animator.
            this.anime.end();
            this.anime.removeAllUpdateListeners();
        }
        if (this.anime == null || !this.anime.isRunning()) {
            this.reversing = false;
            // The listener captures this press's view, so only that view is scaled by the running
            // animation.
            this.anime.addUpdateListener(animator -> {
                AppMethodBeat.i(129079);
                float floatValue = ((Float) animator.getAnimatedValue("scaleX")).floatValue();
                float floatValue2 = ((Float) animator.getAnimatedValue("scaleY")).floatValue();
                view.setScaleX(floatValue);
                view.setScaleY(floatValue2);
                AppMethodBeat.o(129079);
            });
            this.anime.setDuration(500);
            this.anime.start();
        }
        AppMethodBeat.o(129062);
    }

    public void playReleaseAnimation() {
        AppMethodBeat.i(129065);
        // Reverses only if a press animation exists and has not already been reversed since that
        // press.
        if (!(this.anime == null || this.reversing)) {
            this.anime.reverse();
            this.reversing = true;
        }
        AppMethodBeat.o(129065);
    }

    public void showImagePreview(Drawable drawable, View view) {
        AppMethodBeat.i(129068);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        this.anchorRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // Centers the 100 dp window over the cell: if dpToPx(100) returns 300 and the cell spans
        // left 30 with width 60, x is 60 minus 150, which is -90 and is clamped to 0.
        this.popupX = this.anchorRect.left + (this.anchorRect.width() / 2);
        this.popupX -= AppConfig3.dpToPx(100.0f) / 2;
        if (this.popupX < 0) {
            this.popupX = 0;
        }
        // The window sits 25 dp above the cell; with dpToPx(25) at 75 and top 500, y is 500 minus
        // 300 minus 75, giving 125. Y is not clamped, so a cell near the top gives a negative
        // value.
        this.popupY = this.anchorRect.top - AppConfig3.dpToPx(100.0f);
        this.popupY -= AppConfig3.dpToPx(25.0f);
        // A null drawable shows nothing, but the position fields are still updated.
        if (drawable != null) {
            this.popup.showImage(drawable);
        }
        AppMethodBeat.o(129068);
    }

    public void dismissPreview() {
        AppMethodBeat.i(129071);
        // Safe to call when no preview is visible; it then does nothing.
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
        }
        AppMethodBeat.o(129071);
    }

    public void showVideoPreview(String str, View view) {
        AppMethodBeat.i(129075);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        this.anchorRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        this.popupX = this.anchorRect.left + (this.anchorRect.width() / 2);
        this.popupX -= AppConfig3.dpToPx(100.0f) / 2;
        if (this.popupX < 0) {
            this.popupX = 0;
        }
        this.popupY = this.anchorRect.top - AppConfig3.dpToPx(100.0f);
        this.popupY -= AppConfig3.dpToPx(25.0f);
        // Unlike the image path there is no null check, so the string always reaches showVideo.
        this.popup.showVideo(str);
        AppMethodBeat.o(129075);
    }
}
