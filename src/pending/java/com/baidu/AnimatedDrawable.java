/*
 * Plays an animation loaded from the file named by host.name inside a rectangle on the view chosen
 * by viewId. It registers itself with the view managers for viewId and, optionally, groupId.
 * startAnimation loads lazily: with no animation yet, it sets pendingStart and calls loadAndStart.
 * The load callback builds the animation and starts it only if pendingStart still holds. stop
 * clears pendingStart, so a stop before loading ends prevents the late start. Listeners get
 * onFinish on end or cancel, and drawing centres the animation in bounds.
 */
package com.baidu;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 动画效果
 */
public class AnimatedDrawable extends AnimationSettings {
    public AnimationParam host;
    public hu_2 animation;
    public Rect bounds;
    public byte viewId;
    public boolean finished = false;
    /**
     * -1 means no group. Group registration also needs getView(groupId) to return a view.
     */
    public byte groupId = -1;
    /**
     * Read only when the animation is built, so later changes do not reach an animation that has
     * already loaded.
     */
    public int repeatCount;
    /**
     * Created on first add. Copy-on-write iteration walks a snapshot, so a callback may remove
     * itself during onFinish without breaking the loop.
     */
    public CopyOnWriteArrayList<AnimCallback> listeners;
    public boolean started;
    /**
     * True from startAnimation until the loaded animation starts or stop runs.
     */
    public boolean pendingStart = false;

    public AnimatedDrawable(AnimationParam host, Rect bounds) {
        super();
        AppMethodBeat.i(49510);
        this.viewId = 0;
        this.host = host;
        // Copied so later changes to the caller's Rect do not move this drawable; offset then
        // mutates this private copy.
        this.bounds = new Rect(bounds);
        AppMethodBeat.o(49510);
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(49616);
        boolean result = host.isEnabled();
        AppMethodBeat.o(49616);
        return result;
    }

