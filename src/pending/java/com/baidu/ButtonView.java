/*
 * Wraps a single VButton whose style is chosen from an index when the base class asks for its
 * view, and forwards sizing, text and theme calls to it. createView must run before the other
 * methods take effect; until then button is null and the setters do nothing. Text and stroke
 * colours depend on the colour passed to applyTheme, on night mode, on whether the build is
 * overseas, and on the ROM version that getStyleRes reads.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.bridge.ContextBridge;
import com.torviria.widget.button.VButton;

public class ButtonView extends BaseButtonView {
    /**
     * Null until createView runs; every forwarding method checks for that.
     */
    public VButton button;

    public ButtonView(Context context, int index) {
        super(context, index);
    }

    @Override
    public View createView(Context context, int index) {
        AppMethodBeat.i(73278);
        // Index 0 picks a style by ROM version, and indexes 1 to 5 pick the fixed styles S, M, L,
        // XL and PAD. Any other index falls back to the L style, drawn with type 2 on overseas
        // builds.
        switch (index) {
            case 0:
                this.button = new VButton(context, null, 0, getStyleRes());
                break;
            case 1:
                this.button = new VButton(context, null, 0, VButtonStyle.VButton_S);
                break;
            case 2:
                this.button = new VButton(context, null, 0, VButtonStyle.VButton_M);
                break;
            case 3:
                this.button = new VButton(context, null, 0, VButtonStyle.VButton_L);
                break;
            case 4:
                this.button = new VButton(context, null, 0, VButtonStyle.VButton_XL);
                break;
            case 5:
                this.button = new VButton(context, null, 0, VButtonStyle.VButton_PAD);
                break;
            default:
                this.button = new VButton(context, null, 0, VButtonStyle.VButton_L);
                if (ReflectionUtils.isOverSeas()) {
                    this.button.setDrawType(2);
                }
                break;
        }
        VButton vButton = this.button;
        AppMethodBeat.o(73278);
        return vButton;
    }

    public final int getStyleRes() {
        AppMethodBeat.i(73293);
        int styleRes;
        // Thresholds are inclusive. A version of 7.0 or higher takes the vos7_0 style, 6.0 up to
        // below 7.0 (6.5, for example) takes the plain style, and anything lower takes the vos5_0
        // style.
        float originVersion = VRomVersion.getMergedRomVersion(mContext);
        if (originVersion >= 7.0f) {
            styleRes = VBlankStyle.VBlank_Button_Stroke_Oval_vos7_0;
        } else if (originVersion >= 6.0f) {
            styleRes = VBlankStyle.VBlank_Button_Stroke_Oval;
        } else {
            styleRes = VBlankStyle.VBlank_Button_Stroke_Oval_vos5_0;
        }
        AppMethodBeat.o(73293);
        return styleRes;
    }

    /**
     * Dereferences button without a null check, so it assumes createView has run; applyTheme calls
     * it only after checking.
     */
    public final void updateTextColor() {
        AppMethodBeat.i(73302);
        Context context;
        int defaultPoint = VThemeIconUtils.a(mContext);
        boolean isNightMode = ColorResolver2.isNightMode(mContext);
        // Overseas builds take this branch even at night, and there the stroke is left unchanged.
        // A zero colour leaves the button as it is.
        if (!isNightMode || ReflectionUtils.isOverSeas()) {
            if (defaultPoint != 0) {
                this.button.setTextColor(defaultPoint);
                if (!ReflectionUtils.isOverSeas()) {
                    this.button.setStrokeColor(defaultPoint);
                }
            }
        } else {
            context = mContext;
            // Unwraps the bridge so the colour lookup goes through the base context's resources.
            if (context instanceof ContextBridge) {
                context = ((ContextBridge) context).getBaseContext();
            }

            int resId = ColorResolver2.getIdentifier(context, "dialog_btn_text_normal_light", "color", "vivo");
            if (resId != 0) {
                int textColor = context.getResources().getColor(resId);
                // Only buttons drawn with type 2 also have their stroke recoloured.
                if (button.getDrawType() == 2) {
                    button.setTextColor(textColor);
                    button.setStrokeColor(textColor);
                } else {
                    button.setTextColor(textColor);
                }
            }
        }
        AppMethodBeat.o(73302);
    }

    /**
     * The size and text setters are ignored until createView has created the button.
     */
    @Override
    public void setMinHeight(int minHeight) {
        AppMethodBeat.i(73310);
        if (this.button != null) {
            this.button.setMinHeight(minHeight);
        }
        AppMethodBeat.o(73310);
    }

    @Override
    public void applyTheme(int color, float radius, boolean needFollowSystem) {
        AppMethodBeat.i(73290);
        super.applyTheme(color, radius, needFollowSystem);
        Context context;
        if (this.button != null) {
            this.button.setFollowFillet(true);
            this.button.setFollowColor(needFollowSystem);
            // A non-zero colour is applied the same way in both of the first two branches. With
            // useThemeColor off, a zero colour changes nothing. With it on, a zero colour is
            // resolved from the system and night-mode rules below.
            if (!useThemeColor) {
                if (color != 0) {
                    button.setTextColor(color);
                    if (!ReflectionUtils.isOverSeas()) {
                        button.setStrokeColor(color);
                    }
                }
            } else if (color != 0) {
                this.button.setTextColor(color);
                if (!ReflectionUtils.isOverSeas()) {
                    this.button.setStrokeColor(color);
                }
            } else if (!needFollowSystem) {
                updateTextColor();
            } else if (VThemeIconUtils.b(mContext) && ReflectionUtils.isOverSeas()) {
                context = mContext;
                int textColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
                this.button.setTextColor(textColor);
            } else {
                updateTextColor();
            }
        }
        AppMethodBeat.o(73290);
    }

    @Override
    public void setMinWidth(int minWidth) {
        AppMethodBeat.i(73315);
        if (this.button != null) {
            this.button.setMinWidth(minWidth);
        }
        AppMethodBeat.o(73315);
    }

    @Override
    public void setText(CharSequence charSequence) {
        AppMethodBeat.i(73305);
        if (this.button != null) {
            this.button.setText(charSequence);
        }
        AppMethodBeat.o(73305);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        AppMethodBeat.i(73324);
        if (this.button != null) {
            this.button.setMaxWidth(maxWidth);
        }
        AppMethodBeat.o(73324);
    }
}
