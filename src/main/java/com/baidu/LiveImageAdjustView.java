/*
 * Builds a screen for adjusting an image by gesture: a round container holds the gesture image
 * view from LiveGestureImageHelper and a hint overlay on top of it, both sized from imageWidth and
 * imageHeight and centred. The helper reports the adjusted bitmap back through setBitmap, and the
 * finish button hands the last reported bitmap to the Listener, while cancel only notifies it. The
 * image path, sizes and listener should be set before show, which builds the tree; getView returns
 * null until then.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.liveimage.LiveGestureImageView;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveImageAdjustView implements ViewProvider, LiveGestureImageHelper.Callback {
    /**
     * Static descriptor of the removeView call in the finish handler, built once in the static
     * initializer so it exists before any instance is used.
     */
    public static JoinPoint.StaticPart joinPointFactory;
    public Context context;
    public LiveGestureImageView gestureImage;
    /**
     * Last bitmap reported by the helper; stays null until setBitmap is called, and that null is
     * then what onFinish receives.
     */
    public Bitmap bitmap;
    /**
     * Read only once, in initView, so changing it after show has no effect on the current view.
     */
    public String imagePath;
    public Listener listener;
    public RelativeLayout rootLayout;
    public RelativeLayout overlayLayout;
    public RoundLayout roundContainer;

    public LiveImageAdjustView(Context context) {
        this.context = context;
    }

    /**
     * Uses the explicit height when positive, otherwise three quarters of the display height, e.g.
     * a 1920 px display gives 1440.
     */
    public int getLayoutHeight() {
        if (imageHeight > 0) {
            return imageHeight;
        }
        return (AppConfig3.displayHeight * 3) / 4;
    }

    public int getLayoutWidth() {
        if (imageWidth > 0) {
            return imageWidth;
        }
        // -1 is RelativeLayout.LayoutParams.MATCH_PARENT, so without an explicit width the image
        // spans the container.
        return -1;
    }

    /**
     * A value of 0 (the default) or less makes the layout getters fall back to their defaults.
     */
    public int imageWidth;
    public int imageHeight;

    public void setImageWidth(int width) {
        imageWidth = width;
    }

    public void setImageHeight(int height) {
        imageHeight = height;
    }

    /**
     * Inflates a new tree on every call and replaces rootLayout, so calling show twice discards
     * the first tree.
     */
    public final void initView() {
        AppMethodBeat.i(136293);
        this.rootLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(LayoutIds5.ar_live_gesture_layout, null);
        this.roundContainer = (RoundLayout) this.rootLayout.findViewById(ViewIds6.ar_livegesture_container);
        this.roundContainer = (RoundLayout) this.rootLayout.findViewById(ViewIds6.ar_livegesture_container);
        // One params object is shared by the image and the overlay, so both occupy the same
        // centred region.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getLayoutWidth(), getLayoutHeight());
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
        layoutParams.addRule(13);
        LiveGestureImageHelper imageHelper = new LiveGestureImageHelper(this.context);
        imageHelper.setImagePath(this.imagePath);
        imageHelper.setCallback(this);
        this.gestureImage = imageHelper.getImageView();
        this.roundContainer.addView(this.gestureImage, layoutParams);
        // Added after the image, so the overlay is drawn above it.
        this.overlayLayout = ARViewFactory.createGestureHintView(this.context, false, null);
        this.roundContainer.addView(this.overlayLayout, layoutParams);
        Button button = (Button) this.rootLayout.findViewById(ViewIds6.ar_livegesture_cancel);
        // A layout without this button simply gets no cancel handler.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(136297);
                    // The listener is read at click time, so one set after show is still used.
                    Listener listener = LiveImageAdjustView.this.listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                    AppMethodBeat.o(136297);
                }
            });
        }
        Button finishButton = (Button) this.rootLayout.findViewById(ViewIds6.ar_livegesture_finish);
        if (finishButton != null) {
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AppMethodBeat.i(136296);
                        RelativeLayout relativeLayout = LiveImageAdjustView.this.overlayLayout;
                        // The overlay is removed only while it is visible; the listener is
                        // notified whether or not removal happened.
                        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
                            RelativeLayout container = LiveImageAdjustView.this.roundContainer;
                            RelativeLayout overlay = LiveImageAdjustView.this.overlayLayout;
                            // The removal is reported to the woven aspect before it happens.
                            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, LiveImageAdjustView.this, container, overlay);
                            StackTraceRecorder.getInstance().record(joinPoint);
                            container.removeView(overlay);
                        }
                        Listener listener = LiveImageAdjustView.this.listener;
                        if (listener != null) {
                            listener.onFinish(LiveImageAdjustView.this.bitmap);
                        }
                        AppMethodBeat.o(136296);
                    } catch (Throwable throwable) {
                        // Rethrows through the generic helper so a checked exception leaves the
                        // click handler unwrapped.
                        throw sneakyThrow(throwable);
                    }
                }
            });
        }
        // Forces the root visible in case the inflated layout hides it.
        if (this.rootLayout.getVisibility() != View.VISIBLE) {
            this.rootLayout.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(136293);
    }

    /**
     * Creates the descriptor for a call to RoundLayout.removeView taking one View and returning
     * void.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(136300);
        Factory factory = new Factory("LiveImageAdjustView.java", LiveImageAdjustView.class);
        joinPointFactory = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "com.baidu.input.emotion.type.ar.base.baseview.RoundLayout", "android.view.View", "view", "", "void"), 85);
        AppMethodBeat.o(136300);
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Called by the helper whenever the adjusted image changes; the latest value replaces the
        // previous one.
        this.bitmap = bitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only builds the tree; the caller must still attach getView() to a window or parent.
     */
    public void show() {
        AppMethodBeat.i(136292);
        initView();
        AppMethodBeat.o(136292);
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load, so joinPointFactory is ready before the first finish click.
        AppMethodBeat.i(136299);
        initJoinPoints();
        AppMethodBeat.o(136299);
    }

    /**
     * onFinish may receive null when the helper never reported a bitmap.
     */
    public interface Listener {
        void onCancel();

        void onFinish(Bitmap bitmap);
    }
}
