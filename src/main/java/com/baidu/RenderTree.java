/*
 * Holds a flat list of drawable nodes and paints them onto an Android Canvas in list order. The
 * node types are shape, path, mesh and bitmap-mesh leaves, plus blur and offscreen nodes that hold
 * and draw their own children. RenderTree.draw paints the tree background and then calls
 * drawChildren, which calls each node's draw. DrawNode.draw wraps every subclass's drawContent in
 * save/restore and applies background, rotation, translation and clip in that fixed order. Size
 * changes reach the tree listener first and then each top-level child's listener.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class RenderTree {

    /**
     * Base of every drawable node. Public fields hold position, size, rotation and optional hooks,
     * and draw applies them around the subclass's drawContent.
     */
    public static abstract class DrawNode {
        public Paint paint;
        public BackgroundDrawer backgroundDrawer;
        public SizeChangeListener sizeChangeListener;
        public ClipDrawer clipDrawer;
        public float rotation;
        public float x, y;
        public float width, height;
        /**
         * When true and x or y is non-zero, draw translates the canvas by (x, y) so drawContent
         * can work from the origin. When false no translation is made, and only the subclasses
         * that read this flag add x and y themselves.
         */
        public boolean offsetEnabled = true;

        public DrawNode(Paint paint) {
            this.paint = paint;
        }

        public Paint getPaint() {
            return paint;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getWidth() {
            return width;
        }

        public void setPosition(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void setSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getHeight() {
            return height;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        /**
         * 主要用来给外部遍历node时，判空
         */
        public static SizeChangeListener getSizeChangeListener(DrawNode node) {
            // Throws NullPointerException if node itself is null; returns null when no listener
            // was set.
            return node.sizeChangeListener;
        }

        public void setBackgroundDrawer(BackgroundDrawer backgroundDrawer) {
            this.backgroundDrawer = backgroundDrawer;
        }

        public void setClipDrawer(ClipDrawer clipDrawer) {
            this.clipDrawer = clipDrawer;
        }

        public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
            this.sizeChangeListener = sizeChangeListener;
        }

        public void setOffsetEnabled(boolean offsetEnabled) {
            this.offsetEnabled = offsetEnabled;
        }

        /** Whether the node is drawn (a hidden node draws nothing). */
        public boolean visible = true;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public void draw(Canvas canvas) {
            // A hidden node returns before save, so no save is left without its restore.
            if (!visible) {
                return;
            }
            // The rotate, translate and clip below, and any scale done in drawContent, are undone
            // by the restore at the end, so each sibling starts from the same canvas state.
            canvas.save();
            if (backgroundDrawer != null) {
                // The background is drawn after save but before rotation and translation, so it is
                // painted unrotated in the parent's coordinates.
                backgroundDrawer.drawBackground(canvas);
            }
            if (rotation != 0f) {
                // 圆形节点作为特例处理,保证圆形最大的缩放frame是以中心点不变的
                if (this instanceof CircleNode) {
                    canvas.rotate(rotation, x, y);
                } else {
                    // Other nodes pivot on the centre of their box, e.g. x=10, y=20, width=100,
                    // height=40 rotates about (60, 40).
                    canvas.rotate(rotation, x + width / 2f, y + height / 2f);
                }
            }
            // Rotation is applied first so its pivot is in parent coordinates; the translation
            // then moves the origin to (x, y) for drawContent.
            if (offsetEnabled && (x != 0f || y != 0f)) {
                canvas.translate(x, y);
            }
            // The clip comes after the translation, so applyClip works in the node's local
            // coordinates when the offset is enabled.
            if (clipDrawer != null) {
                clipDrawer.applyClip(canvas);
            }
            drawContent(canvas);
            canvas.restore();
        }

        /**
         * Called only from draw, inside its save/restore and after its transforms.
         */
        public abstract void drawContent(Canvas canvas);

        /**
         * Used as the trace section name around each draw of this node.
         */
        public abstract String getNodeType();
    }

    /**
     * Draws a caller-supplied Path with the node's paint; path coordinates are taken as given, so
     * after draw's translation they are relative to (x, y).
     */
    public static class PathNode extends DrawNode {
        public Path path;

        public PathNode(Paint paint) {
            super(paint);
        }

        public void setPath(Path path) {
            this.path = path;
        }

        @Override
        public void drawContent(Canvas canvas) {
            // Each early return calls AppMethodBeat.o with the same number as this i call, so
            // entry and exit stay paired.
            AppMethodBeat.i(86662);
            // When DebugSwitch turns paths off nothing is drawn, but the transforms in draw still
            // run and are restored.
            if (!DebugSwitch.isPathEnabled()) {
                AppMethodBeat.o(86662);
                return;
            }
            if (path != null) {
                canvas.drawPath(path, paint);
            }
            AppMethodBeat.o(86662);
        }

        @Override
        public String getNodeType() {
            return "drawPathNode";
        }
    }


    /**
     * Draws raw vertex data with Canvas.drawVertices, in TRIANGLES mode unless vertexMode is
     * changed.
     */
    public static class MeshNode extends DrawNode {
        public float[] vertices;
        public float[] texCoords;
        public int[] colors;
        public short[] indices;
        public Canvas.VertexMode vertexMode;

        public MeshNode(Paint paint) {
            super(paint);
            vertexMode = Canvas.VertexMode.TRIANGLES;
        }

        public void setTexCoords(float[] texCoords) {
            this.texCoords = texCoords;
        }

        public void setVertices(float[] vertices) {
            this.vertices = vertices;
        }

        public void setIndices(short[] indices) {
            this.indices = indices;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(88175);
            // With no vertices nothing is drawn. The full array length is passed as the count,
            // which drawVertices reads as a number of float values, and texCoords, if set, is read
            // with the same count. A null index array is sent with count 0.
            if (vertices != null) {
                canvas.drawVertices(
                        vertexMode,
                        vertices.length,
                        vertices,
                        0,
                        texCoords, 0, colors, 0, indices, 0,
                        indices == null ? 0 : indices.length,
                        paint);
            }
            AppMethodBeat.o(88175);
        }

        @Override
        public String getNodeType() {
            return "drawMeshNode";
        }
    }

    /**
     * Draws a bitmap warped by a mesh grid, clipped first to a shape cut at each corner by that
     * corner's own radius.
     */
    public static class BitmapMeshNode extends DrawNode {
        public Bitmap bitmap;
        public float[] vertices;
        public int meshWidth;
        public int meshHeight;
        public int vertexOffset = 0;
        public int[] colors;
        public int colorOffset = 0;
        /**
         * Reused across frames: it is reset at the start of each drawContent instead of being
         * allocated again.
         */
        public final Path clipPath = new Path();
        /**
         * Corner sizes in bitmap pixels; 0 leaves a square corner.
         */
        public int radiusTopLeft;
        public int radiusTopRight;
        public int radiusBottomRight;
        public int radiusBottomLeft;

        public BitmapMeshNode(Paint paint) {
            super(paint);
            AppMethodBeat.i(87915);
            AppMethodBeat.o(87915);
        }

        public void setVertices(float[] vertices) {
            this.vertices = vertices;
        }

        public void setMeshWidth(int meshWidth) {
            this.meshWidth = meshWidth;
        }

        public void setMeshHeight(int meshHeight) {
            this.meshHeight = meshHeight;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(87929);
            if (bitmap == null) {
                AppMethodBeat.o(87929);
                return;
            }
            // The clip path is rebuilt on every draw from the current bitmap size and radii, in
            // bitmap coordinates from (0, 0) to (width, height).
            clipPath.reset();
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // Each addArc adds a separate quarter-circle contour inside a square at its corner
            // whose side equals that corner's radius, e.g. radiusTopLeft=40 sweeps from 180° to
            // 270° of the oval in (0, 0, 40, 40).
            clipPath.addArc(0f, 0f, radiusTopLeft, radiusTopLeft, 180f, 90f);
            clipPath.addArc(bitmap.getWidth() - radiusTopRight, 0f, bitmap.getWidth(), radiusTopRight, 270f, 90f);
            clipPath.addArc(bitmap.getWidth() - radiusBottomRight, bitmap.getHeight() - radiusBottomRight, bitmap.getWidth(), bitmap.getHeight(), 0f, 90f);
            clipPath.addArc(0f, bitmap.getHeight() - radiusBottomLeft, radiusBottomLeft, bitmap.getHeight(), 90f, 90f);
            // Integer halves, so odd radii round down, e.g. 41 gives 20.
            int halfTopLeft = radiusTopLeft / 2;
            int halfTopRight = radiusTopRight / 2;
            int halfBottomRight = radiusBottomRight / 2;
            int halfBottomLeft = radiusBottomLeft / 2;
            clipPath.moveTo(0f, halfTopLeft);
            clipPath.moveTo(halfTopLeft, 0f);
            // The polygon runs clockwise and cuts each corner with a straight line from half the
            // radius along one edge to half along the other, e.g. width 200 and radiusTopRight 40
            // make the top edge end at (180, 0) and then cut to (200, 20).
            clipPath.lineTo(bitmapWidth - halfTopRight, 0f);
            clipPath.lineTo(bitmapWidth, halfTopRight);
            clipPath.lineTo(bitmapWidth, bitmapHeight - halfBottomRight);
            clipPath.lineTo(bitmapWidth - halfBottomRight, bitmapHeight);
            clipPath.lineTo(halfBottomLeft, bitmapHeight);
            clipPath.lineTo(0f, bitmapHeight - halfBottomLeft);
            clipPath.lineTo(0f, halfTopLeft);
            clipPath.close();
            // The clip takes all contours of the path together and stays active until draw's
            // restore.
            canvas.clipPath(clipPath);
            // Per the drawBitmapMesh contract, vertices must hold at least
            // (meshWidth+1)*(meshHeight+1)*2 values from vertexOffset, e.g. a 4 by 3 mesh needs 40
            // floats.
            canvas.drawBitmapMesh(
                    bitmap,
                    meshWidth,
                    meshHeight,
                    vertices,
                    vertexOffset,
                    colors,
                    colorOffset,
                    paint);
            AppMethodBeat.o(87929);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public String getNodeType() {
            return "drawBitmapMeshNode";
        }
    }

    /**
     * Draws a rectangle from the local origin to (width, height). It never reads offsetEnabled, so
     * it reaches (x, y) only through draw's translation.
     */
    public static class RectNode extends DrawNode {
        public RectNode(Paint paint) {
            super(paint);
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(86425);
            if (!DebugSwitch.isRectEnabled()) {
                AppMethodBeat.o(86425);
                return;
            }
            canvas.drawRect(0f, 0f, width, height, paint);
            AppMethodBeat.o(86425);
        }

        @Override
        public String getNodeType() {
            return "drawRectNode";
        }
    }

    /**
     * Rounded rectangle that draws through a canvas method named drawG2RoundRect, found by
     * reflection when useReflection is set, or otherwise through the standard drawRoundRect.
     */
    public static class RoundRectNode extends RectNode {
        public float rx;
        public float ry;
        public boolean useReflection = true;
        /**
         * Static, so it is shared by every instance and cached after the first successful lookup;
         * while the lookup fails it stays null and the search runs again on each draw.
         */
        public static Method drawRoundRectMethod;

        public RoundRectNode(Paint paint) {
            super(paint);
        }

        public void setUseReflection(boolean useReflection) {
            this.useReflection = useReflection;
        }

        public void setRadii(float rx, float ry) {
            this.rx = rx;
            this.ry = ry;
        }

        public boolean isUseReflection() {
            return useReflection;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(85888);
            if (!DebugSwitch.isRoundRectEnabled()) {
                AppMethodBeat.o(85888);
                return;
            }
            if (useReflection) {
                try {
                    if (drawRoundRectMethod == null) {
                        // The lookup uses the drawRoundRect parameter shape: four edges, two radii
                        // and a Paint.
                        drawRoundRectMethod = ReflectUtils2.findMethod(canvas, "drawG2RoundRect", new Class[]{float.class, float.class,
                                float.class, float.class, float.class, float.class, Paint.class});
                    }
                    if (drawRoundRectMethod != null) {
                        // With offsetEnabled the box is (0, 0, width, height) because draw has
                        // already translated. Otherwise it is (x, y, x+width, y+height), e.g. x=5,
                        // y=5, width=20, height=10 gives (5, 5, 25, 15).
                        drawRoundRectMethod.invoke(canvas, offsetEnabled ? 0f : x, offsetEnabled ? 0f : y, offsetEnabled ? width : x + width,
                                offsetEnabled ? height : y + height, rx, ry, paint);
                    } else {
                        canvas.drawRoundRect(offsetEnabled ? 0f : x, offsetEnabled ? 0f : y, offsetEnabled ? width : x + width,
                                offsetEnabled ? height : y + height, rx, ry, paint);
                    }
                } catch (Exception e) {
                    // Any exception from the lookup or the invoke is logged, and the shape is not
                    // drawn for this frame.
                    Logger17.error("CanvasRender", "error: " + e);
                }
            } else {
                canvas.drawRoundRect(offsetEnabled ? 0f : x, offsetEnabled ? 0f : y, offsetEnabled ? width : x + width,
                        offsetEnabled ? height : y + height, rx, ry, paint);
            }
            AppMethodBeat.o(85888);
        }

        @Override
        public String getNodeType() {
            return "drawRoundRectNode";
        }
    }

    /**
     * Circle centred on (x, y). With offsetEnabled, draw translates to (x, y) and the circle is
     * drawn at the origin; otherwise it is drawn at (x, y) directly.
     */
    public static class CircleNode extends DrawNode {
        public float radius;

        public CircleNode(Paint paint) {
            super(paint);
        }

        /**
         * Keeps width and height equal to the diameter, e.g. radius 15 gives a 30 by 30 box.
         */
        public void setRadius(float radius) {
            this.radius = radius;
            width = radius * 2f;
            height = width;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(85448);
            if (offsetEnabled) {
                canvas.drawCircle(0f, 0f, radius, paint);
            } else {
                canvas.drawCircle(x, y, radius, paint);
            }
            AppMethodBeat.o(85448);
        }

        @Override
        public String getNodeType() {
            return "drawCircleNode";
        }
    }

    /**
     * Draws a circle squashed into an ellipse whose aspect follows width and height, which are set
     * through setSize.
     */
    public static class ScaledCircleNode extends CircleNode {
        public ScaledCircleNode(Paint paint) {
            super(paint);
        }

        /**
         * Overridden so the radius leaves width and height untouched; they keep whatever setSize
         * last gave them.
         */
        @Override
        public void setRadius(float radius) {
            this.radius = radius;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(86311);
            // Scales one axis so the shape takes the width-to-height aspect, pivoting on the
            // centre. For example, width 40 and height 80 scale x by 0.5, so radius 40 draws 40
            // wide and 80 tall.
            if (height > width) {
                canvas.scale(width / height, 1.0f, offsetEnabled ? 0f : x, offsetEnabled ? 0f : y);
            } else {
                canvas.scale(1.0f, height / width, offsetEnabled ? 0f : x, offsetEnabled ? 0f : y);
            }
            // The scale stays on the canvas until draw's restore.
            super.drawContent(canvas);
            AppMethodBeat.o(86311);
        }
    }

    /**
     * Groups child nodes and draws them either through a blurred recording made by BlurRenderer
     * or, in translate mode with no blur, straight onto the canvas with a translation. An optional
     * blend layer composites the result.
     */
    public static class BlurNode extends DrawNode {
        public final ArrayList<DrawNode> children;
        /**
         * Fixed at construction; drawContent scales the canvas up by it, and the recording
         * callback scales back by 1/scale.
         */
        public final float scale;
        public Paint blendPaint;
        public float layerLeft;
        public float layerTop;
        public float translateX;
        public float translateY;
        /**
         * Any value above 0 forces the blurred path, even in translate mode.
         */
        public float blurRadius;
        public boolean translateMode;

        public BlurNode(float scale, float blurRadius) {
            // The paint is null because the node paints only through its children and blendPaint.
            super(null);
            AppMethodBeat.i(89065);
            children = new ArrayList<>();
            blendPaint = null;
            layerLeft = 0f;
            layerTop = 0f;
            translateX = 0f;
            translateY = 0f;
            translateMode = false;
            this.scale = scale;
            this.blurRadius = blurRadius;
            blurNode = new BlurRenderer(this.scale);
            blurNode.setRadius(blurRadius);
            AppMethodBeat.o(89065);
        }

        public final BlurRenderer blurNode;

        /**
         * The inherited x and y are not updated, so draw neither translates by this position nor
         * uses it for the rotation pivot; it goes to translateX/Y and the renderer's offset
         * instead.
         */
        @Override
        public void setPosition(float x, float y) {
            AppMethodBeat.i(89105);
            translateX = x;
            translateY = y;
            blurNode.setOffset(x, y);
            AppMethodBeat.o(89105);
        }

        public void addChild(DrawNode child) {
            AppMethodBeat.i(89066);
            children.add(child);
            AppMethodBeat.o(89066);
        }

        public void setBlurRadius(float radius) {
            AppMethodBeat.i(89126);
            blurRadius = radius;
            blurNode.setRadius(radius);
            AppMethodBeat.o(89126);
        }

        /**
         * Scales red, green and blue by alpha and keeps the alpha channel, e.g. 0.5 halves each
         * colour value. It acts only once setBlendLayer has created blendPaint, and later
         * setBlendLayer calls keep the filter.
         */
        public void setAlpha(float alpha) {
            AppMethodBeat.i(89118);
            if (blendPaint != null) {
                blendPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        alpha, 0, 0, 0, 0,
                        0, alpha, 0, 0, 0,
                        0, 0, alpha, 0, 0,
                        0, 0, 0, 1f, 0,
                })));

            }
            AppMethodBeat.o(89118);
        }

        public void setBlurOffsetX(float x) {
            AppMethodBeat.i(89120);
            blurNode.setHdrBrightness(x);
            AppMethodBeat.o(89120);
        }

        public void setBlurOffsetY(float y) {
            AppMethodBeat.i(89121);
            blurNode.setTint(y);
            AppMethodBeat.o(89121);
        }

        @Override
        public void setSize(float width, float height) {
            AppMethodBeat.i(89112);
            super.setSize(width, height);
            blurNode.setSize(width, height);
            AppMethodBeat.o(89112);
        }

        /**
         * Creates blendPaint on first use; from then on drawContent wraps the children in a
         * saveLayer from (left, top) to (width, height) that composites with this blend mode.
         */
        public void setBlendLayer(float left, float top, BlendMode blendMode) {
            AppMethodBeat.i(89116);
            if (blendPaint == null) {
                blendPaint = new Paint();
            }
            blendPaint.setBlendMode(blendMode);
            layerLeft = left;
            layerTop = top;
            AppMethodBeat.o(89116);
        }

        public void setBlurSigma(float sigma) {
            AppMethodBeat.i(89124);
            blurNode.setBlurStrength(sigma);
            AppMethodBeat.o(89124);
        }

        public void setTranslateMode(boolean translateMode) {
            this.translateMode = translateMode;
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(89127);
            if (!DebugSwitch.isBlurEnabled()) {
                AppMethodBeat.o(89127);
                return;
            }

            // 不支持硬件加速则不调用
            if (!canvas.isHardwareAccelerated()) {
                AppMethodBeat.o(89127);
                return;
            }

            // 因离屏那边的进行缩放操作，所以这里一定要进行缩放，才能保证，离屏的大小正确
            // 开启平移模式且不带模糊，则需要进行平移操作，因此跳过放大
            if (!translateMode || blurRadius > 0) {
                canvas.scale(scale, scale);
            }
            if (blendPaint != null) {
                // The layer bounds are in the scaled coordinates whenever the scale above ran; the
                // layer is restored at the end of this method, before draw's own restore.
                canvas.saveLayer(layerLeft, layerTop, this.width, this.height, blendPaint);
            }
            // Exactly the negation of the scale condition, so this branch runs only on an unscaled
            // canvas and the children draw at 1:1 shifted by translateX/Y.
            if (translateMode && !(blurRadius > 0)) {
                canvas.translate(translateX, translateY);
                for (DrawNode node : children) {
                    TraceReflector.traceBegin(node.getNodeType());
                    node.draw(canvas);
                    TraceReflector.traceEnd();
                }
            } else {
                // recordBlur gets a callback that draws the children into its canvas, and the
                // returned render node is drawn here. Only hardware-accelerated canvases reach
                // this point.
                canvas.drawRenderNode(blurNode.recordBlur((c, p) -> {
                    AppMethodBeat.i(89128);
                    // 由于离屏那边已经进行了放大操作，因此需要进行缩小的操作，才能得到正确的比例
                    c.scale(1 / scale, 1 / scale);
                    for (DrawNode node : children) {
                        TraceReflector.traceBegin(node.getNodeType());
                        node.draw(c);
                        TraceReflector.traceEnd();
                    }
                    AppMethodBeat.o(89128);
                }));
            }
            if (blendPaint != null) {
                canvas.restore();
            }
            AppMethodBeat.o(89127);
        }

        @Override
        public String getNodeType() {
            return "drawBlurNode";
        }

    }

    /**
     * Records its children into an OffscreenRenderer at the given scale and draws the result as a
     * render node, without blur.
     */
    public static class OffscreenNode extends DrawNode {
        public final OffscreenRenderer renderNode;
        public final ArrayList<DrawNode> children;
        public final float scale;

        public OffscreenNode(float scale) {
            super(null);
            AppMethodBeat.i(86164);
            children = new ArrayList<>();
            this.scale = scale;
            renderNode = new OffscreenRenderer(this.scale);
            AppMethodBeat.o(86164);
        }

        @Override
        public void setPosition(float x, float y) {
            AppMethodBeat.i(86176);
            // Only the renderer's offset changes; x and y stay 0, so draw does not translate this
            // node.
            renderNode.setOffset(x, y);
            AppMethodBeat.o(86176);
        }

        public void addChild(DrawNode child) {
            AppMethodBeat.i(86168);
            children.add(child);
            AppMethodBeat.o(86168);
        }

        @Override
        public void setSize(float width, float height) {
            AppMethodBeat.i(86181);
            super.setSize(width, height);
            renderNode.setSize(width, height);
            AppMethodBeat.o(86181);
        }

        @Override
        public void drawContent(Canvas canvas) {
            AppMethodBeat.i(86186);
            // 不支持硬件加速则不调用
            if (!canvas.isHardwareAccelerated()) {
                AppMethodBeat.o(86186);
                return;
            }
            // The canvas is scaled up here and the recording canvas is scaled back by 1/scale, so
            // children keep their own coordinates.
            canvas.scale(scale, scale);
            canvas.drawRenderNode(renderNode.record((c, p) -> {
                AppMethodBeat.i(86197);
                // 由于离屏那边已经进行了放大操作，因此需要进行缩小的操作，才能得到正确的比例
                c.scale(1 / scale, 1 / scale);
                for (DrawNode node : children) {
                    TraceReflector.traceBegin(node.getNodeType());
                    node.draw(c);
                    TraceReflector.traceEnd();
                }
                AppMethodBeat.o(86197);
            }));
            AppMethodBeat.o(86186);
        }

        @Override
        public String getNodeType() {
            return "drawOffscreenNode";
        }

    }

    public interface BackgroundDrawer {
        void drawBackground(Canvas canvas);
    }

    public interface SizeChangeListener {
        /**
         * Receives the new and previous size; the tree listener is called before the child
         * listeners.
         */
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }

    public interface ClipDrawer {

        void applyClip(Canvas canvas);
    }

    /**
     * Top-level nodes in draw order; later entries paint over earlier ones.
     */
    public final ArrayList<DrawNode> children;
    public BackgroundDrawer backgroundDrawer;
    public SizeChangeListener sizeChangeListener;

    public boolean visible;
    /**
     * Run by invalidate; when null, invalidate does nothing.
     */
    public Runnable invalidateCallback;
    public int width, height;
    public int drawIndex;
    public String label;
    /**
     * Trace name for the whole tree, rebuilt as label + " draw" + drawIndex whenever either
     * changes, e.g. label "main" and index 2 give "main draw2".
     */
    public String drawLabel;
    public String debugText;
    public float debugX = 0f;
    public float debugY = 0f;
    public Paint debugPaint;
    public final Context context;

    /**
     * drawIndex starts at -1, so label "game" gives drawLabel "game draw-1" until setDrawIndex is
     * called.
     */
    public RenderTree(Context context, String label) {
        AppMethodBeat.i(88964);
        children = new ArrayList<>();
        backgroundDrawer = null;
        sizeChangeListener = null;
        visible = true;
        invalidateCallback = null;
        width = 0;
        height = 0;
        drawIndex = -1;
        this.label = label;
        drawLabel = label + " draw" + drawIndex;
        debugText = null;
        debugPaint = null;
        this.context = context;
        AppMethodBeat.o(88964);
    }

    public RenderTree(Context context) {
        AppMethodBeat.i(88963);
        children = new ArrayList<>();
        backgroundDrawer = null;
        sizeChangeListener = null;
        visible = true;
        invalidateCallback = null;
        width = 0;
        height = 0;
        drawIndex = -1;
        label = "unset";
        // Without a label, drawLabel is plain "unset", with no draw suffix until setLabel or
        // setDrawIndex rebuilds it.
        drawLabel = "unset";
        debugText = null;
        debugPaint = null;
        this.context = context;
        AppMethodBeat.o(88963);
    }

    public void addChild(DrawNode child) {
        AppMethodBeat.i(88965);
        children.add(child);
        AppMethodBeat.o(88965);
    }

    public void removeChild(DrawNode child) {
        AppMethodBeat.i(88966);
        // Removes the first equal entry; a node not in the list leaves it unchanged.
        children.remove(child);
        AppMethodBeat.o(88966);
    }

    public void addChildAt(int index, DrawNode child) {
        AppMethodBeat.i(88967);
        // ArrayList requires 0 <= index <= size, and throws IndexOutOfBoundsException otherwise.
        children.add(index, child);
        AppMethodBeat.o(88967);
    }

    public void clearChildren() {
        AppMethodBeat.i(88969);
        children.clear();
        AppMethodBeat.o(88969);
    }

    /**
     * Stores the new size, then calls the tree listener and each top-level child's listener in
     * list order with the same four values. Children inside blur or offscreen nodes are not
     * visited, and no node's width or height is changed.
     */
    public void onSizeChanged2(int width, int height, int oldWidth, int oldHeight) {
        AppMethodBeat.i(88972);
        this.width = width;
        this.height = height;
        if (this.sizeChangeListener != null) {
            this.sizeChangeListener.onSizeChanged(width, height, oldWidth, oldHeight);
        }
        for (DrawNode child : children) {
            SizeChangeListener listener = DrawNode.getSizeChangeListener(child);
            if (listener != null) {
                listener.onSizeChanged(width, height, oldWidth, oldHeight);
            }
        }
        AppMethodBeat.o(88972);
    }

    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    public void setBackgroundDrawer(BackgroundDrawer backgroundDrawer) {
        this.backgroundDrawer = backgroundDrawer;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setInvalidateCallback(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    public void invalidate() {
        AppMethodBeat.i(88975);
        if (this.invalidateCallback != null) {
            this.invalidateCallback.run();
        }
        AppMethodBeat.o(88975);
    }

    public void setVisible(boolean visible) {
        AppMethodBeat.i(88976);
        // Only an actual change calls invalidate, so setting the same value again does nothing.
        if (this.visible != visible) {
            this.visible = visible;
            invalidate();
        }
        AppMethodBeat.o(88976);
    }

    public void setDrawIndex(int drawIndex) {
        AppMethodBeat.i(88977);
        this.drawIndex = drawIndex;
        drawLabel = label + " draw" + drawIndex;
        AppMethodBeat.o(88977);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        AppMethodBeat.i(88979);
        this.label = label;
        drawLabel = label + " draw" + drawIndex;
        AppMethodBeat.o(88979);
    }

    public void setDebugText(String debugText) {
        this.debugText = debugText;
    }

    public void setDebugPosition(float debugX, float debugY) {
        this.debugX = debugX;
        this.debugY = debugY;
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(88970);
        // A hidden tree draws nothing and opens no trace section.
        if (visible) {
            TraceReflector.traceBegin(drawLabel);
            // Applied before anything is painted, so the background, children and debug text all
            // use this canvas setting.
            VivoNightModeHelper.setCanvasNightMode(canvas, 0);
            if (backgroundDrawer != null) {
                backgroundDrawer.drawBackground(canvas);
            }
            drawChildren(canvas);
            if (DebugSwitch.isDebugTextEnabled() && debugText != null) {
                // The debug paint is created once, on first use, as red 30 px text drawn on top of
                // all children at (debugX, debugY).
                if (debugPaint == null) {
                    debugPaint = new Paint();
                    debugPaint.setColor(Color.RED);
                    debugPaint.setTextSize(30f);
                }
                canvas.drawText(debugText, debugX, debugY, debugPaint);
            }
            // Closes the section opened with drawLabel above.
            TraceReflector.traceEnd();
        }
        AppMethodBeat.o(88970);
    }

    public void drawChildren(Canvas canvas) {
        AppMethodBeat.i(88971);
        for (DrawNode child : children) {
            // Each child draw gets its own trace section named by getNodeType; each node's own
            // draw restores the canvas state it changes.
            TraceReflector.traceBegin(child.getNodeType());
            child.draw(canvas);
            TraceReflector.traceEnd();
        }
        AppMethodBeat.o(88971);
    }
}
