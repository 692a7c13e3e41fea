/*
 * Answers PaintEnvironment.PaintConfig queries by reading global input-method state at call time,
 * and keeps no fields of its own. Each method forwards to one source, such as SplitScreenLayout,
 * ImeGlobal, SettingsManager, VIVOUtils or ThemeHolder, and returns that value under the
 * interface's method name. The meaning of a result therefore comes from the source it reads, not
 * from the method name.
 */
package com.baidu;

import android.graphics.Paint;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ImeEnvironmentAdapter implements PaintEnvironment.PaintConfig {
    @Override // com.baidu.PaintEnvironment.PaintConfig
    public boolean isDirty() {
        AppMethodBeat.i(149615);
        boolean isSplitScreenMode = SplitScreenLayout.getInstance().isSplitScreenMode();
        AppMethodBeat.o(149615);
        return isSplitScreenMode;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public float getAlpha() {
        AppMethodBeat.i(149616);
        // Callers asking for alpha receive the split-screen scale factor.
        float scaleFactor = SplitScreenLayout.getInstance().getScaleFactor();
        AppMethodBeat.o(149616);
        return scaleFactor;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public boolean isBold() {
        AppMethodBeat.i(149617);
        boolean isTextEmpty = ImeGlobal.isTextEmpty();
        AppMethodBeat.o(149617);
        return isTextEmpty;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public Paint applyPaint(Paint paint) {
        AppMethodBeat.i(149618);
        // A null paint makes this Kotlin check throw before paintWrapper is reached; the second
        // check throws if paintWrapper returns null.
        Intrinsics.checkNotNullParameter(paint, "originPaint");
        Paint wrapped = SettingsManager.getInstance().paintWrapper(paint);
        Intrinsics.checkNotNullExpressionValue(wrapped, "getInstance().paintWrapper(originPaint)");
        AppMethodBeat.o(149618);
        return wrapped;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public boolean isShadow() {
        AppMethodBeat.i(149619);
        boolean vivoDevice = VIVOUtils.isVivoDevice();
        AppMethodBeat.o(149619);
        return vivoDevice;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public int getColor() {
        AppMethodBeat.i(149621);
        // When handwriting is available, this is 28 dp converted to pixels and cast to int, which
        // drops any fraction; otherwise it is 0.
        int padding = ImeGlobal.isHandwritingAvailable() ? (int) DensityUtils4.dpToPx(28.0f) : 0;
        AppMethodBeat.o(149621);
        return padding;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public boolean isItalic() {
        AppMethodBeat.i(149622);
        boolean isGameFloatAllowed = ImeGlobal.isGameFloatAllowed();
        AppMethodBeat.o(149622);
        return isGameFloatAllowed;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public void setAlpha(float f) {
        AppMethodBeat.i(149624);
        // Outside float mode this returns at once. Inside float mode, the alpha reaches the
        // keyboard panel's view only when the service, its panel and the view are all non-null,
        // and is silently dropped otherwise.
        if (!ImeGlobal.isFloatMode()) {
            AppMethodBeat.o(149624);
            return;
        }
        ImeService service = ImeGlobal.imeService;
        View v = null;
        if (service != null) {
            KeyboardPanel panel = service.keyboardPanel;
            if (panel != null) {
                v = panel.getView();
            }
        }
        if (v != null) {
            v.setAlpha(f);
        }
        AppMethodBeat.o(149624);
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public boolean isUnderline() {
        AppMethodBeat.i(149625);
        boolean floatMode = ImeGlobal.isFloatMode();
        AppMethodBeat.o(149625);
        return floatMode;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public int getGravity() {
        // A fixed value that does not depend on any IME state.
        return 16;
    }

    @Override // com.baidu.PaintEnvironment.PaintConfig
    public int getSize() {
        AppMethodBeat.i(149623);
        // 0 when there is no custom background; otherwise the size field of the current theme.
        int i = ThemeHolder.hasCustomBackground() ? ThemeHolder.getTheme().size : 0;
        AppMethodBeat.o(149623);
        return i;
    }
}
