/*
 * Records caller drawing into two chained RenderNodes: the first node holds the content at a size
 * divided by scale, and the second node draws the first at an offset or region and is returned to
 * the caller. Both nodes carry RenderEffects built from two runtime shaders. The shaders come from
 * BlurEngine when BlurFeatureFlags.enabled is set, and are pass-through programs otherwise. The
 * setters push values into BlurEngine and then call updateRenderEffects to rebuild the effects.
 * width and height start at 0, so setSize should run before recording, or both nodes get empty
 * bounds.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class BlurRenderer {
    public final Paint paint;

    public RenderEffect blurEffect;
    public RenderEffect blurVEffect;

    public float width;
    public float height;
    public float offsetX;
    public float offsetY;
    public final RenderNode blurNode;
    public final RenderNode blurVNode;
    public final RuntimeShader blurShader;
    public final RuntimeShader blurVShader;

    public float scale = 1.0f;
    public final BlurEngine blurEngine;

    /**
     * Delegates with no context and no paint shader, so the paint given to draw callbacks stays
     * plain.
     */
    public BlurRenderer(float scale) {
        this(null, null, scale);
    }

    /**
     * A non-null blurShader is set only on the paint passed to the draw callback. The shaders used
     * for the two passes are created below, separately from it.
     */
    public BlurRenderer(Context context, RuntimeShader blurShader, float scale) {
        AppMethodBeat.i(86721);
        paint = new Paint();
        if(blurShader != null){
            paint.setShader(blurShader);
        }
        blurEngine = new BlurEngine();
        if (BlurFeatureFlags.enabled) {
            this.blurShader = blurEngine.createHorizontalShader();
            blurVShader = blurEngine.createVerticalShader();
        } else {
            // Pass-through shaders: they return the input unchanged
            this.blurShader = new RuntimeShader("uniform shader inputShader;\nuniform int radius;\nconst int MAX_BLUR_RADIUS = 100;\nuniform float2 texSize;\nuniform float offset[MAX_BLUR_RADIUS];\nuniform float weight[MAX_BLUR_RADIUS];\n\nfloat4 main(float2 fragCoord) {\n    return inputShader.eval(fragCoord);\n}\n");
            blurVShader = new RuntimeShader("uniform shader inputShader;\nuniform int radius;\nconst int MAX_BLUR_RADIUS = 100;\nuniform float2 texSize;\nuniform float offset[MAX_BLUR_RADIUS];\nuniform float weight[MAX_BLUR_RADIUS];\n\nfloat4 main(float2 fragCoord) {\n    return inputShader.eval(fragCoord);\n}\n");
        }
        blurNode = new RenderNode("BlurRenderNode");
        blurVNode = new RenderNode("BlurVRenderNode");
        // Every size and position is divided by scale before use. For example, with scale 2 a
        // width of 1080 records a 540-wide node.
        this.scale = scale;
        AppMethodBeat.o(86721);
    }

    /**
     * Only recordBlur reads these values, after dividing them by scale. This method does not
     * rebuild the effects.
     */
    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * A non-positive radius, or a disabled flag, leaves the engine untouched, but the effects are
     * still rebuilt.
     */
    public void setRadius(float radius) {
        AppMethodBeat.i(86736);
        if (BlurFeatureFlags.enabled && radius > 0) {
            blurEngine.setRadius(radius);
        }
        updateRenderEffects();
        AppMethodBeat.o(86736);
    }
    
    /**
     * Looks up setHdrInfo on each node by reflection. Any exception, such as the method not
     * existing, is swallowed, so the call then has no effect. blurNode is passed a fixed 1.0f and
     * blurVNode is passed value.
     */
    public void setHdrBrightness(float value){
        AppMethodBeat.i(86759);
        if (blurNode != null) {
            try {
                Method m = ReflectUtils2.findMethod(blurNode, "setHdrInfo", new Class[]{boolean.class, float.class});
                m.setAccessible(true);
                m.invoke(blurNode, true, 1.0f);
            } catch (Exception e) {
            }
        }
        
        if (blurVNode != null) {
            try {
                Method m = ReflectUtils2.findMethod(blurVNode, "setHdrInfo", new Class[]{boolean.class, float.class});
                m.setAccessible(true);
                m.invoke(blurVNode, true, value);
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(86759);
    }

    public void setTint(float mix) {
        AppMethodBeat.i(86764);
        blurEngine.setTint(mix);
        // Trigger update to refresh the RenderEffect
        updateRenderEffects();
        AppMethodBeat.o(86764);
    }

    public void setBlurStrength(float strength) {
        AppMethodBeat.i(86768);
        blurEngine.setBlurStrength(strength);
        // Trigger update to refresh the RenderEffect
        updateRenderEffects();
        AppMethodBeat.o(86768);
    }

    /**
     * The engine gets the same scaled size the nodes use. For example, 1080x1920 at scale 4
     * becomes 270x480.
     */
    public void setSize(float width, float height) {
        AppMethodBeat.i(86743);
        this.width = width;
        this.height = height;

        if (BlurFeatureFlags.enabled) {
            blurEngine.setSize(width / scale, height / scale);
        }
        
        // Always update render effects to ensure they are created
        updateRenderEffects();
        AppMethodBeat.o(86743);
    }

    /**
     * Example: width 1080, height 1920, scale 2 and offset (100, 50) give w=540, h=960, x=50 and
     * y=25. blurVNode then spans (50, 25, 590, 985). If the effects were never built, they are
     * created lazily here.
     */
    public RenderNode recordBlur(DrawCallback draw) {
        AppMethodBeat.i(86783);
        int w = (int) (width / scale);
        int h = (int) (height / scale);
        int x = (int) (offsetX / scale);
        int y = (int) (offsetY / scale);
        if (blurEffect == null) {
            updateRenderEffects();
        }
        blurNode.setPosition(0, 0, w, h);
        
        // Record content
        Canvas recordingCanvas = blurNode.beginRecording();
        // Each recording canvas gets CanvasNightMode.set with 0 before anything is drawn on it.
        CanvasNightMode.set(recordingCanvas, 0);
       
        if (draw != null) {
            draw.draw(recordingCanvas, paint);
        }
        
        blurNode.endRecording();
        
        blurVNode.setPosition(x, y, w + x, h + y);
        
        // Apply blur effect
        Canvas rc = blurVNode.beginRecording();
        CanvasNightMode.set(rc, 0);
        
        // Drawing blurNode inside blurVNode makes blurNode's effect apply first and blurVNode's
        // effect apply to that result.
        rc.drawRenderNode(blurNode);
        blurVNode.endRecording();
        AppMethodBeat.o(86783);
        return blurVNode;
    }

    /**
     * Creates fresh RenderEffects from the current shaders and sets them on both nodes. Setters
     * call this after changing engine state.
     */
    public final void updateRenderEffects() {
        AppMethodBeat.i(86789);
        if (blurShader != null && blurVShader != null) {
            blurEffect = RenderEffect.createRuntimeShaderEffect(blurVShader, "inputShader");
            blurVEffect = RenderEffect.createRuntimeShaderEffect(blurShader, "inputShader");
            blurNode.setRenderEffect(blurEffect);
            blurVNode.setRenderEffect(blurVEffect);
            SystemClock.elapsedRealtime();
        }
        AppMethodBeat.o(86789);
    }

    /**
     * Example: rect (200, 400, 600, 800) at scale 2 gives l=100, t=200, r=300 and b=400, so
     * blurVNode becomes a 200x200 node.
     */
    public RenderNode recordBlurRegion(RectF rect, DrawCallback draw) {
        AppMethodBeat.i(86818);
        int w = (int) (width / scale);
        int h = (int) (height / scale);
        int l = (int) (rect.left / scale);
        int r = (int) (rect.right / scale);
        int t = (int) (rect.top / scale);
        int b = (int) (rect.bottom / scale);
        if (blurEffect == null) {
            updateRenderEffects();
        }
        blurNode.setPosition(0, 0, w, h);
        
        // Record content with original z-order
        Canvas canvas = blurNode.beginRecording();
        CanvasNightMode.set(canvas, 0);
        
        if (draw != null) {
            draw.draw(canvas, paint);
        }
        
        blurNode.endRecording();
        
        blurVNode.setPosition(l, t, r, b);
        
        // Apply blur effect
        Canvas rc = blurVNode.beginRecording();
        CanvasNightMode.set(rc, 0);
        
        // Shifts blurNode so that the point (l, t) lands at blurVNode's origin, leaving only the
        // region's content inside the node's bounds.
        rc.translate(-l, -t);
        rc.drawRenderNode(blurNode);
        blurVNode.endRecording();
        AppMethodBeat.o(86818);
        return blurVNode;
    }

    /**
     * Invoked once per recording with the first node's canvas and the shared paint; a null
     * callback records nothing.
     */
    public interface DrawCallback {
        void draw(Canvas canvas, Paint paint);
    }

}
