/*
 * Supplies layout sizes, styles and item drawing for a keyboard view, with values that depend on
 * the ImeHostBridge config. The style getters return one of four ByteNamed objects made once in
 * the constructor, and pick the expanded pair when PC-mode display is on. Sizes are pixels derived
 * from AppConfig3.density and displayWidth at the time of each call.
 */
package com.baidu;

import android.graphics.Canvas;
import com.baidu.input_vivo.R;
import android.graphics.Paint;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardRenderStyle implements KeyboardStyle {
    public final ImeHostBridge config;
    public final ByteNamed defaultStyle;

    /**
     * 键盘板式相关
     */
    public final ByteNamed expandedPlainStyle;
    public final ByteNamed plainStyle;
    public final ByteNamed expandedStyle;

    public KeyboardRenderStyle(ImeHostBridge config) {
        AppMethodBeat.i(58301);
        this.defaultStyle = new DefaultHkProvider();
        this.plainStyle = new VivoPadDarkTheme();
        this.expandedStyle = new PcModeHkProvider();
        this.expandedPlainStyle = new PcModePlainHkProvider();
        this.config = config;
        AppMethodBeat.o(58301);
    }

    @Override
    public ByteNamed getPlainStyle() {
        ByteNamed style;

        AppMethodBeat.i(58311);
        if (config.isPcModeDisplayEnabled()) {
            style = expandedPlainStyle;
            AppMethodBeat.o(58311);
            return style;
        }

        style = plainStyle;
        AppMethodBeat.o(58311);
        return style;
    }

    @Override
    public byte getType() {
        return 2;
    }

    @Override
    public int getKeyboardWidth() {
        AppMethodBeat.i(58317);
        // Without a width limit, the keyboard takes the full display width.
        if (!config.isWidthLimited()) {
            AppMethodBeat.o(58317);
            return AppConfig3.displayWidth;
        }

        // PC mode uses 31% of the display width, otherwise 392.2 dp. For example, density 2.0
        // gives 784 px, and a 1080 px display in PC mode gives 334 px. The result never exceeds
        // displayWidth.
        int w = config.isPcModeDisplayEnabled() ? (int) (AppConfig3.displayWidth * 0.31f) : (int) (AppConfig3.density * 392.2);
        if (w > AppConfig3.displayWidth) {
            w = AppConfig3.displayWidth;
        }
        AppMethodBeat.o(58317);
        return w;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLabelSize() {
        AppMethodBeat.i(58325);
        // Label size is 26 dp when the config asks for large labels, else 24 dp; at density 3.0
        // that is 78 or 72 px.
        int result = (int) ((config.isLargeLabel() ? 26 : 24) * AppConfig3.density);
        AppMethodBeat.o(58325);
        return result;
    }

    @Override
    public int getItemWidth() {
        // 71.6 dp; at density 2.0, 143.2 truncates to 143 px.
        return (int) (AppConfig3.density * 71.6);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public ByteNamed getStyle() {
        AppMethodBeat.i(58305);
        if (config.isPcModeDisplayEnabled()) {
            ByteNamed expanded = expandedStyle;
            AppMethodBeat.o(58305);
            return expanded;
        }
        ByteNamed defaultResult = defaultStyle;
        AppMethodBeat.o(58305);
        return defaultResult;
    }

    @Override
    public int getIndexIcon(boolean checked, int index) {
        return checked ? R.drawable.hk_more_index_hl : R.drawable.hk_more_index_nl;
    }

    @Override
    public void drawItemBackground(RectF rect, Paint paint, Canvas canvas, boolean active) {
        AppMethodBeat.i(58340);
        // The paint comes from the caller, so its color is restored after drawing the rounded rect
        // with 8 px corner radii.
        int oldColor = paint.getColor();
        paint.setColor(active ? 0xFF3D3D3D : 0xFFEBEBEB);
        canvas.drawRoundRect(rect, 8, 8, paint);
        paint.setColor(oldColor);
        AppMethodBeat.o(58340);
    }

    @Override
    public float getOffset(boolean active) {
        return 0.0f;
    }

    @Override
    public float getRatio() {
        return 0.8f;
    }
}
