/*
 * Runtime Lottie shape group holding child contents built from a ShapeGroup's shapes, plus an
 * optional transform taken from among them. It draws, measures, merges paths from and resolves key
 * paths through those children. Drawing, measuring and path merging walk the children from last to
 * first, pre-concatenating the group transform onto the incoming matrix. matrix, path and
 * contentBounds are scratch objects overwritten on each call, so a returned Path or Matrix is
 * valid only until the next call. Transform updates invalidate the LottieDrawable.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ShapeContent3 implements DrawingContent, PathShape, BaseKeyframeAnimation.UpdateListener, KeyPathElement {
    /**
     * Built on first use from contents in order and never rebuilt afterwards.
     */
    public List<PathShape> pathContentsCache;
    /**
     * Carries the group alpha when children are drawn into an offscreen layer.
     */
    public Paint paint;
    public RectF layerBounds;
    public final Matrix matrix;
    public final Path path;
    public final RectF contentBounds;
    public final List<ItemNode> contents;
    public final String name;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public TransformAnimation transform;

    public ShapeContent3(LottieDrawable lottieDrawable, AnimationLayerBase animationLayerBase, ShapeGroup shapeGroup) {
        // Both children and transform come from the same shapes list; findTransform picks the
        // first AnimatableTransform.
        this(lottieDrawable, animationLayerBase, shapeGroup.getName(), shapeGroup.isHidden(), createContents(lottieDrawable, animationLayerBase, shapeGroup.getShapes()), findTransform(shapeGroup.getShapes()));
        AppMethodBeat.i(43328);
        AppMethodBeat.o(43328);
    }

    public ShapeContent3(LottieDrawable drawable, AnimationLayerBase layer, String name, boolean hidden, List<ItemNode> contents, AnimatableTransform animatableTransform) {
        AppMethodBeat.i(43352);
        this.paint = new XfermodePaint();
        this.layerBounds = new RectF();
        this.matrix = new Matrix();
        this.path = new Path();
        this.contentBounds = new RectF();
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        // Without a transform the group adds no offset, scale or opacity of its own.
        if (animatableTransform != null) {
            this.transform = animatableTransform.createAnimation();
            // Registering as listener makes each transform change call onUpdate, which redraws.
            this.transform.setLayerBase(layer);
            this.transform.addUpdateListener(this);
        }
        // Filters are gathered last to first and then run in reverse, so they apply in contents
        // order.
        List<ItemFilter2> list = new ArrayList<>();
        for (int i = contents.size() - 1; i >= 0; i--) {
            ItemNode itemNode = contents.get(i);
            if (itemNode instanceof ItemFilter2) {
                list.add((ItemFilter2) itemNode);
            }
        }
        for (int i2 = list.size() - 1; i2 >= 0; i2--) {
            // Each filter gets an iterator placed after the last child, letting it walk backwards
            // over the list.
            list.get(i2).filter(contents.listIterator(contents.size()));
        }
        AppMethodBeat.o(43352);
    }

    public static AnimatableTransform findTransform(List<ShapeContent> contents) {
        AppMethodBeat.i(43320);
        for (int i = 0; i < contents.size(); i++) {
            ShapeContent shapeContent = contents.get(i);
            if (shapeContent instanceof AnimatableTransform) {
                AnimatableTransform animatableTransform = (AnimatableTransform) shapeContent;
                AppMethodBeat.o(43320);
                return animatableTransform;
            }
        }
        AppMethodBeat.o(43320);
        return null;
    }

    public static List<ItemNode> createContents(LottieDrawable drawable, AnimationLayerBase layer, List<ShapeContent> shapeModifiers) {
        AppMethodBeat.i(43314);
        List<ItemNode> list = new ArrayList<>(shapeModifiers.size());
        for (int i = 0; i < shapeModifiers.size(); i++) {
            // Shapes whose createContent returns null are skipped, so contents can be shorter than
            // the shapes list.
            ItemNode itemNodeCreateContent = shapeModifiers.get(i).createContent(drawable, layer);
            if (itemNodeCreateContent != null) {
                list.add(itemNodeCreateContent);
            }
        }
        AppMethodBeat.o(43314);
        return list;
    }

    @Override
    public void onUpdate() {
        AppMethodBeat.i(43355);
        this.drawable.invalidateSelf();
        AppMethodBeat.o(43355);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void linkChildren(List<ItemNode> list, List<ItemNode> list2) {
        AppMethodBeat.i(43367);
        // For children [A,B,C]: C gets the outer list and [A,B]; B gets outer plus C and [A]; A
        // gets outer plus C,B and [].
        ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemNode itemNode = this.contents.get(size);
            itemNode.linkChildren(arrayList, this.contents.subList(0, size));
            arrayList.add(itemNode);
        }
        AppMethodBeat.o(43367);
    }

    @Override
    public Path getPath() {
        AppMethodBeat.i(43398);
        // Resetting first leaves the identity matrix when there is no transform.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }
        this.path.reset();
        // A hidden group returns an empty path, though the matrix was still updated.
        if (this.hidden) {
            Path path = this.path;
            AppMethodBeat.o(43398);
            return path;
        }
        // Only the group transform is applied here; no parent matrix takes part.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemNode itemNode = this.contents.get(size);
            if (itemNode instanceof PathShape) {
                this.path.addPath(((PathShape) itemNode).getPath(), this.matrix);
            }
        }
        Path path2 = this.path;
        AppMethodBeat.o(43398);
        return path2;
    }

    public List<PathShape> getPathContents() {
        AppMethodBeat.i(43378);
        if (this.pathContentsCache == null) {
            this.pathContentsCache = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                ItemNode itemNode = this.contents.get(i);
                if (itemNode instanceof PathShape) {
                    this.pathContentsCache.add((PathShape) itemNode);
                }
            }
        }
        List<PathShape> list = this.pathContentsCache;
        AppMethodBeat.o(43378);
        return list;
    }

    public Matrix getMatrix() {
        AppMethodBeat.i(43383);
        // Returns the transform's own matrix object, else the shared one reset to identity.
        if (this.transform != null) {
            Matrix matrix = this.transform.getMatrix();
            AppMethodBeat.o(43383);
            return matrix;
        }
        this.matrix.reset();
        Matrix matrix2 = this.matrix;
        AppMethodBeat.o(43383);
        return matrix2;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        AppMethodBeat.i(43418);
        if (this.hidden) {
            AppMethodBeat.o(43418);
            return;
        }
        // The draw matrix is parent matrix times group transform.
        this.matrix.set(parentMatrix);
        int alpha = parentAlpha;
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // Opacity is a 0..100 percent, 100 when absent; opacity 50 with parentAlpha 200 gives
            // 0.5 * 200 / 255 * 255 = 100.
            alpha = (int) ((this.transform.getOpacity() == null ? 100 : ((Integer) this.transform.getOpacity().getValue()).intValue()) / 100.0f * alpha / 255.0f * 255.0f);
        }
        boolean offScreenRenderingEnabled = false;
        // An offscreen layer is used only if the drawable applies opacity to layers, at least two
        // children draw, and alpha is below 255; children then draw opaque and the layer applies
        // alpha once, so overlaps do not blend twice.
        if (this.drawable.isApplyingOpacityToLayers() && hasMultipleSiblings() && alpha != 255) {
            offScreenRenderingEnabled = true;
        }
        if (offScreenRenderingEnabled) {
            // A zero rect counts as empty under RectF.union, so the first child bounds replace it.
            this.layerBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            getBounds(this.layerBounds, parentMatrix, true);
            this.paint.setAlpha(alpha);
            PathUtils2.saveLayer(canvas, this.layerBounds, this.paint);
        }
        // Children get full alpha inside a layer and the computed alpha otherwise.
        int i = !offScreenRenderingEnabled ? alpha : 255;
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemNode itemNode = this.contents.get(size);
            if (itemNode instanceof DrawingContent) {
                ((DrawingContent) itemNode).draw(canvas, this.matrix, i);
            }
        }
        if (offScreenRenderingEnabled) {
            // Pairs with the saveLayer above.
            canvas.restore();
        }
        AppMethodBeat.o(43418);
    }

    public final boolean hasMultipleSiblings() {
        AppMethodBeat.i(43427);
        int i = 0;
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            // Stops counting at the second drawing child.
            if ((this.contents.get(i2) instanceof DrawingContent) && (i = i + 1) >= 2) {
                AppMethodBeat.o(43427);
                return true;
            }
        }
        AppMethodBeat.o(43427);
        return false;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        AppMethodBeat.i(43439);
        // Overwrites the shared matrix; during draw it sets the same parent-times-transform value
        // draw already computed.
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }
        // outBounds is not cleared here, so callers set its starting value; each child result is
        // merged by union.
        this.contentBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemNode itemNode = this.contents.get(size);
            if (itemNode instanceof DrawingContent) {
                ((DrawingContent) itemNode).getBounds(this.contentBounds, this.matrix, applyParents);
                outBounds.union(this.contentBounds);
            }
        }
        AppMethodBeat.o(43439);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        AppMethodBeat.i(43449);
        // Neither this group nor its children join the result when the name does not match at this
        // depth.
        if (!keyPath.keyMatches(getName(), depth)) {
            AppMethodBeat.o(43449);
            return;
        }
        // A group named "__container" adds no key to the path, but its children are still
        // searched.
        if (!"__container".equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.withKey(getName());
            if (keyPath.fullyResolves(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolved(this));
            }
        }
        if (keyPath.partiallyMatches(getName(), depth)) {
            // The depth passed to children advances by however much this name consumed in the key
            // path.
            int depthIncrement = depth + keyPath.getDepthIncrement(getName(), depth);
            for (int i = 0; i < this.contents.size(); i++) {
                ItemNode itemNode = this.contents.get(i);
                if (itemNode instanceof KeyPathElement) {
                    ((KeyPathElement) itemNode).resolveKeyPath(keyPath, depthIncrement, accumulator, currentPartialKeyPath);
                }
            }
        }
        AppMethodBeat.o(43449);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
        AppMethodBeat.i(43461);
        // Callbacks reach only the transform; a group without one ignores them.
        if (this.transform != null) {
            this.transform.addValueCallback(property, callback);
        }
        AppMethodBeat.o(43461);
    }
}
