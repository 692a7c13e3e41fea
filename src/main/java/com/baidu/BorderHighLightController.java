/*
 * Drives a BorderHighLightEffect drawn around a host view, with both the view and the effect
 * referenced weakly here. getFillPaint must run first: it creates the effect once, sets it as the
 * painter of a ProxyDrawable, and hooks the effect's redraw and time callbacks to postInvalidate
 * on the host view. Every other override forwards one call to the effect through withEffect and
 * returns this for chaining. Before getFillPaint, or when the guard in withEffect fails, they do
 * nothing.
 */
package com.baidu;

import android.os.Build;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.meshgradient.BorderHighLightEffect;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

public class BorderHighLightController extends BaseEffectDrawable {
    /**
     * Null until getFillPaint creates the effect; a cleared reference also makes withEffect skip
     * its action.
     */
    public WeakReference<BorderHighLightEffect> effectRef;

    /**
     * Only the view reference is set here; the effect itself is built later by getFillPaint.
     */
    public static BorderHighLightController create(View view) {
        AppMethodBeat.i(1409);
        BorderHighLightController borderHighLightController = new BorderHighLightController();
        borderHighLightController.mViewRef = new WeakReference<>(view);
        AppMethodBeat.o(1409);
        return borderHighLightController;
    }

    @Override
    public BorderHighLightController getFillPaint() {
        AppMethodBeat.i(1419);
        ifViewNotNull(view -> {
            AppMethodBeat.i(1843);
            // The effect is created once; its updates redraw the host view
            if (effectRef == null) {
                BorderHighLightEffect borderHighLightEffect = new BorderHighLightEffect(view.getContext());
                painter = new ProxyDrawable();
                painter.setPainter(borderHighLightEffect);
                effectRef = new WeakReference<>(borderHighLightEffect);
                // Both callbacks reread the weak view reference on each call, so they stop
                // redrawing once the view is collected.
                borderHighLightEffect.setInvalidateCallback(() -> {
                    AppMethodBeat.i(1858);
                    View hostView = mViewRef.get();
                    if (hostView != null) {
                        hostView.postInvalidate();
                    }
                    AppMethodBeat.o(1858);
                });
                borderHighLightEffect.setListener((SlotController.TimeListener) value -> {
                    AppMethodBeat.i(1851);
                    View hostView = mViewRef.get();
                    if (hostView != null) {
                        hostView.postInvalidate();
                    }
                    AppMethodBeat.o(1851);
                });
            }
            AppMethodBeat.o(1843);
        });
        AppMethodBeat.o(1419);
        return this;
    }

    @Override
    public BorderHighLightController getStrokePaint() {
        AppMethodBeat.i(1433);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1838);
            borderHighLightEffect.fadeOut();
            AppMethodBeat.o(1838);
        });
        AppMethodBeat.o(1433);
        return this;
    }

    public final void withEffect(Consumer<BorderHighLightEffect> consumer) {
        AppMethodBeat.i(1664);
        // The action runs only when the effect exists, the device reports system effect support,
        // the effect is still reachable and the platform is API 24 (N) or newer; otherwise it is
        // skipped without notice.
        if (this.effectRef != null && DeviceFeatureInfo.getInstance().isSystemEffectSupported()) {
            BorderHighLightEffect borderHighLightEffect = this.effectRef.get();
            if (borderHighLightEffect != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                consumer.accept(borderHighLightEffect);
            }
        }
        AppMethodBeat.o(1664);
    }

    @Override
    public BorderHighLightController getLayerPaint() {
        AppMethodBeat.i(1441);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1837);
            borderHighLightEffect.fadeIn(false);
            AppMethodBeat.o(1837);
        });
        AppMethodBeat.o(1441);
        return this;
    }

    @Override
    public BorderHighLightController setMargins(final int i, final int i2, final int i3, final int i4) {
        AppMethodBeat.i(1453);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1832);
            borderHighLightEffect.setPadding(i, i2, i3, i4);
            AppMethodBeat.o(1832);
        });
        AppMethodBeat.o(1453);
        return this;
    }

    @Override
    public BorderHighLightController setScale(final float f, final float f2) {
        AppMethodBeat.i(1462);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1828);
            // The two floats go to the effect's corner radii.
            borderHighLightEffect.setCornerRadii(f, f2);
            AppMethodBeat.o(1828);
        });
        AppMethodBeat.o(1462);
        return this;
    }

    @Override
    public BorderHighLightController setRadius(final float f) {
        AppMethodBeat.i(1517);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1792);
            // The single float becomes the effect's stroke width.
            borderHighLightEffect.setStrokeWidth(f);
            AppMethodBeat.o(1792);
        });
        AppMethodBeat.o(1517);
        return this;
    }

    @Override
    public BorderHighLightController setFilled(final boolean z) {
        AppMethodBeat.i(1617);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1741);
            // Keeps the current shape type and the fixed 1 and 0 arguments; only the last argument
            // follows the flag, 1 for true and 0 for false.
            borderHighLightEffect.configureEffect(borderHighLightEffect.mShapeType, 1, 0, z ? 1 : 0);
            AppMethodBeat.o(1741);
        });
        AppMethodBeat.o(1617);
        return this;
    }

    @Override
    public BorderHighLightController setStops(final int[] iArr, final float[] fArr) {
        AppMethodBeat.i(1673);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1711);
            // Colors and positions are handed to the effect's line gradient as given, with no
            // length check here.
            borderHighLightEffect.setLineGradient(iArr, fArr);
            AppMethodBeat.o(1711);
        });
        AppMethodBeat.o(1673);
        return this;
    }

    @Override
    public BorderHighLightController setPadding(final int i, final int i2) {
        AppMethodBeat.i(1682);
        withEffect(borderHighLightEffect -> {
            AppMethodBeat.i(1705);
            // The two ints set the border size, with zero translation on both axes.
            borderHighLightEffect.invalidateBorderSizeWithTranslation(i, i2, 0.0f, 0.0f);
            AppMethodBeat.o(1705);
        });
        AppMethodBeat.o(1682);
        return this;
    }
}
