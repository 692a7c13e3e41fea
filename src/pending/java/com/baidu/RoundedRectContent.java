/*
 * Lottie content that draws an animated rounded rectangle. The constructor creates position, size
 * and corner-radius animations from the shape, registers them with the layer and listens to each.
 * Any update clears pathDirty and asks the drawable to redraw. getPath rebuilds the outline only
 * while pathDirty is false, then sets it true so later calls reuse the cached path until the next
 * update. linkChildren collects simultaneous trim paths, and drawAll applies them to each rebuilt
 * outline.
 */
package com.baidu;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class RoundedRectContent implements BaseKeyframeAnimation.UpdateListener, ComboInterface, PathShape {
    public final BaseKeyframeAnimation<?, Float> cornerRadius;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final String name;
    /**
     * True means the cached path is current. invalidate sets it false, and getPath sets it true
     * after a rebuild.
     */
    public boolean pathDirty;
    public final Path path;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final RectF rect;
    public final BaseKeyframeAnimation<?, PointF> size;
    public ShapeList trimPaths;

    public RoundedRectContent(LottieDrawable lottieDrawable, AnimationLayerBase animationLayerBase, RectangleShape rectangleShape) {
        AppMethodBeat.i(44142);
        this.path = new Path();
        this.rect = new RectF();
        this.trimPaths = new ShapeList();
        this.name = rectangleShape.getName();
        this.hidden = rectangleShape.isHidden();
        this.drawable = lottieDrawable;
        this.position = rectangleShape.getPosition().createAnimation();
        this.size = rectangleShape.getSize().createAnimation();
        this.cornerRadius = rectangleShape.getCornerRadius().createAnimation();
        animationLayerBase.addAnimation(this.position);
        animationLayerBase.addAnimation(this.size);
        animationLayerBase.addAnimation(this.cornerRadius);
        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
        this.cornerRadius.addUpdateListener(this);
        AppMethodBeat.o(44142);
    }

    @Override
    public void onUpdate() {
        AppMethodBeat.i(44147);
        invalidate();
        AppMethodBeat.o(44147);
    }

    public final void invalidate() {
        AppMethodBeat.i(44151);
        this.pathDirty = false;
        this.drawable.invalidateSelf();
        AppMethodBeat.o(44151);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void linkChildren(List<ItemNode> list, List<ItemNode> list2) {
        AppMethodBeat.i(44159);
        for (int i = 0; i < list.size(); i++) {
            ItemNode itemNode = list.get(i);
            // Only TrimPathContent of type SIMULTANEOUSLY is collected; other items and trim types
            // are skipped, and the second list is not read. Registering this as a listener makes
            // changes in those trims also run onUpdate.
            if (itemNode instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) itemNode;
                if (trimPathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addSegment(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
        AppMethodBeat.o(44159);
    }

    @Override
    public Path getPath() {
        AppMethodBeat.i(44221);
        if (this.pathDirty) {
            Path path2 = this.path;
            AppMethodBeat.o(44221);
            return path2;
        }
        this.path.reset();
        // A hidden shape yields the empty, reset path. It is still marked as built, so later calls
        // return it without resetting again.
        if (this.hidden) {
            this.pathDirty = true;
            Path path3 = this.path;
            AppMethodBeat.o(44221);
            return path3;
        }
        PointF value = this.size.getValue();
        // position is the centre, so f and f2 are the half width and half height.
        float f = value.x / 2.0f;
        float f2 = value.y / 2.0f;
        BaseKeyframeAnimation<?, Float> baseKeyframeAnimation = this.cornerRadius;
        float floatValue = baseKeyframeAnimation == null ? 0.0f : ((FloatKeyframeAnimation) baseKeyframeAnimation).getCurrentValue();
        // The radius is capped at the smaller half-size so that corner arcs cannot overlap. With
        // size 40x20 and radius 15, min is 10, so the radius becomes 10 and the short sides turn
        // fully round.
        float min = Math.min(f, f2);
        if (floatValue > min) {
            floatValue = min;
        }
        PointF value2 = this.position.getValue();
        // The path starts on the right edge just below its top corner and runs clockwise on
        // screen. It goes down the right edge, then the bottom-right arc, along the bottom, the
        // bottom-left arc, up the left edge, the top-left arc, along the top and finally the
        // top-right arc.
        this.path.moveTo(value2.x + f, (value2.y - f2) + floatValue);
        this.path.lineTo(value2.x + f, (value2.y + f2) - floatValue);
        // Each arc sits in a 2r square pushed into its corner. With centre (50,50), size 40x20 and
        // r = 5, the bottom-right box is (60,50,70,60). When r is 0 the arcs are skipped and the
        // corners stay sharp.
        if (floatValue > 0.0f) {
            RectF rectF = this.rect;
            float f3 = value2.x + f;
            float f4 = floatValue * 2.0f;
            float f5 = value2.y + f2;
            rectF.set(f3 - f4, f5 - f4, f3, f5);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((value2.x - f) + floatValue, value2.y + f2);
        if (floatValue > 0.0f) {
            RectF rectF2 = this.rect;
            float f6 = value2.x - f;
            float f7 = value2.y + f2;
            float f8 = floatValue * 2.0f;
            rectF2.set(f6, f7 - f8, f6 + f8, f7);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(value2.x - f, (value2.y - f2) + floatValue);
        if (floatValue > 0.0f) {
            RectF rectF3 = this.rect;
            float f9 = value2.x - f;
            float f10 = value2.y - f2;
            float f11 = floatValue * 2.0f;
            rectF3.set(f9, f10, f9 + f11, f10 + f11);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((value2.x + f) - floatValue, value2.y - f2);
        if (floatValue > 0.0f) {
            RectF rectF4 = this.rect;
            float f12 = value2.x + f;
            float f13 = floatValue * 2.0f;
            float f14 = value2.y - f2;
            rectF4.set(f12 - f13, f14, f12, f14 + f13);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Trim paths run after close, so they act on the complete outline.
        this.trimPaths.drawAll(this.path);
        this.pathDirty = true;
        Path path4 = this.path;
        AppMethodBeat.o(44221);
        return path4;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        AppMethodBeat.i(44227);
        KeyPathUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
        AppMethodBeat.o(44227);
    }

    @Override
    public <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        AppMethodBeat.i(44238);
        // Keys are matched by identity against the LottieProperty constants, and any other
        // property is ignored.
        if (t == LottieProperty.RECTANGLE_SIZE) {
            this.size.setValueCallback((LottieValueCallback<PointF>) lottieValueCallback);
        } else if (t == LottieProperty.POSITION) {
            this.position.setValueCallback((LottieValueCallback<PointF>) lottieValueCallback);
        } else if (t == LottieProperty.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback((LottieValueCallback<Float>) lottieValueCallback);
        }
        AppMethodBeat.o(44238);
    }
}
