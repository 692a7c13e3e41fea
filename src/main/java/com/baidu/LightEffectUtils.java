/*
 * Attaches AnimationScheduler painters to a view by wrapping them in a drawable and placing it in
 * the slot picked by an int type. Slots 0 and 2 use public View setters, and slots 1 and 3 are set
 * by reflective calls looked up by method name. After placement, each painter gets a redraw
 * callback and a frame-update listener, and both post an invalidate to the view so it repaints
 * when the painter asks or advances. clearEffect sets the same slots to null.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * Installs AnimationScheduler painters (the light effects among them) into one of four drawable
 * slots of a view. It wires their redraw and frame callbacks to invalidate that view.
 */
public class LightEffectUtils {

    // type: 0 = background, 1 = after-background, 2 = foreground, 3 = after-foreground
    public static <T extends AnimationScheduler> T applyEffect(View view, T effect, int type) {
        AppMethodBeat.i(88675);
        // A single painter is wrapped in a ProxyDrawable, and its attach type is recorded before
        // the drawable is placed.
        ProxyDrawable drawable = new ProxyDrawable();
        drawable.setPainter(effect);
        effect.setAttachType(type);
        // A type outside 0 to 3 places no drawable, but the callbacks below are still installed
        // and the effect is still returned.
        if (type == 0) {
            view.setBackground(drawable);
        } else if (type == 1) {
            // The method is found by name with a Drawable parameter, so this only has an effect if
            // the runtime View class provides it.
            ReflectUtils2.invokeMethod(view, "setAfterBackground", new Class[]{Drawable.class}, new Object[]{drawable});
        } else if (type == 2) {
            view.setForeground(drawable);
        } else if (type == 3) {
            ReflectUtils2.invokeMethod(view, "setAfterForeground", new Class[]{Drawable.class}, new Object[]{drawable});
        }
        // The callbacks hold the view weakly, so an effect that outlives the view does not keep it
        // in memory.
        WeakReference<View> wr = new WeakReference<>(view);
        effect.setRedrawCallback(() -> {
            AppMethodBeat.i(88748);
            View view2 = wr.get();
            // Once the view has been collected, get returns null and the callback does nothing.
            if (view2 != null) {
                TraceReflector.traceBegin("[LightEffect]Redraw#postInvalidate");
                // postInvalidate queues the redraw, so the callback may run off the UI thread.
                view2.postInvalidate();
                TraceReflector.traceEnd();
            }
            AppMethodBeat.o(88748);
        });
        // The frame time is ignored, so every frame update simply invalidates the view again.
        effect.setFrameUpdateListener(time -> {
            AppMethodBeat.i(88740);
            View view2 = wr.get();
            if (view2 != null) {
                TraceReflector.traceBegin("[LightEffect]FrameUpdate#postInvalidate");
                view2.postInvalidate();
                TraceReflector.traceEnd();
            }
            AppMethodBeat.o(88740);
        });
        AppMethodBeat.o(88675);
        return effect;
    }

    public static <T extends AnimationScheduler> T applyEffectClipped(View view, T effect, int type,
                                                                      boolean clipped) {
        AppMethodBeat.i(88687);
        // The effect is installed first, and clipping is set afterwards. Boolean.TYPE matches a
        // primitive boolean parameter, and the boxed value is passed for it.
        applyEffect(view, effect, type);
        ReflectUtils2.invokeMethod(view, "setClipToBounds", new Class[]{Boolean.TYPE}, new Object[]{clipped});
        AppMethodBeat.o(88687);
        return effect;
    }

    public static <T extends AnimationScheduler> void applyEffectArray(View view, T[] effects, int type) {
        AppMethodBeat.i(88707);
        // All painters share one array drawable in a single slot. An empty array installs a
        // drawable with no painters and no callbacks.
        LightEffectArrayDrawable arrayDrawable = new LightEffectArrayDrawable();
        arrayDrawable.setPainters(effects);

        if (type == 0) {
            view.setBackground(arrayDrawable);
        } else if (type == 1) {
            ReflectUtils2.invokeMethod(view, "setAfterBackground", new Class[]{Drawable.class}, new Object[]{arrayDrawable});
        } else if (type == 2) {
            view.setForeground(arrayDrawable);
        } else if (type == 3) {
            ReflectUtils2.invokeMethod(view, "setAfterForeground", new Class[]{Drawable.class}, new Object[]{arrayDrawable});
        }

        // One weak reference is shared by every painter's callbacks.
        WeakReference<View> wr = new WeakReference<>(view);
        for (T effect : effects) {
            effect.setAttachType(type);
            effect.setRedrawCallback(() -> {
                AppMethodBeat.i(88736);
                View view2 = wr.get();
                if (view2 != null) {
                    TraceReflector.traceBegin("[LightEffect]Redraw#postInvalidate");
                    view2.postInvalidate();
                    TraceReflector.traceEnd();
                }
                AppMethodBeat.o(88736);
            });
            effect.setFrameUpdateListener(time -> {
                AppMethodBeat.i(88728);
                View view2 = wr.get();
                if (view2 != null) {
                    TraceReflector.traceBegin("[LightEffect]FrameUpdate#postInvalidate");
                    view2.postInvalidate();
                    TraceReflector.traceEnd();
                }
                AppMethodBeat.o(88728);
            });
        }
        AppMethodBeat.o(88707);
    }

    public static void clearEffect(View view, int type) {
        AppMethodBeat.i(88725);
        if (type == 0) {
            view.setBackground(null);
        } else if (type == 1) {
            ReflectUtils2.invokeMethod(view, "setAfterBackground", new Class[]{Drawable.class}, new Object[]{null});
        } else if (type == 2) {
            view.setForeground(null);
        } else if (type == 3) {
            ReflectUtils2.invokeMethod(view, "setAfterForeground", new Class[]{Drawable.class}, new Object[]{null});
        }
        AppMethodBeat.o(88725);
    }
}
