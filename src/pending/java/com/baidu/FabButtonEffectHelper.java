/*
 * Applies light, glow and blur effects to a floating action button view. The constructor installs
 * a process-wide GradientConfig stop list and creates a VibrancyHelper. The init methods and
 * setAmbientLight then build the border, inner-border and ambient ViewEffects. Show, hide and
 * update calls act only on effects already built and do nothing while an effect is null. Platform
 * view methods are reached by name through VersionUtil.invokeMethod, and failures there are logged
 * only when debug logging is on. The flags are read when effects are built, so they must be set
 * before the matching init or setAmbientLight call.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.button.fab.VFabButton;
import com.vivo.systemlighteffect.sdk.ViewEffect;

import java.util.ArrayList;
import java.util.List;

public class FabButtonEffectHelper {
    public Context context;
    public boolean borderEnabled;
    public boolean ambientEnabled;
    public VibrancyHelper vibrancyHelper;
    public ViewEffect frontEffect;
    public ViewEffect backEffect;
    public ViewEffect ambientEffect;
    public boolean innerBorderEnabled;
    public int primaryColor;
    public int innerColor;

    public interface FabEffectListener {
        default void onStart() {
        }

        default void onEnd() {
        }

        default void onCancel() {
        }
    }

    public FabButtonEffectHelper(Context context2) {
        AppMethodBeat.i(96159);
        Color.parseColor("#dedede");
        this.primaryColor = Color.parseColor("#ffffff");
        this.innerColor = Color.parseColor("#f2f2f2");
        this.context = context2;
        initEffects();
        AppMethodBeat.o(96159);
    }

    public final void initEffects() {
        AppMethodBeat.i(96181);
        GradientConfig gradientConfig = new GradientConfig();
        List<IndexedScale> arrayList = new ArrayList<>();
        arrayList.add(new IndexedScale(6, new int[]{153, 153, 153}, 0.99f));
        arrayList.add(new IndexedScale(13, new int[]{255, 255, 255}, 0.99f));
        arrayList.add(new IndexedScale(0, new int[]{255, 255, 255}, 0.5f));
        // This entry at index 3 is the one setBackgroundVibrancy overwrites with the button
        // colour, so the order of the stops matters.
        arrayList.add(new IndexedScale(11, new int[]{0, 122, 255}, 0.99f));
        arrayList.add(new IndexedScale(4, new int[]{255, 255, 255}, 0.1f));
        gradientConfig.stopList = arrayList;
        // The config is global; each new helper replaces it, and setBackgroundVibrancy later
        // mutates this same list.
        GradientConfig.setInstance(gradientConfig);
        this.vibrancyHelper = new VibrancyHelper(this.context);
        AppMethodBeat.o(96181);
    }

    public void setInnerBorderFlag(boolean z) {
        this.innerBorderEnabled = z;
    }

    public void setAmbientFlag(boolean z) {
        this.ambientEnabled = z;
    }

    public void setBorderFlag(boolean z) {
        this.borderEnabled = z;
    }

    public void initBorderEffect(View view) {
        AppMethodBeat.i(96204);
        // borderEnabled is read here at build time, so calling setBorderFlag afterwards does not
        // change an existing effect.
        this.frontEffect = ViewEffect.builder(view).addBorderHL().setBorderHLShapeType(1, 2, 2, 0).setBorderHLOpenClipPath(true).enableBorderLightVibrancy(this.borderEnabled, 3);
        AppMethodBeat.o(96204);
    }

    public void initInnerBorderEffect(View view) {
        AppMethodBeat.i(96227);
        // Inner glow uses alpha 240, innerColor, and a normal blur whose radius is 22dp converted
        // to pixels.
        this.backEffect = ViewEffect.builder(view).addBorderHL().setBorderHLShapeType(1, 0, 1, 0).setBorderHLInnerAlpha(240).setBorderHLInnerBlurMaskFilter(new BlurMaskFilter(DensityUtils3.dp2px(22.0f), BlurMaskFilter.Blur.NORMAL)).setBorderHLInnerColor(this.innerColor).setBorderHLOpenClipPath(true).enableBorderLightVibrancy(this.borderEnabled, 3);
        AppMethodBeat.o(96227);
    }

    public void setBackGroundBlur(View view) {
        AppMethodBeat.i(96216);
        try {
            // If the view lacks this method or the call fails, the exception is only logged and
            // the view is left unchanged.
            VersionUtil.invokeMethod(view, "setMaterialCustomized", Float.valueOf(0.1f), Float.valueOf(0.4f), Integer.valueOf(this.primaryColor), Float.valueOf(0.4f), 6, 0, Float.valueOf(0.0f), 0, 0, Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, 1);
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("AbsFabButtonHelper", "serBackGroundBlur error" + e.getMessage());
            }
        }
        AppMethodBeat.o(96216);
    }

    public void setBlurMaterial(View view) {
        AppMethodBeat.i(96235);
        try {
            VersionUtil.invokeMethod(view, "setMaterialCustomized", Float.valueOf(0.22f), Float.valueOf(0.0f), Integer.valueOf(this.innerColor), Float.valueOf(0.99f), 11, 0, Float.valueOf(0.0f), 0, 0, Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, 1);
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("AbsFabButtonHelper", "serBackGroundBlur error" + e.getMessage());
            }
        }
        AppMethodBeat.o(96235);
    }

    public void setInnerBorderVisible(boolean z) {
        AppMethodBeat.i(96274);
        if (this.backEffect != null) {
            if (z) {
                this.backEffect.showBorderHL();
            } else {
                this.backEffect.hideBorderHL();
            }
        }
        AppMethodBeat.o(96274);
    }

    public void setBackgroundVibrancy(View view, int i, int i2, Drawable drawable) {
        AppMethodBeat.i(96201);
        try {
            List<IndexedScale> list = GradientConfig.getInstance().stopList;
            // Writes the RGB of colour i into the shared stop list, so the change is seen by every
            // later user of GradientConfig.
            list.get(3).setValues(colorToRgb(i));
            VersionUtil.invokeMethod(view, "setMaterial", 0, 1);
            // Half of i2 gives a fully rounded shape; for example, i2 = 56 gives a corner radius
            // of 28.
            VersionUtil.invokeMethod(view, "setMaterialCornerRadius", Float.valueOf(((float) i2) / 2.0f));
            this.vibrancyHelper.setTarget(view);
            this.vibrancyHelper.setStopList(list);
            this.vibrancyHelper.setRadii(((float) i2) / 2.0f, (float) i2, (float) i2);
            VersionUtil.invokeMethod(view, "setVibrancyEffect", this.vibrancyHelper.getVibrancyEffect(), 1);
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("AbsFabButtonHelper", "serBackGroundBlur error" + e.getMessage());
            }
            // On any failure along the way, the supplied drawable is used as a plain background
            // instead.
            view.setBackground(drawable);
        }
        AppMethodBeat.o(96201);
    }

    public void setAmbientLight(View view, float f, int i, int i2, float f2, float f3) {
        AppMethodBeat.i(96248);
        // Half the size scaled by VFabButton.a0; for example, i2 = 100 gives 50 × a0.
        float shrinkRatio = ((float) i2) * VFabButton.a0 / 2.0f;
        this.ambientEffect = ViewEffect.builder(view).setEffectDrawOrder(4, 0).addAmbientLight();
        // An i2 by i2 oval, centred horizontally on the view plus offset f3 and vertically at i2/2
        // plus f2; width 200, i2 100 and zero offsets give centre (100, 50).
        this.ambientEffect.addOvalAmbientEffect(view.getId(), (float) i2, (float) i2, shrinkRatio, ((float) view.getWidth()) / 2.0f + f3, ((float) i2) / 2.0f + f2);
        this.ambientEffect.setAmbientLightEffectBlurRadius(view.getId(), f);
        // With the inner border enabled, the ambient animation duration is set to zero.
        if (this.innerBorderEnabled) {
            this.ambientEffect.setAmbientLightEffectAnimationDuration(view.getId(), 0);
        }
        // Colours are applied before the effect is shown so it never appears uncoloured.
        updateAmbientColors(view, i);
        if (this.ambientEnabled) {
            this.ambientEffect.showAmbientEffect(view.getId());
        }
        AppMethodBeat.o(96248);
    }

    public void updateAmbientColors(View view, int i) {
        AppMethodBeat.i(96259);
        if (this.ambientEffect != null) {
            int[] iArr = {i, i};
            // Both colour stops use the same colour; the middle array is 0.2/0.6 in night mode and
            // 0.7/1.0 otherwise, at positions 0 and 1.
            float[] fArr = NightModeUtils2.isNightMode(this.context) ? new float[]{0.2f, 0.6f} : new float[]{0.7f, 1.0f};
            this.ambientEffect.setAmbientLightEffectColors(view.getId(), iArr, fArr, new float[]{0.0f, 1.0f});
        }
        AppMethodBeat.o(96259);
    }

    public void setBorderVisible(boolean z) {
        AppMethodBeat.i(96265);
        if (this.frontEffect != null) {
            if (z) {
                this.frontEffect.showBorderHL();
            } else {
                this.frontEffect.hideBorderHL();
            }
        }
        AppMethodBeat.o(96265);
    }

    public void setAmbientVisible(View view, boolean z) {
        AppMethodBeat.i(96271);
        // The flag is stored even when no ambient effect exists yet, so a later setAmbientLight
        // honours it.
        this.ambientEnabled = z;
        if (this.ambientEffect != null) {
            if (z) {
                this.ambientEffect.showAmbientEffect(view.getId());
            } else {
                this.ambientEffect.hideAmbientLightEffect(view.getId());
            }
        }
        AppMethodBeat.o(96271);
    }

    public void setAmbientBlur(View view, float f) {
        AppMethodBeat.i(96282);
        if (this.ambientEffect != null) {
            this.ambientEffect.setAmbientLightEffectBlurRadius(view.getId(), f);
        }
        AppMethodBeat.o(96282);
    }

    public void updateAmbientPosition(View view, float f, float f2, float f3, float f4, float f5) {
        AppMethodBeat.i(96286);
        if (this.ambientEffect != null) {
            this.ambientEffect.setAmbientLightEffectBlurRadius(view.getId(), f2);
            // Size f is used for all three dimensions; unlike setAmbientLight, the centre comes
            // from f3/2 plus each offset rather than the view width.
            this.ambientEffect.updateAmbientLightSizeAndPosition(view.getId(), f, f, f, (f3 / 2.0f) + f4, (f3 / 2.0f) + f5);
        }
        AppMethodBeat.o(96286);
    }

    public void clearVibrancyEffect(View view) {
        AppMethodBeat.i(96296);
        try {
            VersionUtil.invokeMethod(view, "clearVibrancyEffect", new Object[0]);
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("AbsFabButtonHelper", "clearVButtonVibrancyEffect Error" + e.getMessage());
            }
        }
        AppMethodBeat.o(96296);
    }

    public int[] colorToRgb(int i) {
        int[] iArr = new int[3];
        // Alpha is dropped; for example, 0xFF007AFF gives {0, 122, 255}.
        iArr[0] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[2] = (i >> 0) & 255;
        return iArr;
    }
}
