/*
 * Builds an image adjustment screen: a root layout whose round container holds a gesture image
 * view, made by GestureImgFactory from imagePath, with an overlay on top. Both children are
 * centered at the size from getViewWidth/getViewHeight, which subclasses override. As the
 * factory's GestureListener, this class receives the adjusted bitmap through setResultBitmap. The
 * finish button passes that bitmap to ResultCallback.onFinish, and cancel calls onCancel. Set
 * imagePath before show(); getView() returns null until show() has run.
 */
package com.baidu.input.emotion.type.ar.armake.liveimage.adjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.IdRes;
import com.baidu.LayoutRes;
import com.baidu.AppConfig3;
import com.baidu.OverlayFactory;
import com.baidu.ViewProvider;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.liveimage.GestureImgFactory;
import com.baidu.input.emotion.type.ar.armake.liveimage.LiveGestureImageView;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;

public class LiveImageAdjustView implements ViewProvider, GestureImgFactory.GestureListener {
    /**
     * Read at click time, so it can be set after show(); while it is null, the buttons do nothing.
     */
    public ResultCallback listener;
    public RoundLayout container;

    public Context context;
    public RelativeLayout rootLayout;
    /**
     * Stays null until the factory delivers a bitmap; finish passes whatever is current, including
     * null.
     */
    public Bitmap resultBitmap;
    public LiveGestureImageView gestureImage;

    public RelativeLayout overlayView;

    /**
     * Only read when createView hands it to the factory.
     */
    public String imagePath;

    public LiveImageAdjustView(Context context) {
        this.context = context;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Each call inflates a new root and replaces rootLayout, gestureImage and overlayView; nothing
     * detaches the previous root.
     */
    public final void createView() {
        AppMethodBeat.i(125357);
        //container
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutRes.ar_live_gesture_layout, null);

        container = (RoundLayout) rootLayout.findViewById(IdRes.ar_livegesture_container);
        container = (RoundLayout) rootLayout.findViewById(IdRes.ar_livegesture_container);
        // One params object sizes and centers both children alike.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getViewWidth(), getViewHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        //construct gesture image
        GestureImgFactory factory = new GestureImgFactory(context).setImagePath(imagePath);
        factory.setListener(this);
        gestureImage = factory.create();
        container.addView(gestureImage, params);

        overlayView = OverlayFactory.createOverlay(context, false, null);
        container.addView(overlayView, params);

        // Each button is null-checked, so a layout without it only loses that action.
        final Button cancel = (Button) rootLayout.findViewById(IdRes.ar_livegesture_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(view -> {
                AppMethodBeat.i(125359);
                if (listener != null) {
                    listener.onCancel();
                }
                AppMethodBeat.o(125359);
            });
        }
        //submit image
        Button finish = (Button) rootLayout.findViewById(IdRes.ar_livegesture_finish);
        if (finish != null) {
            finish.setOnClickListener(view -> {
                AppMethodBeat.i(125358);
                // After removal the overlay field stays set and visible, so a second tap calls
                // removeView again, which does nothing for a view that is no longer a child.
                if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                    container.removeView(overlayView);
                }
                if (listener != null) {
                    listener.onFinish(resultBitmap);
                }
                AppMethodBeat.o(125358);
            });
        }
        // Makes sure the freshly inflated root is visible.
        if (rootLayout.getVisibility() != View.VISIBLE) {
            rootLayout.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(125357);
    }


    /**
     * Rebuilds the whole view on every call.
     */
    public void show() {
        AppMethodBeat.i(125356);
        createView();
        AppMethodBeat.o(125356);
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    /**
     * Integer math truncates, e.g. 1921 px gives 1440 px.
     */
    public int getViewHeight() {
        return AppConfig3.screenHeight * 3 / 4;
    }

    public int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onTouch(View view, MotionEvent event) {

    }

    @Override
    public void setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Receives the finish bitmap or a cancel.
     */
    public interface ResultCallback {
        void onFinish(Bitmap bitmap);

        void onCancel();
    }
}
