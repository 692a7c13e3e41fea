/*
 * Switch button built on VMoveBoolButton that replaces its setup, sizing, colour handling and
 * drawing. init reads the switch size from dimension resources and sets timing values. When o2 is
 * 0 it hands off to the base theme initialisation; otherwise it sets zero padding and line sizes.
 * onMeasure sizes the view, sets i1 from k and, when h1 is set, calls computerParametersForOS2_0.
 * That method blends colours and a radius from i1 and invalidates, and drawThumbAndTrackForOS2_0
 * then paints a rounded track and a circular thumb. Colours come from initColors defaults, from
 * setSwitchColors overrides, or from theme values; setupColors resolves them into the int fields
 * the blending reads.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.components.switches.VMoveBoolButton;

import vivo.util.VLog;

public class MoveBoolSwitchOs2 extends VMoveBoolButton {

    /**
     * Both sizes are read in init and used by onMeasure when o2 is not 0. Half the height also
     * seeds w1 and x1.
     */
    public int switchWidth;
    public int switchHeight;
    /**
     * Holds the blended track colour written by computerParametersForOS2_0 and read by
     * drawThumbAndTrackForOS2_0.
     */
    public int trackColor;

    public MoveBoolSwitchOs2(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        AppMethodBeat.i(118396);
        this.switchWidth = getResources().getDimensionPixelOffset(R.dimen.torviria_vcomponents_vos5moveboolbutton_bg_width_vos5_0);
        this.switchHeight = getResources().getDimensionPixelOffset(R.dimen.torviria_vcomponents_vos5moveboolbutton_height_vos5_0);
        this.c1 = 350;
        this.J0 = PathInterpolatorUtils.create(0.28f, 0.4f, 0.2f, 1.0f);
        // The touch slop is scaled by 1.5 and truncated. For example, a scaled slop of 8 px gives
        // 12.
        this.i = (int) (ViewConfiguration.get(context).getScaledTouchSlop() * 1.5f);
        this.r = getContext().getResources().getDisplayMetrics().density;
        // With o2 equal to 0 the base class's own initialisation is used, and none of the padding,
        // line sizes or style setup below runs.
        if (o2 == 0) {
            // AppMethodBeat.o is called before the early return so the trace pair opened at entry
            // is closed on this path too.
            super.init_globaltheme(context);
            AppMethodBeat.o(118396);
            return;
        }
        // Multiplying 0 by the density always gives 0, so all four paddings are 0 here.
        d = e = (int) (0 * r);
        f = g = (int) (0 * r);
        setPadding(d, f, e, g);
        z1 = getResources().getDimension(R.dimen.torviria_vcomponents_vmoveboolbutton_bg_off_line_width_vos6_0);
        A1 = getResources().getDimension(R.dimen.torviria_vcomponents_vmoveboolbutton_ring_line_width_vos6_0);
        B1 = getResources().getDimension(R.dimen.torviria_vcomponents_vmoveboolbutton_bg_off_height_vos6_0);
        // w1 and x1 are both half the switch height. For a 48 px height both are 24, so the radius
        // blended later stays 24 whatever i1 is.
        this.w1 = this.x1 = this.switchHeight / 2;
        setImageState(new int[]{android.R.attr.state_checked}, true);
        initOS11Style();
        AppMethodBeat.o(118396);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(118399);
        // When o2 is not 0 the measured size is the configured switch size plus padding; when it
        // is 0 the X1 drawable's intrinsic size is used instead.
        int width = switchWidth;
        int height = switchHeight;
        if (o2 == 0) {
            width = X1.getIntrinsicWidth();
            height = X1.getIntrinsicHeight();
        }
        setMeasuredDimension(width + d + e,
                height + f + g);

        // i1 is set to exactly 1 or 0 from k on each measure, which puts the thumb at one end.
        if (k) {
            i1 = 1;
        } else {
            i1 = 0;
        }
        // The colours and radius are recomputed only when h1 is set. That recompute also
        // invalidates the view.
        if (h1) {
            computerParametersForOS2_0();
        }
        // f1 is updated from the layout direction on every measure, so an RTL change is picked up
        // at the next layout.
        f1 = (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        AppMethodBeat.o(118399);
    }

    @Override
    public void setSwitchColors(ColorStateList bgBeginColor,
                                ColorStateList bgEndColor, ColorStateList thumbBeginColor,
                                ColorStateList thumbEndColor, ColorStateList ringBeginColor,
                                ColorStateList ringEndColor) {
        AppMethodBeat.i(118417);
        // While g1 is false the call is ignored completely, and the colours and S1 stay as they
        // were.
        if (!g1) {
            AppMethodBeat.o(118417);
            return;
        }
        // A null argument keeps the colour already stored, so callers can replace some colours and
        // leave the rest.
        if (bgBeginColor != null) {
            l1 = bgBeginColor;
        }
        if (bgEndColor != null) {
            m1 = bgEndColor;
        }
        if (thumbBeginColor != null) {
            n1 = thumbBeginColor;
        }
        if (thumbEndColor != null) {
            o1 = thumbEndColor;
        }
        if (ringBeginColor != null) {
            p1 = ringBeginColor;
        }
        if (ringEndColor != null) {
            q1 = ringEndColor;
        }
        // Clearing S1 makes setupColors stop before its theme lookup, so the colours passed here
        // are not overwritten. initColors sets it back to true.
        S1 = false;
        VLog.d("VOS5MoveBoolButton", "-->setSwitchColors(), mDefaultColor=" + S1);
        refreshState();
        AppMethodBeat.o(118417);
    }

    @Override
    public void setSwitchColors(ColorStateList... colors) {
        AppMethodBeat.i(118424);
        if (!g1) {
            AppMethodBeat.o(118424);
            return;
        }
        // The six colours are applied only when exactly six are passed, in the same order as the
        // other overload: background, thumb and ring, each as begin then end. With any other count
        // S1 is still cleared and the state is refreshed.
        if (colors.length == 6) {
            if (colors[0] != null) {
                l1 = colors[0];
            }
            if (colors[1] != null) {
                m1 = colors[1];
            }
            if (colors[2] != null) {
                n1 = colors[2];
            }
            if (colors[3] != null) {
                o1 = colors[3];
            }
            if (colors[4] != null) {
                p1 = colors[4];
            }
            if (colors[5] != null) {
                q1 = colors[5];
            }
        }
        S1 = false;
        VLog.d("VOS5MoveBoolButton", "-->setSwitchColors(), mDefaultColor=" + S1 + " colorsLength=" + colors.length);
        refreshState();
        AppMethodBeat.o(118424);
    }

    @Override
    public void initColors() {
        AppMethodBeat.i(118413);
        // Each default is wrapped as a single-colour ColorStateList, so it resolves to the same
        // value in every drawable state.
        l1 = ColorStateList.valueOf(a.getResources().getColor(
                R.color.torviria_vcomponents_vos5moveboolbutton_bg_beginColor_vos5_0));
        m1 = ColorStateList.valueOf(a.getResources().getColor(
                R.color.torviria_vcomponents_vos5moveboolbutton_bg_endColor_vos5_0));
        n1 = ColorStateList.valueOf(a.getResources().getColor(
                R.color.torviria_vcomponents_vos5moveboolbutton_thumb_beginColor_vos5_0));
        o1 = ColorStateList.valueOf(a.getResources().getColor(
                R.color.torviria_vcomponents_vos5moveboolbutton_thumb_endColor_vos5_0));
        p1 = ColorStateList.valueOf(a.getResources().getColor(
                R.color.torviria_vcomponents_vos5moveboolbutton_ring_beginColor_vos5_0));
        q1 = ColorStateList.valueOf(a.getResources().getColor(
                R.color.torviria_vcomponents_vos5moveboolbutton_ring_endColor_vos5_0));
        // Setting S1 to true lets setupColors replace these values with theme colours.
        S1 = true;
        AppMethodBeat.o(118413);
    }

    @Override
    public void drawThumbAndTrackForOS2_0(Canvas canvas) {
        AppMethodBeat.i(118405);
        float mDifferParam = 0;
        // Both track dimensions are read from resources on every draw, not cached from init.
        U0 = getResources().getDimensionPixelSize(R.dimen.torviria_vcomponents_vos5moveboolbutton_bg_height_vos5_0);
        V0 = getResources().getDimensionPixelOffset(R.dimen.torviria_vcomponents_vos5moveboolbutton_bg_width_vos5_0);
        // i1 is clamped to the range 0 to 1 and the result is kept in y1.
        if (i1 < 0) {
            mDifferParam = 0;
        } else if (i1 > 1) {
            mDifferParam = 1;
        } else {
            mDifferParam = i1;
        }
        float fraction = mDifferParam;
        y1 = fraction;
        // getHeight() / 2 is an integer division, so a 25 px tall view gives a centre of 12.
        float cy = getHeight() / 2;
        float max_off_tp = U0 / 2;
        C1.setStyle(Paint.Style.FILL);
        C1.setColor(trackColor);
        // The corner radius is half the track height, so both ends of the track are semicircles.
        // The track starts at the left padding d and is V0 wide.
        canvas.drawRoundRect(new RectF(d, cy - max_off_tp, d + V0,
                cy + max_off_tp), max_off_tp, max_off_tp, C1);
        // Thumb centre for d = 0, V0 = 100 and w1 = x1 = 20: i1 = 0 gives 20 and i1 = 1 gives 80.
        // This keeps a radius-20 thumb inside the track at both ends.
        float cx = d + w1 + i1
                * (V0 - w1 - x1);
        C1.setColor(u1);
        C1.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(cx, cy, v1, C1);
        AppMethodBeat.o(118405);
    }

    @Override
    public void computerParametersForOS2_0() {
        AppMethodBeat.i(118408);
        // t1, u1 and trackColor are each blended from a begin and end colour pair by
        // computerColor, using i1.
        t1 = computerColor(i1, S0, T0);
        float differParam = (x1 - w1);
        float fraction;
        if (i1 < 0) {
            fraction = 0;
        } else if (i1 > 1) {
            fraction = 1;
        } else {
            fraction = i1;
        }
        // The radius moves linearly from w1 toward x1 by the clamped value. For example, w1 = 20,
        // x1 = 30 and fraction 0.5 give 25.
        v1 = w1 + differParam
                * fraction;
        u1 = computerColor(i1, H0, I0);
        trackColor = computerColor(i1, F0, G0);
        invalidate();
        AppMethodBeat.o(118408);
    }

    @Override
    public void setupColors() {
        AppMethodBeat.i(118432);
        // Resolves the six colour lists for the current drawable state, with 0 as the fallback
        // when no state matches.
        F0 = l1.getColorForState(getDrawableState(), 0);
        G0 = m1.getColorForState(getDrawableState(), 0);
        H0 = n1.getColorForState(getDrawableState(), 0);
        I0 = o1.getColorForState(getDrawableState(), 0);
        S0 = p1.getColorForState(getDrawableState(), 0);
        T0 = q1.getColorForState(getDrawableState(), 0);
        DebugLog.d("VOS5MoveBoolButton", "-->setupColors(), (1):" + " mDefaultColor=" + S1 + " bg_beginColor=" + Integer.toHexString(F0) + " bg_endColor=" + Integer.toHexString(G0) + " thumb_beginColor=" + Integer.toHexString(H0) + " thumb_endColor=" + Integer.toHexString(I0) + " ring_beginColor=" + Integer.toHexString(S0) + " ring_endColor=" + Integer.toHexString(T0));
        // When S1 is false, meaning custom colours were set, the state-resolved values above are
        // kept and the theme lookup is skipped.
        if (!S1) {
            AppMethodBeat.o(118432);
            return;
        }
        // Each colour starts from its resource default, which VThemeIconUtils may then replace
        // using the given key.
        M1 = a
                .getResources()
                .getColor(
                        R.color.torviria_vcomponents_vos5moveboolbutton_bg_beginColor_vos5_0);
        M1 = VThemeIconUtils
                .a("torviria.moveboolbutton.bg_beginColor", M1);
        N1 = a
                .getResources()
                .getColor(
                        R.color.torviria_vcomponents_vos5moveboolbutton_bg_endColor_vos5_0);

        N1 = VThemeIconUtils
                .a("torviria.moveboolbutton.bg_endColor", N1);
        O1 = a
                .getResources()
                .getColor(
                        R.color.torviria_vcomponents_vos5moveboolbutton_thumb_beginColor_vos5_0);
        O1 = VThemeIconUtils
                .a("torviria.moveboolbutton.ring_beginColor", O1);
        P1 = a
                .getResources()
                .getColor(
                        R.color.torviria_vcomponents_vos5moveboolbutton_thumb_endColor_vos5_0);

        P1 = VThemeIconUtils
                .b(
                        a,
                        "torviria.moveboolbutton.ring_endColor",
                        P1);
        Q1 = a
                .getResources()
                .getColor(
                        R.color.torviria_vcomponents_vos5moveboolbutton_ring_beginColor_vos5_0);

        Q1 = VThemeIconUtils
                .a("torviria.moveboolbutton.ring_beginColor", Q1);
        R1 = a
                .getResources()
                .getColor(
                        R.color.torviria_vcomponents_vos5moveboolbutton_ring_endColor_vos5_0);

        R1 = VThemeIconUtils
                .b(
                        a,
                        "torviria.moveboolbutton.ring_endColor",
                        R1);
        // The theme-adjusted values overwrite all six state-resolved colours at once.
        F0 = M1;
        G0 = N1;
        H0 = O1;
        I0 = P1;
        S0 = Q1;
        T0 = R1;
        DebugLog.d("VOS5MoveBoolButton", "-->setupColors(), (2):" + " bg_beginColor=" + Integer.toHexString(F0) + " bg_endColor=" + Integer.toHexString(G0) + " thumb_beginColor=" + Integer.toHexString(H0) + " thumb_endColor=" + Integer.toHexString(I0) + " ring_beginColor=" + Integer.toHexString(S0) + " ring_endColor=" + Integer.toHexString(T0));
        AppMethodBeat.o(118432);
    }

    @Override
    public void setViewDefaultColor() {
        AppMethodBeat.i(118433);
        DebugLog.d("VOS5MoveBoolButton", "-->setViewDefaultColor()");
        // Only calls refreshState; the colour fields are not changed here directly.
        refreshState();
        AppMethodBeat.o(118433);
    }

    @Override
    public void setMyDynamicColor() {
        AppMethodBeat.i(118435);
        I0 = VThemeIconUtils.a(a,
                VThemeIconUtils.w, VThemeIconUtils.C);
        // Keeps I0's RGB and sets its alpha to 20% of I0's alpha, using integer division. For
        // example, alpha 255 gives 255 * 20 / 100 = 51.
        G0 = (Color.alpha(I0) * 20 / 100) << 24
                | (I0 & 0x00FFFFFF);
        H0 = VThemeIconUtils.a(a,
                VThemeIconUtils.y, VThemeIconUtils.H);
        F0 = VThemeIconUtils.a(a,
                VThemeIconUtils.y, VThemeIconUtils.F);
        // After the dynamic colours are set, recomputing applies them and triggers a redraw
        // through invalidate.
        computerParametersForOS2_0();
        AppMethodBeat.o(118435);
    }

    @Override
    public void setMyDynamicColorNightMode() {
        AppMethodBeat.i(118436);
        I0 = VThemeIconUtils.a(a,
                VThemeIconUtils.w, VThemeIconUtils.G);
        // The night variant uses 40% instead of 20%, so alpha 255 gives 102.
        G0 = (Color.alpha(I0) * 40 / 100) << 24
                | (I0 & 0x00FFFFFF);
        H0 = VThemeIconUtils.a(a,
                VThemeIconUtils.y, VThemeIconUtils.H);
        F0 = VThemeIconUtils.a(a,
                VThemeIconUtils.y, VThemeIconUtils.F);
        computerParametersForOS2_0();
        AppMethodBeat.o(118436);
    }

}
