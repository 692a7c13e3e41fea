/*
 * Records drawing into a RenderNode placed at a stored offset and size, both divided by a scale
 * factor before use. Callers set the offset and size first, then call record with a callback that
 * draws on the recording canvas using the shared paint. That paint carries the runtime shader when
 * one was given. The same node is re-recorded and returned on every call.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OffscreenRenderer {
    public float width;
    public float height;
    public float left;
    public float top;
    public final Paint paint;
    public final RenderNode renderNode;
    public float scale = 1.0f;

    public interface DrawAction {
        void draw(Canvas canvas, Paint paint);
    }

    public OffscreenRenderer(float scale) {
        this(null, null, scale);
    }

    public void setOffset(float left, float top) {
        this.left = left;
        this.top = top;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public OffscreenRenderer(Context context, RuntimeShader runtimeShader, float scale) {
        AppMethodBeat.i(88950);
        this.scale = scale;
        paint = new Paint();
        if (runtimeShader != null) {
            paint.setShader(runtimeShader);
        }
        renderNode = new RenderNode("OffscreenRenderNode");
        AppMethodBeat.o(88950);
    }

    public RenderNode record(DrawAction drawAction) {
        AppMethodBeat.i(88956);
        // Each coordinate is divided by scale and truncated to int: with width 300, height 150,
        // left 10, top 0 and scale 2, the node spans 5,0 to 155,75.
        int height = (int) (this.height / scale);
        int left = (int) (this.left / scale);
        int top = (int) (this.top / scale);
        renderNode.setPosition(left, top, ((int) (this.width / scale)) + left, height + top);
        Canvas beginRecording = renderNode.beginRecording();
        CanvasNightMode.set(beginRecording, 0);
        if (drawAction != null) {
            drawAction.draw(beginRecording, paint);
        }
        renderNode.endRecording();
        RenderNode renderNode = this.renderNode;
        AppMethodBeat.o(88956);
        return renderNode;
    }
}
