/*
 * A RelativeLayout that inflates the tips popup layout into itself, keeps its root and content
 * views, and styles them with a corner radius and colors. Callers first store style values through
 * the setters: tip type, custom colors, close icon and the view holder. setFollowSystemRadius and
 * setFollowSystemColor then push those values onto the views. updateRadius chooses a radius from a
 * custom value, the tip type, version checks and a fillet level. On Android 14 and later it also
 * clips the parent view to a rounded body joined with the arrow shape from drawArrow.
 * onConfigurationChanged replays both steps so resources are read again for the new configuration.
 */
package com.torviria.widget.tipspopupwindow;

import com.baidu.DrawableRes6;
import com.baidu.LayoutResourceIds;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.baidu.TipViewIds;
import com.baidu.TipsPopupWindow;
import com.baidu.TipsPopupIcons;
import com.baidu.ItemViewHolder3;
import com.baidu.TorviRiaLog;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.VRomVersion;
import com.baidu.G2RoundRectHelper;
import com.baidu.VtipsPopupWindowColors;
import com.torviria.core.utils.VThemeIconUtils;

/**
 * Holds the shared style state that updateRadius and the color callback in setFollowSystemColor
 * read. Most setters only store a value, so a change appears on screen only at the next
 * setFollowSystemColor or setFollowSystemRadius call.
 */
public class VTipsContainer extends RelativeLayout {
    /**
     * Set by initViews during construction. updateRadius, drawArrow and the outline provider use
     * it without a null check.
     */
    public VTipsLayout tipsLayout = null;
    public Context context;
    public RelativeLayout tipsContent = null;
    /**
     * Supplies the buttons, tip text and image view that get colored. It may be null, and every
     * use checks it and each child it returns.
     */
    public ItemViewHolder3 viewWrap;
    /**
     * Last radius chosen by updateRadius, in pixels. It stays 0 until updateRadius has run once.
     */
    public int radius;
    /**
     * Remembered so onConfigurationChanged can reapply color with the same choice.
     */
    public boolean followSystemColor = true;
    /**
     * Remembered so onConfigurationChanged can reapply the radius with the same choice.
     */
    public boolean followSystemRadius = true;
    /**
     * The color callbacks branch on 0 and 1. The default -1 gives a fixed 5dp radius, and some
     * callback paths treat it as the no-icon style.
     */
    public int tipType = -1;
    /**
     * In this and the next two fields, 0 means no custom color is set, and the callbacks fall back
     * to a default color.
     */
    public int textBtnColor = 0;
    public int backgroundColor = 0;
    public int tipTextColor = 0;
    /**
     * When non-null, it replaces the image in the holder's image view in the dynamic and default
     * color paths.
     */
    public Drawable closeImageDrawable = null;
    /**
     * Upper bound on the system fillet level in getSystemRadius. It is also passed on when the
     * radius is chosen for version 15 and above.
     */
    public int maxFilletLevel = 2;
    /**
     * -1 means unset. Any other value, including 0, overrides every other radius rule in
     * updateRadius.
     */
    public int customRadius = -1;


    /**
     * Only stores the value. It is applied at the next updateRadius, for example through
     * setFollowSystemRadius or a configuration change.
     */
    public void setCustomRadius(int customRadius) {
        this.customRadius = customRadius;

    }

    /**
     * Returns the cached pixel radius, not customRadius. It stays 0 until updateRadius runs.
     */
    public int getRadius() {
        return radius;
    }

    public VTipsContainer(Context context) {
        this(context, (AttributeSet) null);
    }

    public VTipsContainer(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * The context must be stored before initViews, because inflation reads it.
     */
    public VTipsContainer(Context context, AttributeSet attr, int def) {
        super(context, attr, def);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this container.
     * Both findViewById lookups therefore search this view's own tree.
     */
    public final void initViews() {
        LayoutInflater.from(context).inflate(LayoutResourceIds.torviria_tipspopupwindow_layout_rom13_5, this);
        tipsLayout = findViewById(TipViewIds.tips_root);
        tipsContent = findViewById(TipViewIds.tips_content);
    }

    /**
     * setVerticalScrollbarThumbDrawable exists only from API 29 (Q), so older devices skip the
     * call. A null view is ignored.
     */
    private void setVerticalScrollBarThumbDrawable(View view) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Starts from the newer thumb drawable and switches to the older one when
            // isAboveVersion13 reports false.
            int thumbDrawableId = DrawableRes6.torviria_vtipspopupwindow_scroller_bar_vertical_rom13_0;
            if (!VRomVersion.isAboveVersion13(context)) {
                thumbDrawableId = DrawableRes6.torviria_vtipspopupwindow_scroller_bar_vertical_vos6_0;
            }
            view.setVerticalScrollbarThumbDrawable(context.getDrawable(thumbDrawableId));
        }
    }

