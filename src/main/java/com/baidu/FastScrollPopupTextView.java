/*
 * A single-line, middle-ellipsized TextView used as a fast-scroll popup, whose text colour or
 * rounded background is recomputed on every visibility change. displayMode chooses the work: 1
 * recolours the text, 2 rebuilds the background, and any other value leaves colours alone. Each
 * path hands VThemeIconUtils.a an anonymous callback with six methods, each setting a colour for
 * one theme case. The background path writes its colour into backgroundColor through
 * assignBackgroundColor and then creates or updates backgroundDrawable. The callbacks read the
 * stored context through contextOf.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;

public class FastScrollPopupTextView extends TextView {
    /**
     * Written by the background callbacks just before applyBackgroundColor uses it. It is passed
     * into the drawable when that drawable is created.
     */
    public int backgroundColor;
    /**
     * Created on the first applyBackgroundColor call and reused on later calls.
     */
    public RoundCornerDrawable backgroundDrawable;
    public Context context;
    // 1：设置文字颜色，2：设置背景颜色
    public int displayMode;

    public FastScrollPopupTextView(Context context, Context otherContext, int mode) {
        super(context);
        AppMethodBeat.i(43783);
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setIncludeFontPadding(false);
        setSingleLine(true);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is applied as raw
        // pixels with no further scaling.
        setTextSize(0, context.getResources().getDimensionPixelSize(com.baidu.input_vivo.R.dimen.vfastscroll_popupview_text_size_rom13_5));
        VivoTextWeightUtils.setTextWeight70(this);
        ReflectionUtils.setViewNightMode(this, 0);
        this.context = context;
        this.displayMode = mode;
        AppMethodBeat.o(43783);
    }

    /**
     * Static writer used by the anonymous callbacks to set backgroundColor. It returns the same
     * colour it stored.
     */
    public static int assignBackgroundColor(FastScrollPopupTextView fastScrollPopupTextView, int color) {
        fastScrollPopupTextView.backgroundColor = color;
        return color;
    }

    public void refreshColors() {
        AppMethodBeat.i(43791);
        // Mode 1 goes to applyTextColor and mode 2 to applyBackgroundColor. Any other mode changes
        // nothing.
        int mode = this.displayMode;
        if (mode != 1) {
            if (mode == 2) {
                applyBackgroundColor();
            }
        } else {
            applyTextColor();
        }
        AppMethodBeat.o(43791);
    }

    public final void applyTextColor() {
        AppMethodBeat.i(43804);
        VThemeIconUtils.a(this.context, true, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorByDayModeRom14(int[] systemColor) {
                AppMethodBeat.i(41462);
                FastScrollPopupTextView.this.setTextColor(FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this).getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_popupView_text_color_special_rom14_0));
                AppMethodBeat.o(41462);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] systemColor) {
                AppMethodBeat.i(41475);
                // Night mode first applies the same special colour as day mode. It overrides that
                // with -16777216 (0xFF000000, opaque black) when VThemeIconUtils.b(systemColor)
                // returns true.
                FastScrollPopupTextView.this.setTextColor(FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this).getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_popupView_text_color_special_rom14_0));
                if (VThemeIconUtils.b(systemColor)) {
                    FastScrollPopupTextView.this.setTextColor(-16777216);
                }
                AppMethodBeat.o(41475);
            }

            @Override
            public void setSystemColorRom13AndLess(float versionV) {
                AppMethodBeat.i(41453);
                // The text colour changes here only when versionV is at least 13, n is true, j is
                // not -1, j passes ViewUtils4.isDarkColor with 70, and VThemeIconUtils.c is false.
                // It then becomes -1 (0xFFFFFFFF, opaque white); otherwise the previous text
                // colour stays.
                if (versionV >= 13.0f) {
                    boolean n = VThemeIconUtils.n();
                    int j = VThemeIconUtils.j();
                    if (n && j != -1 && ViewUtils4.isDarkColor(j, 70) && !VThemeIconUtils.c(FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this))) {
                        FastScrollPopupTextView.this.setTextColor(-1);
                    }
                }
                AppMethodBeat.o(41453);
            }

            @Override
            public void setViewDefaultColor() {
                AppMethodBeat.i(41440);
                // Both branches pass the same theme key to VThemeIconUtils.b. They differ only in
                // the resource colour given as the last argument: vos6 when overseas, rom13_5
                // otherwise.
                if (ReflectionUtils.isOverSeas()) {
                    FastScrollPopupTextView fastScrollPopupTextView = FastScrollPopupTextView.this;
                    fastScrollPopupTextView.setTextColor(VThemeIconUtils.b(FastScrollPopupTextView.contextOf(fastScrollPopupTextView), "torviria.scrollbar.popupview.text_color", FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this).getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_popupView_text_color_vos6_0)));
                } else {
                    FastScrollPopupTextView fastScrollPopupTextView2 = FastScrollPopupTextView.this;
                    fastScrollPopupTextView2.setTextColor(VThemeIconUtils.b(FastScrollPopupTextView.contextOf(fastScrollPopupTextView2), "torviria.scrollbar.popupview.text_color", FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this).getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_popupView_text_color_rom13_5)));
                }
                AppMethodBeat.o(41440);
            }

            @Override
            public void setMyDynamicColor() {
                AppMethodBeat.i(41485);
                // Day dynamic colour uses w with K, while the night variant below uses w with A.
                FastScrollPopupTextView.this.setTextColor(VThemeIconUtils.a(FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this), VThemeIconUtils.w, VThemeIconUtils.K));
                AppMethodBeat.o(41485);
            }

            @Override
            public void setMyDynamicColorNightMode() {
                AppMethodBeat.i(41494);
                FastScrollPopupTextView.this.setTextColor(VThemeIconUtils.a(FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this), VThemeIconUtils.w, VThemeIconUtils.A));
                AppMethodBeat.o(41494);
            }
        });
        AppMethodBeat.o(43804);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AppMethodBeat.i(43786);
        super.onVisibilityChanged(changedView, visibility);
        // Colours are refreshed on every visibility change, including when the view is hidden, so
        // theme changes are picked up the next time the popup shows.
        refreshColors();
        AppMethodBeat.o(43786);
    }

    public final void applyBackgroundColor() {
        AppMethodBeat.i(43800);
        VThemeIconUtils.a(this.context, true, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorByDayModeRom14(int[] systemColor) {
                AppMethodBeat.i(43459);
                // Day mode takes index 2 of systemColor and night mode index 1, so the array needs
                // at least three entries for this path.
                FastScrollPopupTextView.assignBackgroundColor(FastScrollPopupTextView.this, systemColor[2]);
                AppMethodBeat.o(43459);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] systemColor) {
                AppMethodBeat.i(43467);
                FastScrollPopupTextView.assignBackgroundColor(FastScrollPopupTextView.this, systemColor[1]);
                AppMethodBeat.o(43467);
            }

            @Override
            public void setSystemColorRom13AndLess(float versionV) {
                AppMethodBeat.i(43456);
                FastScrollPopupTextView fastScrollPopupTextView = FastScrollPopupTextView.this;
                // First sets the colour from the theme key with the rom13_5 thumb colour as the
                // last argument. When versionV is at least 13, n is true and j is not -1, j
                // replaces it.
                FastScrollPopupTextView.assignBackgroundColor(fastScrollPopupTextView, VThemeIconUtils.b(FastScrollPopupTextView.contextOf(fastScrollPopupTextView), "torviria.scrollbar.popupview.background_color", FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this).getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_fastThumbDrawable_color_rom13_5)));
                if (versionV >= 13.0f) {
                    boolean n = VThemeIconUtils.n();
                    int j = VThemeIconUtils.j();
                    if (n && j != -1) {
                        FastScrollPopupTextView.assignBackgroundColor(FastScrollPopupTextView.this, j);
                    }
                }
                AppMethodBeat.o(43456);
            }

            @Override
            public void setViewDefaultColor() {
                AppMethodBeat.i(43452);
                FastScrollPopupTextView fastScrollPopupTextView = FastScrollPopupTextView.this;
                FastScrollPopupTextView.assignBackgroundColor(fastScrollPopupTextView, VThemeIconUtils.b(FastScrollPopupTextView.contextOf(fastScrollPopupTextView), "torviria.scrollbar.popupview.background_color", FastScrollPopupTextView.contextOf(FastScrollPopupTextView.this).getResources().getColor(VscrollbarColorIds.torviria_vscrollbar_fastThumbDrawable_color_rom13_5)));
                AppMethodBeat.o(43452);
            }

            @Override
            public void setMyDynamicColor() {
                AppMethodBeat.i(43470);
                FastScrollPopupTextView fastScrollPopupTextView = FastScrollPopupTextView.this;
                // Dynamic background colours use w with C in day mode and w with G at night.
                FastScrollPopupTextView.assignBackgroundColor(fastScrollPopupTextView, VThemeIconUtils.a(FastScrollPopupTextView.contextOf(fastScrollPopupTextView), VThemeIconUtils.w, VThemeIconUtils.C));
                AppMethodBeat.o(43470);
            }

            @Override
            public void setMyDynamicColorNightMode() {
                AppMethodBeat.i(43474);
                FastScrollPopupTextView fastScrollPopupTextView = FastScrollPopupTextView.this;
                FastScrollPopupTextView.assignBackgroundColor(fastScrollPopupTextView, VThemeIconUtils.a(FastScrollPopupTextView.contextOf(fastScrollPopupTextView), VThemeIconUtils.w, VThemeIconUtils.G));
                AppMethodBeat.o(43474);
            }
        });
        // The radius is computed on each call. An existing drawable only has its radius updated; a
        // new one is built from the radius and the backgroundColor the callback just stored.
        int radius = VThemeIconUtils.a(this.context, 100, true);
        RoundCornerDrawable roundCornerDrawable = this.backgroundDrawable;
        if (roundCornerDrawable != null) {
            roundCornerDrawable.setRadiusValue(radius);
        } else {
            this.backgroundDrawable = new RoundCornerDrawable(radius, this.backgroundColor);
        }
        // The background is set again on each call, even when the same drawable instance is
        // reused.
        setBackground(this.backgroundDrawable);
        AppMethodBeat.o(43800);
    }

    /**
     * Static reader that the anonymous callbacks use to reach the constructor's context.
     */
    public static Context contextOf(FastScrollPopupTextView fastScrollPopupTextView) {
        return fastScrollPopupTextView.context;
    }
}
