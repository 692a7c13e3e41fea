/*
 * Draws a panel background layer on top of AbsLayerRender, once per running animation target or
 * once when there are none. animTargets is the shared state: addTarget appends to it,
 * startPanelBackAnim and layoutItems prepare and start targets, and onAnimFinished,
 * onTargetsFinished and clearAll stop and remove them, falling back to clearAll once the list is
 * empty. Each draw first makes sure the skin's shape has been rendered into a cached bitmap the
 * size of the clip rect, then runs the base drawing.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.FacadeState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PanelBackAnimator extends AbsLayerRender {
    /**
     * Kept in insertion order; addTarget, the only place in this class that adds to it, skips null
     * and duplicate items.
     */
    public final List<DrawableItem> animTargets;
    /**
     * Source of the background shape; while null, no background bitmap is rendered.
     */
    public DataBox skin;

    public PanelBackAnimator(SceneLayoutManager.LayoutHost host) {
        super(host);
        AppMethodBeat.i(94788);
        this.animTargets = new ArrayList<>();
        AppMethodBeat.o(94788);
    }

    @Override
    public void draw(Canvas drawCanvas, Paint paint) {
        AppMethodBeat.i(94797);
        onPrepare();
        initBackBitmap(paint);
        Logger5.verbose(SceneLayoutManager.TAG, "back paint bounds=" + getClipRect() + " canvas rect=" + drawCanvas.getClipBounds());
        if (this.animTargets.isEmpty()) {
            super.draw(drawCanvas, paint);
        } else {
            // Each non-null target is selected with bindTarget and then drawn through super.draw;
            // e.g. three targets with one null give two super.draw calls.
            for (DrawableItem target : this.animTargets) {
                if (target != null) {
                    bindTarget(target);
                    super.draw(drawCanvas, paint);
                }
            }
        }
        AppMethodBeat.o(94797);
    }

    public final void onPrepare() {
    }

    /**
     * Each optional capability is applied by instanceof check (unlock the first frame, switch to
     * the aspect-crop transform, activate) before the bitmap is captured and the target is started
     * with the clip rect; a null target is only logged.
     */
    public final void startPanelBackAnim(DrawableItem target, boolean isTarget) {
        AppMethodBeat.i(94821);
        if (target == null) {
            Logger5.info(SceneLayoutManager.TAG, "startPanelBackAnim: AnimTarget is null");
            AppMethodBeat.o(94821);
            return;
        }
        Logger5.info(SceneLayoutManager.TAG, "startPanelBackAnim: get AnimTarget: " + target);
        if (target instanceof FirstFrameDrawable) {
            ((FirstFrameDrawable) target).setFrameLocked(false);
        }
        if (target instanceof AnimationSettings) {
            ((AnimationSettings) target).setMode(RectTransforms.aspectCropTransform);
        }
        if (target instanceof AnimatedAction) {
            ((AnimatedAction) target).setActive(true);
        }
        captureBitmap(target, isTarget);
        startWith(target, 1, getClipRect(), true);
        if (this.targetView != null) {
            this.targetView.invalidate();
        }
        AppMethodBeat.o(94821);
    }

    @Override
    public void drawItem(DrawableItem drawable) {
        AppMethodBeat.i(94824);
        // Always throws: this layer does not draw single items.
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        AppMethodBeat.o(94824);
        throw unsupportedOperationException;
    }

    public final void logAnimTargets() {
        AppMethodBeat.i(94807);
        if (!this.animTargets.isEmpty()) {
            Logger5.debug(SceneLayoutManager.TAG, "start Anim size " + this.animTargets.size());
            for (DrawableItem animTarget : this.animTargets) {
                Logger5.debug(SceneLayoutManager.TAG, "start Anim " + animTarget);
            }
        }
        AppMethodBeat.o(94807);
    }

    @Override
    public void layoutItems(List<DrawableItem> list, List<Boolean> forces) {
        AppMethodBeat.i(94804);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            startPanelBackAnim(list.get(i), forces.get(i).booleanValue());
        }
        logAnimTargets();
        AppMethodBeat.o(94804);
    }

    @Override
    public void onAnimFinished(DrawableItem doneItem) {
        AppMethodBeat.i(94851);
        // A null doneItem removes nothing but still clears everything if no targets remain.
        if (doneItem != null) {
            stopAndRemoveTargets(doneItem);
        }
        if (this.animTargets.isEmpty()) {
            clearAll();
        }
        AppMethodBeat.o(94851);
    }

    @Override
    public void addTarget(DrawableItem target, boolean reversed) {
        AppMethodBeat.i(94847);
        // super.addTarget runs on every call, null and duplicates included; only the local list is
        // filtered.
        super.addTarget(target, reversed);
        if (!(target == null || this.animTargets.contains(target))) {
            this.animTargets.add(target);
        }
        AppMethodBeat.o(94847);
    }

    // A null target stops and removes every target.
    public final void stopAndRemoveTargets(DrawableItem target) {
        AppMethodBeat.i(94865);
        if (!this.animTargets.isEmpty()) {
            Iterator<DrawableItem> iterator = this.animTargets.iterator();
            while (iterator.hasNext()) {
                DrawableItem it = iterator.next();
                // Items are matched by identity, not equals, and removed through the iterator so
                // the loop stays valid.
                if (it != null && (it == target || target == null)) {
                    it.stop();
                    it.remove();
                    iterator.remove();
                }
            }
            // Logged whenever the list was non-empty, even if nothing matched.
            logRemoveAnimTarget(target);
        }
        AppMethodBeat.o(94865);
    }

    public final void logRemoveAnimTarget(DrawableItem target) {
        AppMethodBeat.i(94875);
        // The new Throwable is never thrown; it only captures the caller's stack for the log.
        Logger5.debug(SceneLayoutManager.TAG, "remove AnimTarget " + target + " by " + Log.getStackTraceString(new Throwable()));
        AppMethodBeat.o(94875);
    }

    // Renders the skin background into a cached bitmap once.
    public final void initBackBitmap(Paint paint) {
        AppMethodBeat.i(94889);
        DataBox skin = this.skin;
        if (skin != null) {
            FacadeDrawer drawer = skin.getShape();
            // Renders only while no bitmap is set, so a new skin is not drawn while an older
            // bitmap is still present.
            if (getBitmap() == null && drawer != null) {
                Rect bounds = getClipRect();
                Logger5.verbose(SceneLayoutManager.TAG, "init back bounds=" + getClipRect());
                // The clip rect needs positive width and height or createBitmap throws. Example:
                // clip rect (0, 600, 1080, 1400) gives a 1080 × 800 bitmap drawn into Rect(0, 0,
                // 1080, 800) and stored with the original bounds.
                Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                BlurManager.getInstance().notifyCanvas(canvas);
                drawer.draw(canvas, paint, new Rect(0, 0, bounds.width(), bounds.height()), FacadeState.NORMAL, (byte) 0);
                setBitmap(bitmap, bounds);
                SettingsManager2.getInstance().notifyChanged();
            }
        }
        AppMethodBeat.o(94889);
    }

    @Override
    public void clearAll() {
        AppMethodBeat.i(94920);
        // Targets are stopped and removed before the base state is cleared.
        stopAndRemoveTargets(null);
        super.clearAll();
        AppMethodBeat.o(94920);
    }

    @Override
    public void onTargetsFinished() {
        AppMethodBeat.i(94915);
        if (this.animTargets.isEmpty()) {
            clearAll();
            AppMethodBeat.o(94915);
            return;
        }
        boolean allFinished = true;
        Iterator<DrawableItem> iterator = this.animTargets.iterator();
        while (iterator.hasNext()) {
            DrawableItem target = iterator.next();
            // Only AnimationSettings targets are checked: visible ones are stopped and removed,
            // any invisible one keeps the layer from clearing, and other target types stay in the
            // list without blocking clearAll.
            if (target instanceof AnimationSettings) {
                AnimationSettings animationSettings = (AnimationSettings) target;
                if (animationSettings.isVisible()) {
                    animationSettings.stop();
                    animationSettings.remove();
                    iterator.remove();
                } else {
                    allFinished = false;
                }
            }
        }
        if (allFinished) {
            clearAll();
        }
        AppMethodBeat.o(94915);
    }
}