    @Override
    public boolean isAnimating() {
        AppMethodBeat.i(49635);
        if (animation != null) {
            boolean result = animation.x();
            AppMethodBeat.o(49635);
            return result;
        }
        AppMethodBeat.o(49635);
        return false;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public boolean isRunning() {
        AppMethodBeat.i(49629);
        if (animation != null) {
            boolean result = animation.isRunning();
            AppMethodBeat.o(49629);
            return result;
        }
        // Before loading finishes, a requested start counts as running.
        boolean result = pendingStart;
        AppMethodBeat.o(49629);
        return result;
    }

    @Override
    public void resume() {
        AppMethodBeat.i(49558);
        if (animation != null) {
            // Starts only a stopped animation, so resume never restarts one that is already
            // playing.
            if (!animation.isRunning()) {
                animation.start();
            }
        }
        AppMethodBeat.o(49558);
    }

    @Override
    public void startAnimation() {
        AppMethodBeat.i(49520);
        // Cleared even when the view or host is missing; in that case nothing starts.
        finished = false;
        View view = getView(viewId);
        if (view != null && host != null) {
            if (animation == null) {
                // 动画尚未加载，先加载再启动
                pendingStart = true;
                loadAndStart((Drawable.Callback) view);
            } else {
                // An animation that is already loaded is reused without reading the file again.
                attachAndStart();
            }
        }
        AppMethodBeat.o(49520);
    }

    public final void attachAndStart() {
        AppMethodBeat.i(49537);
        if (animation == null) {
            AppMethodBeat.o(49537);
            return;
        }
        // Cleared before starting, so isRunning now follows the animation itself.
        pendingStart = false;
        animation.start();
        // Registration with the viewId manager is unconditional. Registration with the group needs
        // both a view for groupId and a non-null manager from the type lookup.
        ViewManagerRegistry.getManagerWithDefaults(viewId).addAnimation(this);
        if (getView(groupId) != null) {
            ViewManager manager = ViewManagerRegistry.getManagerForType(groupId);
            if (manager != null) {
                manager.addAnimation(this);
            }
        }
        AppMethodBeat.o(49537);
    }

    @Override
    public void remove() {
        AppMethodBeat.i(49623);
        ViewManager manager = ViewManagerRegistry.getManager(viewId);
        if (manager != null) {
            manager.removeAnimation(this);
        }
        // Runs even when groupId is -1, looking up that id as well.
        manager = ViewManagerRegistry.getManager(groupId);
        if (manager != null) {
            manager.removeAnimation(this);
        }
        AppMethodBeat.o(49623);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(49647);
        finished = false;
        // stop also drops listeners and unregisters, so a reset drawable needs listeners added
        // again.
        stop();
        AppMethodBeat.o(49647);
    }

    @Override
    public void setBounds(Rect bounds) {
        AppMethodBeat.i(49582);
        this.bounds = new Rect(bounds);
        AppMethodBeat.o(49582);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(49654);
        // Cleared first, so a load that finishes later builds the animation but does not start it.
        pendingStart = false;
        if (animation != null) {
            animation.stop();
        }
        // Callers must re-add listeners after stop or reset.
        if (listeners != null) {
            listeners.clear();
        }
        remove();
        // Requests a redraw of the old bounds on the view, and on the group manager when a group
        // is set.
        if (getView(viewId) != null) {
            getView(viewId).invalidate(bounds);
        }
        if (groupId != -1) {
            ViewManager manager = ViewManagerRegistry.getManager(groupId);
            if (manager != null) {
                manager.invalidateBounds(bounds);
            }
        }
        AppMethodBeat.o(49654);
    }

    public final void loadAndStart(final Drawable.Callback callback) {
        AppMethodBeat.i(49526);
        // The file named host.name is opened and passed with that name to gu.a. The lambda given
        // to b builds the animation from the composition and starts it only if pendingStart is
        // still true.
        gu.a(
                FileUtils8.openFileInput(host.name), host.name
        ).b(composition -> {
            AppMethodBeat.i(49659);
            setupAnimation(callback, composition);
            if (pendingStart) {
                attachAndStart();
            }
            AppMethodBeat.o(49659);
        });
        AppMethodBeat.o(49526);
    }

    @Override
    public boolean addListener(AnimCallback listener) {
        AppMethodBeat.i(49603);
        // Duplicates are allowed, so adding one listener twice gives two onFinish calls per end.
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
        AppMethodBeat.o(49603);
        // Always reports success.
        return true;
    }

    @Override
    public boolean removeListener(AnimCallback listener) {
        AppMethodBeat.i(49607);
        if (listeners != null) {
            boolean result = listeners.remove(listener);
            AppMethodBeat.o(49607);
            return result;
        }
        AppMethodBeat.o(49607);
        return false;
    }

    public final void setupAnimation(Drawable.Callback callback, fu composition) {
        AppMethodBeat.i(49551);
        // Each setup replaces the previous animation object.
        animation = new hu_2();
        animation.a(composition);
        animation.d(repeatCount);
        animation.setCallback(callback);
        animation.d(scale);
        animation.a(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator1) {
            }

            @Override
            public void onAnimationEnd(Animator animator1) {
                AppMethodBeat.i(31909);
                // End and cancel do the same work: notify every listener, then mark finished and
                // not started.
                if (!CollectionUtils2.isEmpty(listeners)) {
                    for (AnimCallback callback : listeners) {
                        callback.onFinish();
                    }
                }

                finished = true;
                started = false;
                AppMethodBeat.o(31909);
            }

            @Override
            public void onAnimationStart(Animator animator1) {
                AppMethodBeat.i(31893);
                finished = false;
                started = true;
                AppMethodBeat.o(31893);
            }

            @Override
            public void onAnimationCancel(Animator animator1) {
                AppMethodBeat.i(31919);
                if (!CollectionUtils2.isEmpty(listeners)) {
                    for (AnimCallback callback : listeners) {
                        callback.onFinish();
                    }
                }

                finished = true;
                started = false;
                AppMethodBeat.o(31919);
            }
        });
        // Night mode is read only here, at setup, so switching mode later does not refilter a
        // loaded animation.
        if (SettingsManager2.getInstance().isNightMode()) {
            animation.a(new lw("**"), mu.C, new zz(GraphicsLibrary.getNightModeColorFilter()));
        } else {
            animation.setColorFilter(null);
        }
        AppMethodBeat.o(49551);
    }

    @Override
    public void setEventListener(AnimRenderer renderer) {
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(49613);
        drawAnimation(canvas);
        AppMethodBeat.o(49613);
    }

    @Override
    public boolean isFinished() {
        AppMethodBeat.i(49639);
        if (animation != null) {
            // Once loaded, the flag is recomputed from isRunning, overriding the callbacks. Before
            // loading it returns the stored flag, which is false after startAnimation or reset.
            finished = !animation.isRunning();
        }
        boolean result = finished;
        AppMethodBeat.o(49639);
        return result;
    }

    @Override
    public void offset(int x, int y) {
        AppMethodBeat.i(49567);
        if (bounds != null) {
            bounds.offset(x, y);
        }
        AppMethodBeat.o(49567);
    }

    @Override
    public void setViewId(byte id) {
        this.viewId = id;
    }

    @Override
    public void setBoundsInts(int left, int top, int right, int bottom) {
        AppMethodBeat.i(49587);
        // Replaces bounds with a new Rect rather than mutating the old one.
        bounds = new Rect(left, top, right, bottom);
        AppMethodBeat.o(49587);
    }

    @Override
    public void drawAnimation(Canvas canvas) {
        AppMethodBeat.i(49600);
        if (animation != null) {
            // save and restore keep the translation from leaking into later drawing on the canvas.
            canvas.save();
            int animationWidth = animation.getBounds().width();
            int animationHeight = animation.getBounds().height();
            Rect drawingRect = bounds;
            //center the animation within the bounds
            int x = drawingRect.left + ((drawingRect.width() - animationWidth) / 2);
            int y = drawingRect.top + ((drawingRect.height() - animationHeight) / 2);
            canvas.translate(x, y);
            animation.draw(canvas);
            canvas.restore();
        }
        AppMethodBeat.o(49600);
    }
}
