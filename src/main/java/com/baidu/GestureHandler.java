/*
 * Maps gestures and scrolling into the coordinate space of a Live2DManager and passes the results
 * to it. initialize must run before any other method: it creates the camera TransformMatrix, the
 * ModelProxy projection with its scale and bound limits, the ScrollOffset and the SmoothScroller,
 * and all of these stay null until then. onSizeChanged sets the projection rectangle and the
 * camera transform from the view size. updateView steps the scroller and hands its position to
 * onDrag. The listener built in the constructor maps touchState offsets through worldToScreen and
 * screenToWorld before calling onTap.
 */
package com.baidu;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GestureHandler {
    public Live2DManager callback;
    public TransformMatrix camera;
    public ModelProxy projection;
    public ScrollOffset touchState;
    public SmoothScroller viewport;
    public GlSceneRenderer viewTransform;

    public GestureHandler(Context context) {
        AppMethodBeat.i(111132);
        new GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets GestureDetector go on to report the later tap
            // callbacks of the same gesture.
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                AppMethodBeat.i(103081);
                super.onDown(motionEvent);
                AppMethodBeat.o(103081);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                AppMethodBeat.i(103079);
                boolean onDoubleTap = super.onDoubleTap(motionEvent);
                AppMethodBeat.o(103079);
                return onDoubleTap;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                AppMethodBeat.i(103093);
                boolean onSingleTapUp = super.onSingleTapUp(motionEvent);
                AppMethodBeat.o(103093);
                return onSingleTapUp;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                AppMethodBeat.i(103089);
                // The non-short-circuit | runs the base onSingleTapUp even when onTap already
                // returned true. Reading callback and touchState here requires initialize to have
                // run.
                boolean onTap = GestureHandler.this.callback.onTap(GestureHandler.this.worldToScreen(GestureHandler.this.touchState.getOffsetX()), GestureHandler.this.screenToWorld(GestureHandler.this.touchState.getOffsetY())) | super.onSingleTapUp(motionEvent);
                AppMethodBeat.o(103089);
                return onTap;
            }
        };
        AppMethodBeat.o(111132);
    }

    public ModelProxy getProjection() {
        return this.projection;
    }

    /**
     * Maps y through the camera's parent mapping and then the projection's inverse, the same two
     * steps that worldToScreen applies to x.
     */
    public final float screenToWorld(float screenY) {
        AppMethodBeat.i(111196);
        float f = this.camera.toParentY(screenY);
        float b = this.projection.invertTransformY(f);
        AppMethodBeat.o(111196);
        return b;
    }

    public final float worldToScreen(float worldY) {
        AppMethodBeat.i(111192);
        float f = this.camera.toParentX(worldY);
        float a = this.projection.invertTransformX(f);
        AppMethodBeat.o(111192);
        return a;
    }

    public GlSceneRenderer getViewTransform() {
        return this.viewTransform;
    }

    public void initialize(Live2DManager live2DManager) {
        AppMethodBeat.i(111142);
        this.callback = live2DManager;
        this.viewTransform = new GlSceneRenderer(live2DManager);
        this.camera = new TransformMatrix();
        this.projection = new ModelProxy();
        // Zoom is held between 0.8 and 2.0, and the allowed rectangle spans -2 to 2 on both axes.
        this.projection.setMaxScale(2.0f);
        this.projection.setMinScale(0.8f);
        this.projection.setMaxScreenRect(-2.0f, 2.0f, -2.0f, 2.0f);
        this.touchState = new ScrollOffset();
        this.viewport = new SmoothScroller();
        AppMethodBeat.o(111142);
    }

    public void onSizeChanged(int w, int h) {
        AppMethodBeat.i(111172);
        float f2 = (float) h;
        float f3 = (float) w;
        // Example: a 1080 by 1920 view gives a ratio of 1.78. The projection then spans -1..1
        // across and -1.78..1.78 down, and the camera shifts by (-540, 960) and scales by 2/1080.
        // A width of zero makes both the ratio and the scale non-finite.
        float f4 = f2 / f3;
        this.projection.setScreenRect(-1.0f, 1.0f, -f4, f4);
        float width = Math.abs(-2.0f);
        this.camera.reset();
        this.camera.translateBy(-w / 2.0f, f2 / 2.0f);
        // Maps screen pixels onto a view two units wide.
        float scale = width / f3;
        this.camera.scaleBy(scale, scale);
        AppMethodBeat.o(111172);
    }

    public void updateView() {
        AppMethodBeat.i(111177);
        // The scroller must update before getX and getY are read, so that onDrag receives the new
        // position.
        this.viewport.update();
        this.callback.onDrag(this.viewport.getX(), this.viewport.getY());
        AppMethodBeat.o(111177);
    }
}