    public VTipsLayout getVTips() {
        return tipsLayout;
    }

    public RelativeLayout getVTipsContent() {
        return tipsContent;
    }

    /**
     * Radius rules, checked in order: a custom radius wins. Otherwise a tip type of -1 gives 5dp.
     * Older versions give 12dp: below 14 on the domestic build, below 7 overseas. From version 15
     * up the themed value is used. Between those, the value depends on followSystemRadius. For
     * example, with customRadius -1, tipType 0, a domestic build at 13.5, the result is 12dp.
     */
    public final void updateRadius() {
        if (customRadius != -1) {
            radius = customRadius;
        } else {
            if (tipType == -1) {
                radius = TipsPopupWindow.dpToPx(context, 5f);
            } else if ((!ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(context) < 14f) || (ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(context) < 7f)) {
                radius = TipsPopupWindow.dpToPx(context, 12f);
            } else {
                if (VRomVersion.isAboveVersion15(context)) {
                    radius = VThemeIconUtils.a(context, 100, followSystemRadius, maxFilletLevel);
                } else {
                    // Without system following, the fixed 12dp keeps the older look. With it,
                    // getSystemRadius maps the system fillet level to a size.
                    if (followSystemRadius) {
                        radius = getSystemRadius();
                    } else {
                        radius = TipsPopupWindow.dpToPx(context, 12f);
                    }
                }
            }
        }
        // The layout gets the radius before any outline is installed, so its drawing and the
        // parent's clip use the same value.
        tipsLayout.setRadius(radius);
        // getParent is read at this moment, so the outline is installed only if the container
        // already has a parent. The cast requires that parent to be a View.
        if (isAndroid14OrLater()) {
            View itemTips = (View) getParent();
            if (itemTips != null) {
                itemTips.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        PointF point = tipsLayout.getArrowTopPoint();
                        Path viewPath = new Path();
                        Path arrowPath = new Path();
                        switch (tipsLayout.getArrowGravity()) {
                            // All three top gravities shift the body's top edge down by the arrow
                            // height. Any gravity not listed leaves both paths empty.
                            case Gravity.TOP:
                            case Gravity.TOP | Gravity.RIGHT:
                            case Gravity.TOP | Gravity.LEFT:
                                viewPath.set(G2RoundRectHelper.createG2RoundRectPath(0, tipsLayout.getArrowHeight(), view.getWidth(), view.getHeight(), radius));
                                drawArrow(arrowPath, point, view);
                                break;
                            // For bottom arrows the body keeps its top edge and its bottom edge
                            // moves up by the arrow height.
                            case Gravity.BOTTOM:
                            case Gravity.BOTTOM | Gravity.LEFT:
                            case Gravity.BOTTOM | Gravity.RIGHT:
                                viewPath.set(G2RoundRectHelper.createG2RoundRectPath(0, 0, view.getWidth(), view.getHeight() - tipsLayout.getArrowHeight(), radius));
                                drawArrow(arrowPath, point, view);
                                break;
                            // A plain left arrow moves the body's left edge right by the arrow
                            // height. A combination such as LEFT with TOP is caught by the top
                            // cases above.
                            case Gravity.LEFT:
                                viewPath.set(G2RoundRectHelper.createG2RoundRectPath(tipsLayout.getArrowHeight(), 0, view.getWidth(), view.getHeight(), radius));
                                drawArrow(arrowPath, point, view);
                                break;
                            case Gravity.RIGHT:
                                viewPath.set(G2RoundRectHelper.createG2RoundRectPath(0, 0, view.getWidth() - tipsLayout.getArrowHeight(), view.getHeight(), radius));
                                drawArrow(arrowPath, point, view);
                                break;
                        }
                        // Closing the arrow contour is needed before the union so it counts as a
                        // filled area.
                        arrowPath.close();
                        // The union yields one continuous shape, so the clip follows both the
                        // rounded body and the arrow.
                        viewPath.op(arrowPath, Path.Op.UNION);
                        // Outline.setPath exists from API 30. Here the check always passes,
                        // because this provider is installed only on API 34 and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            outline.setPath(viewPath);
                        }
                    }
                });
                // Without this the outline would only affect shadows. With it, the parent's
                // drawing is cut to the rounded body and arrow.
                itemTips.setClipToOutline(true);
            }
        }
    }

    /**
     * Only stores the value. updateRadius and the color callbacks read it later, so set it before
     * calling those methods.
     */
    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setTextBtnColor(int textBtnColor) {
        this.textBtnColor = textBtnColor;
    }

    /**
     * Does not call the View implementation, so this container's own background stays unchanged.
     * The value is only used as a custom background for tip type 0.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTipTextColor(int tipTextColor) {
        this.tipTextColor = tipTextColor;
    }

    public void setCloseImageDrawable(Drawable closeImageDrawable) {
        this.closeImageDrawable = closeImageDrawable;
    }

    /**
     * The holder must be set before setFollowSystemColor, or the buttons, text and icon are
     * skipped.
     */
    public void setViewWrap(ItemViewHolder3 viewWrap) {
        this.viewWrap = viewWrap;
    }

    /**
     * Takes effect at the next updateRadius.
     */
    public void setMaxFilletLevel(int maxFilletLevel) {
        this.maxFilletLevel = maxFilletLevel;
    }

    /**
     * Stores the flag, then passes it with a callback to VThemeIconUtils.a. The callback's five
     * methods are where the stored colors and the view holder reach the views. Each method
     * branches on tipType, so the fields must be set before this call.
     */
    public void setFollowSystemColor(boolean followSystemColor) {
        this.followSystemColor = followSystemColor;
        VThemeIconUtils.a(context, this.followSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorRom13AndLess(float systemColor) {
                if (tipType == 0) {
                    if (backgroundColor != 0) {
                        tipsLayout.setBackgroundColor(backgroundColor);
                        tipsLayout.setStrokeColor(backgroundColor);
                    } else {
                        tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_background_color_rom14_0));
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                    }

                    if (textBtnColor != 0) {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(textBtnColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(textBtnColor);
                    } else {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_btn_color_rom14_0));
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_btn_color_rom14_0));
                        // For example, when systemColor is 12.5 the resource button color stays.
                        // When it is 13 or more, n() returns true and j() is not -1, j()'s value
                        // replaces it.
                        if (systemColor >= 13.0f) {
                            boolean result = VThemeIconUtils.n();
                            int processColor = VThemeIconUtils.j();
                            if (result) {
                                if (processColor != -1) {
                                    if (viewWrap != null && viewWrap.getFirstButton() != null)
                                        viewWrap.getFirstButton().setTextColor(processColor);
                                    if (viewWrap != null && viewWrap.getSecondButton() != null)
                                        viewWrap.getSecondButton().setTextColor(processColor);
                                }
                            }
                        }
                    }
                } else if (tipType == 1) {
                    tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                    // From API 34 the stroke and the parent are painted with the tool background
                    // too. The parent is clipped to the arrow outline there, so its fill shows as
                    // part of the tip.
                    if (isAndroid14OrLater()) {
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        View itemContainer = (View) getParent();
                        if (itemContainer != null) {
                            itemContainer.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        }
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null)
                        viewWrap.getTipsText().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_text_color_rom14_0));

                    if (viewWrap != null && viewWrap.getImageView() != null) {
                        // The icon is chosen by tip type.
                        TipsPopupIcons.setPopupIcon(context, viewWrap.getImageView(), tipType);
                    }

                }
            }

            @Override
            public void setSystemColorByDayModeRom14(int[] processColor) {
                int dayModeForeColor = processColor[6];
                int mFollowSystemAccentColor = processColor[2];
                if (tipType == 0) {
                    if (tipsLayout != null) {
                        if (backgroundColor != 0) {
                            tipsLayout.setBackgroundColor(backgroundColor);
                            tipsLayout.setStrokeColor(backgroundColor);
                        } else {
                            tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_background_color_rom14_0));
                            tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                        }
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                    }
                    if (viewWrap != null && viewWrap.getFirstButton() != null)
                        viewWrap.getFirstButton().setTextColor(VThemeIconUtils.g(mFollowSystemAccentColor));
                    if (viewWrap != null && viewWrap.getSecondButton() != null)
                        viewWrap.getSecondButton().setTextColor(VThemeIconUtils.g(mFollowSystemAccentColor));
                } else if (tipType == 1) {
                    // Tool tips ignore the array and use only fixed tool resources, the same as
                    // the other callback paths.
                    tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                    if (isAndroid14OrLater()) {
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        View itemContainer = (View) getParent();
                        if (itemContainer != null) {
                            itemContainer.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        }
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null)
                        viewWrap.getTipsText().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_text_color_rom14_0));
                    if (viewWrap != null && viewWrap.getImageView() != null) {
                        TipsPopupIcons.setPopupIcon(context, viewWrap.getImageView(), tipType);
                    }

                }
            }

            @Override
            public void setSystemColorNightModeRom14(int[] processColor) {
                int nightModeBackGround = processColor[6];
                int mFollowSystemAccentColor = processColor[2];
                int nightForeColor = processColor[1];
                if (tipType == 0) {
                    if (tipsLayout != null) {
                        if (backgroundColor != 0) {
                            tipsLayout.setBackgroundColor(backgroundColor);
                            tipsLayout.setStrokeColor(backgroundColor);
                        } else {
                            tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_background_color_rom14_0));
                            tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                        }
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                    }
                    if (viewWrap != null && viewWrap.getFirstButton() != null)
                        viewWrap.getFirstButton().setTextColor(VThemeIconUtils.g(mFollowSystemAccentColor));
                    if (viewWrap != null && viewWrap.getSecondButton() != null)
                        viewWrap.getSecondButton().setTextColor(VThemeIconUtils.g(mFollowSystemAccentColor));

                } else if (tipType == 1) {
                    tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                    if (isAndroid14OrLater()) {
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        View itemContainer = (View) getParent();
                        if (itemContainer != null) {
                            itemContainer.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        }
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null)
                        viewWrap.getTipsText().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_text_color_rom14_0));
                    if (viewWrap != null && viewWrap.getImageView() != null) {
                        TipsPopupIcons.setPopupIcon(context, viewWrap.getImageView(), tipType);
                    }

                }

            }

            @Override
            public void setMyDynamicColor() {
                TorviRiaLog.logDebug("VTipsContainer", "setMyDynamicColor");
                if (tipType == 0) {
                    // The three defaults are computed up front, whether or not custom colors will
                    // replace them.
                    int defaultHelpBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.z);
                    int defaultHelpTitleColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.H);
                    int defaultHelpButtonColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);

                    if (backgroundColor != 0) {
                        tipsLayout.setBackgroundColor(backgroundColor);
                        tipsLayout.setStrokeColor(backgroundColor);
                    } else {
                        tipsLayout.setBackgroundColor(defaultHelpBackgroundColor);
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                    }

                    if (textBtnColor != 0) {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(textBtnColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(textBtnColor);
                    } else {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(defaultHelpButtonColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(defaultHelpButtonColor);
                    }

                    if (tipTextColor != 0) {
                        if (viewWrap != null && viewWrap.getTipsText() != null)
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                    } else {
                        if (viewWrap != null && viewWrap.getTipsText() != null)
                            viewWrap.getTipsText().setTextColor(defaultHelpTitleColor);
                    }
                    if (closeImageDrawable != null) {
                        if (viewWrap != null && viewWrap.getImageView() != null)
                            viewWrap.getImageView().setImageDrawable(closeImageDrawable);
                    }
                } else if (tipType == 1) {
                    // Unlike the system-color paths, the tool text here honors a custom
                    // tipTextColor before the resource default.
                    tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                    if (isAndroid14OrLater()) {
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        View itemContainer = (View) getParent();
                        if (itemContainer != null) {
                            itemContainer.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        }
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null) {
                        if (tipTextColor != 0) {
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                        } else {
                            viewWrap.getTipsText().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_text_color_rom14_0));
                        }
                    }
                } else {
                    int defaultNoIconBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
                    if (tipsLayout != null) {
                        tipsLayout.setBackgroundColor(defaultNoIconBackgroundColor);
                        tipsLayout.setStrokeColor(defaultNoIconBackgroundColor);
                    }
                }
            }

            @Override
            public void setMyDynamicColorNightMode() {
                VThemeIconUtils.ISystemColorRom14.super.setMyDynamicColorNightMode();
                TorviRiaLog.logDebug("VTipsContainer", "setMyDynamicColor");
                if (tipType == 0) {
                    int defaultHelpBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.A);
                    int defaultHelpTitleColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.H);
                    int defaultHelpButtonColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);


                    if (backgroundColor != 0) {
                        tipsLayout.setBackgroundColor(backgroundColor);
                        tipsLayout.setStrokeColor(backgroundColor);
                    } else {
                        // For type 0 the fallback fill is the help background resource.
                        tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_background_color_rom14_0));
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                    }

                    if (textBtnColor != 0) {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(textBtnColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(textBtnColor);
                    } else {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(defaultHelpButtonColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(defaultHelpButtonColor);
                    }

                    if (tipTextColor != 0) {
                        if (viewWrap != null && viewWrap.getTipsText() != null)
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                    } else {
                        if (viewWrap != null && viewWrap.getTipsText() != null)
                            viewWrap.getTipsText().setTextColor(defaultHelpTitleColor);
                    }
                    if (closeImageDrawable != null) {
                        if (viewWrap != null && viewWrap.getImageView() != null)
                            viewWrap.getImageView().setImageDrawable(closeImageDrawable);
                    }
                } else if (tipType == 1) {
                    tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                    if (isAndroid14OrLater()) {
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        View itemContainer = (View) getParent();
                        if (itemContainer != null) {
                            itemContainer.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        }
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null) {
                        if (tipTextColor != 0) {
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                        } else {
                            viewWrap.getTipsText().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_text_color_rom14_0));
                        }
                    }
                }
                // A separate check after the chain, so only -1 reaches it. It sets background,
                // stroke and a title color from VThemeIconUtils.a, and a custom tipTextColor still
                // wins.
                if (tipType == -1) {
                    int defaultNoIconBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);
                    int defaultNoIconTitleColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.A);
                    if (tipsLayout != null) {
                        tipsLayout.setBackgroundColor(defaultNoIconBackgroundColor);
                        tipsLayout.setStrokeColor(defaultNoIconBackgroundColor);
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null) {
                        if (tipTextColor != 0) {
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                        } else {
                            viewWrap.getTipsText().setTextColor(defaultNoIconTitleColor);
                        }
                    }
                }
            }

            @Override
            public void setViewDefaultColor() {

                if (tipType == 0) {
                    if (backgroundColor != 0) {
                        tipsLayout.setBackgroundColor(backgroundColor);
                        tipsLayout.setStrokeColor(backgroundColor);
                    } else {
                        tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_background_color_rom14_0));
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_help_stroke_color_rom_14_0));
                    }

                    if (textBtnColor != 0) {
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(textBtnColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(textBtnColor);
                    } else {
                        int finalTextBtnColor = getDefaultBtnColor();
                        if (viewWrap != null && viewWrap.getFirstButton() != null)
                            viewWrap.getFirstButton().setTextColor(finalTextBtnColor);
                        if (viewWrap != null && viewWrap.getSecondButton() != null)
                            viewWrap.getSecondButton().setTextColor(finalTextBtnColor);
                    }
                    if (tipTextColor != 0) {
                        if (viewWrap != null && viewWrap.getTipsText() != null)
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                    }

                    if (closeImageDrawable != null) {
                        if (viewWrap != null && viewWrap.getImageView() != null)
                            viewWrap.getImageView().setImageDrawable(closeImageDrawable);
                    }

                } else if (tipType == 1) {
                    tipsLayout.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                    if (isAndroid14OrLater()) {
                        tipsLayout.setStrokeColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        View itemContainer = (View) getParent();
                        if (itemContainer != null) {
                            itemContainer.setBackgroundColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_background_color_rom14_0));
                        }
                    }
                    // The outer check on the image view makes the inner repeat always pass, so
                    // closeImageDrawable alone decides between the custom drawable and the type
                    // icon.
                    if (viewWrap != null && viewWrap.getImageView() != null) {
                        if (closeImageDrawable != null) {
                            if (viewWrap != null && viewWrap.getImageView() != null)
                                viewWrap.getImageView().setImageDrawable(closeImageDrawable);
                        } else {
                            TipsPopupIcons.setPopupIcon(context, viewWrap.getImageView(), tipType);
                        }
                    }
                    if (viewWrap != null && viewWrap.getTipsText() != null) {
                        if (tipTextColor != 0) {
                            viewWrap.getTipsText().setTextColor(tipTextColor);
                        } else {
                            viewWrap.getTipsText().setTextColor(context.getResources().getColor(VtipsPopupWindowColors.torviria_vtipspopupwindow_tool_text_color_rom14_0));
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts from the version 14 help button color. Version 16 and above switch to the version 15
     * color. An overseas build below merged version 7 switches to the vos6 color. For example,
     * overseas at 6.5 gives the vos6 color, and overseas at 7.2 keeps the default.
     */
    private int getDefaultBtnColor() {
        int resId = VtipsPopupWindowColors.torviria_vtipspopupwindow_help_btn_color_rom14_0;
        if (VRomVersion.isAboveVersion16(context)) {
            resId = VtipsPopupWindowColors.torviria_vtipspopupwindow_help_btn_color_rom15_0;
        } else if (ReflectionUtils.isOverSeas()) {
            if (VRomVersion.getMergedRomVersion(context) < 7f) {
                resId = VtipsPopupWindowColors.torviria_vtipspopupwindow_help_btn_color_vos6_0;
            }
        }
        // The chosen resource id is resolved to an actual color value against this context.
        int defaultBtnColor = ResourceUtils.getColor(context, resId);
        return defaultBtnColor;
    }


    /**
     * The system fillet level is capped from above only, at maxFilletLevel. Levels 0 to 3 map to
     * 4, 12, 17 and 24dp. Any other level, such as a negative one, gives 12dp. For example, level
     * 3 with the default cap of 2 becomes level 2, which gives 17dp.
     */
    private int getSystemRadius() {
        int radius;
        int realRadiusLevel = VThemeIconUtils.i();
        if (realRadiusLevel > maxFilletLevel) {
            realRadiusLevel = maxFilletLevel;
        }
        switch (realRadiusLevel) {
            case 0:
                radius = TipsPopupWindow.dpToPx(context, 4f);
                break;
            case 1:
                radius = TipsPopupWindow.dpToPx(context, 12f);
                break;
            case 2:
                radius = TipsPopupWindow.dpToPx(context, 17f);
                break;
            case 3:
                radius = TipsPopupWindow.dpToPx(context, 24f);
                break;
            default:
                radius = TipsPopupWindow.dpToPx(context, 12f);
                break;
        }
        return radius;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFollowSystemRadius(followSystemRadius);
        setFollowSystemColor(followSystemColor);
    }

    /**
     * Recomputes the radius right away, so this also applies any customRadius, tipType or
     * maxFilletLevel stored earlier.
     */
    public void setFollowSystemRadius(boolean followSystemRadius) {
        this.followSystemRadius = followSystemRadius;
        updateRadius();
    }

    // Adds the arrow outline, with a rounded tip, pointing in the direction of the arrow gravity.
    public final void drawArrow(Path path, PointF topPoint, View parent) {
        // The tip is rounded by an arc 3 units deep. Path units are pixels, so this depth does not
        // scale with density.
        float arcHeight = 3.f;
        // arcAngle is half the arrow's tip angle, atan((width / 2) / height). For example, width
        // 20 and height 10 give atan(1), which is 45 degrees.
        double arcAngle = Math.toDegrees(Math.atan(tipsLayout.getArrowWidth() / 2.0f / tipsLayout.getArrowHeight()));
        double arcRadian = Math.toRadians(arcAngle);
        // With a 45 degree half angle, arcRadius = 3 / sin 45 ≈ 4.243, and arcPoint = 3 - (4.243 -
        // 3.0) ≈ 1.757. arcPoint is the offset of the arc's bounding box from the tip along the
        // arrow's axis.
        double arcRadius = arcHeight / Math.sin(arcRadian);
        double arcPoint = arcHeight - (arcRadius - arcRadius * Math.cos(arcRadian));
        // The gravity is tested bit by bit, with TOP before BOTTOM. So TOP with LEFT takes this
        // branch, and only a gravity without TOP or BOTTOM bits reaches the LEFT and RIGHT tests.
        if ((tipsLayout.getArrowGravity() & Gravity.TOP) == Gravity.TOP) {
            // The top arrow starts at the left base corner at y = arrowHeight, where the body's
            // top edge begins in the outline.
            path.moveTo(topPoint.x - tipsLayout.getArrowWidth() / 2.0f, tipsLayout.getArrowHeight());
            path.lineTo(topPoint.x - arcHeight, topPoint.y + arcHeight);
            // The arc is centered above the tip and starts at 270 minus arcAngle. It sweeps twice
            // arcAngle, so for 45 degrees it runs from 225 to 315 degrees across the tip.
            path.arcTo((float) (topPoint.x - arcRadius), (float) (arcPoint), (float) (topPoint.x + arcRadius), (float) (arcPoint + arcRadius * 2), (float) (270 - arcAngle), (float) (2 * arcAngle), false);
            path.lineTo(topPoint.x + arcHeight, topPoint.y + arcHeight);
            path.lineTo(topPoint.x + tipsLayout.getArrowWidth() / 2.0f, tipsLayout.getArrowHeight());
        } else if ((tipsLayout.getArrowGravity() & Gravity.BOTTOM) == Gravity.BOTTOM) {
            // Bottom arrows mirror the top case, measuring the base and the arc upward from
            // topPoint.y, with the arc centered on 90 degrees.
            path.moveTo(topPoint.x - tipsLayout.getArrowWidth() / 2.0f, topPoint.y - tipsLayout.getArrowHeight());
            path.lineTo(topPoint.x - arcHeight, topPoint.y - arcHeight);
            path.arcTo((float) (topPoint.x - arcRadius), (float) (topPoint.y - arcPoint - arcRadius * 2), (float) (topPoint.x + arcRadius), (float) (topPoint.y - arcPoint), (float) (90 - arcAngle), (float) (2 * arcAngle), false);
            path.lineTo(topPoint.x + arcHeight, topPoint.y - arcHeight);
            path.lineTo(topPoint.x + tipsLayout.getArrowWidth() / 2.0f, topPoint.y - tipsLayout.getArrowHeight());
        } else if ((tipsLayout.getArrowGravity() & Gravity.LEFT) == Gravity.LEFT) {
            // Left arrows start at x = arrowHeight, the body's left edge in the outline. The arc
            // is centered on 180 degrees.
            path.moveTo(tipsLayout.getArrowHeight(), (float) (topPoint.y - tipsLayout.getArrowWidth() / 2.0f));
            path.lineTo(topPoint.x + arcHeight, topPoint.y - arcHeight);
            path.arcTo((float) (topPoint.x + arcPoint), (float) (topPoint.y - arcRadius), (float) (topPoint.x + arcPoint + arcRadius * 2), (float) (topPoint.y + arcRadius), (float) (180 - arcAngle), (float) (2 * arcAngle), false);
            path.lineTo(topPoint.x + arcHeight, topPoint.y + arcHeight);
            path.lineTo(tipsLayout.getArrowHeight(), (float) (topPoint.y + tipsLayout.getArrowWidth() / 2.0f));
        } else if ((tipsLayout.getArrowGravity() & Gravity.RIGHT) == Gravity.RIGHT) {
            // Right arrows start at the parent's width minus arrowHeight, matching the body's
            // right edge. The arc is centered on 0 degrees.
            path.moveTo(parent.getWidth() - tipsLayout.getArrowHeight(), (float) (topPoint.y - tipsLayout.getArrowWidth() / 2.0f));
            path.lineTo(topPoint.x - arcHeight, topPoint.y - arcHeight);
            path.arcTo((float) (topPoint.x - arcPoint - arcRadius * 2), (float) (topPoint.y - arcRadius), (float) (topPoint.x - arcPoint), (float) (topPoint.y + arcRadius), (float) -arcAngle, (float) (2 * arcAngle), false);
            path.lineTo(topPoint.x - arcHeight, topPoint.y + arcHeight);
            path.lineTo(parent.getWidth() - tipsLayout.getArrowHeight(), topPoint.y + tipsLayout.getArrowWidth() / 2.0f);
        }
    }

    /**
     * UPSIDE_DOWN_CAKE is API 34. This check decides whether the parent view receives the outline
     * clip and the tool background color.
     */
    public final boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

}
