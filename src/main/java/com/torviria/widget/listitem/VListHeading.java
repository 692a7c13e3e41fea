/*
 * Lays out a list heading row made of a title, an optional summary, a trailing arrow, an optional
 * loading indicator and at most one trailing widget (a blue arrow, an up arrow, a down arrow or a
 * text button). Most public and layout methods first check isDomesticStyle; when it is false, the
 * constructor builds a ToolbarWidgetView and those methods forward to it instead. Otherwise child
 * views are created lazily, sized in onMeasure, which splits the free width between title and
 * summary text, and placed in onLayout from the trailing edge inward. Colors are refreshed by
 * updateColor when the view becomes visible, and by onConfigurationChanged when needsRefresh is
 * set.
 */
package com.torviria.widget.listitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.VivoTextWeightUtils;
import com.baidu.FontSymbolHelper;
import com.baidu.ViewUtils;
import com.baidu.TorviRiaListItemColors;
import com.baidu.TorviRiaListItemDimens;
import com.baidu.DrawableRes6;
import com.baidu.ColorResolver;
import com.baidu.WidgetIds;
import com.baidu.HighTextManager;
import com.baidu.LogUtils;
import com.baidu.TorviRiaLog;
import com.baidu.VListAttrs;
import com.baidu.TorviRiaHelper;
import com.baidu.AppConfig3;
import com.baidu.ToolbarWidgetView;
import com.baidu.VersionUtil;
import com.baidu.ViewIdUtil;
import com.baidu.DeviceInfo;
import com.baidu.SvgColorUtil;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

import java.util.HashMap;

/**
 * Child views live in inherited fields (titleView, summaryView, arrowView, loadingView,
 * customWidget) and are attached with addView. The fields declared below hold heading-specific
 * sizes, vertical offsets, and the widget views built by createWidgetView.
 */
public class VListHeading extends VListBase {

    /**
     * Vertical offset for the arrow, read in initView and passed to layoutViewVertically; it stays
     * 0 until initView runs.
     */
    public int arrowPaddingTop;
    // 蓝色箭头图标
    public ImageView blueArrowView;
    /**
     * Drawable resource of the blue arrow, kept so onConfigurationChanged can reload the image
     * from it.
     */
    public int blueArrowResId;
    // 蓝色箭头顶部偏移
    public int blueArrowPaddingTop;
    /**
     * Vertical offset for the loading indicator, read in initView.
     */
    public int loadingPaddingTop;
    // 标题顶部偏移
    public int titlePaddingTop;

    /**
     * Button created for widget type 19; setTextWidgetStr and setTextWidgetColor address
     * customWidget, not this field.
     */
    public View textWidgetView;
    /**
     * Kept so onConfigurationChanged can reload and retint the up arrow without going through
     * createWidgetView again.
     */
    public int upArrowResId;
    /**
     * Chosen in createWidgetView: the OS7 resource when DeviceInfo.isOs7 is true, the default one
     * otherwise.
     */
    public int downArrowResId;

    // headingType
    public int headWidgetType;

    /**
     * When true, setWidgetType and updateColor treat the row as a content heading, whatever its
     * widget type is.
     */
    public boolean isContentHeading = false;
    /**
     * Row minimum height from the pad or phone dimension; it is also the height of every arrow
     * widget, so each arrow spans the row.
     */
    public int minItemHeight;
    /**
     * Width given to every arrow widget; ScaleType.CENTER centers the image inside it.
     */
    public int arrowSize;
    /**
     * The loading indicator is added as a square of this size.
     */
    public int loadingSize;
    public ImageView upArrowView;
    public ImageView downArrowView;
    /**
     * Cached result of DeviceInfo.isOs7, read when choosing the down arrow color.
     */
    public boolean isOs7Style = false;
    /**
     * Starting cap on the summary width; onMeasure replaces it on every measure pass.
     */
    public int summaryMaxWidth;
    /**
     * Reused map from vector path name to color; it is cleared before each fill, so it carries one
     * entry at a time.
     */
    public HashMap<String, Integer> colorMap = new HashMap<>();
    /**
     * Color used by the default-color callback of updateColor. It starts as the theme main color
     * and is replaced by setArrowBlueWidgetColor.
     */
    public ColorStateList arrowBlueColor;

    /**
     * Both min-height paddings are added to the title, summary and widget heights when onMeasure
     * derives the row's minimum height.
     */
    public int minHeightPaddingBottom;
    public int minHeightPaddingTop;

    /**
     * Each shorter constructor chains to the four-argument one, supplying null attributes and zero
     * style values.
     */
    public VListHeading(Context context) {
        this(context, null);
    }

    public VListHeading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VListHeading(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VListHeading(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // When isDomesticStyle is false, a ToolbarWidgetView is built and stored as
        // widgetDelegate. The constructor then returns before reading any dimension or attribute,
        // so minItemHeight, arrowSize and the other sizes stay 0.
        if (!isDomesticStyle(context)) {
            toolbarWidgetView = new ToolbarWidgetView(context, attrs, defStyleAttr, defStyleRes, this);
            widgetDelegate = toolbarWidgetView;
            return;
        }

        isOs7Style = DeviceInfo.isOs7(this.context);
        // Pad devices use their own minimum height resource. The value becomes the view's minimum
        // height here and is reused as the height of the arrow widgets.
        minItemHeight = ViewIdUtil.getDimensionPixelSize2(this.context, VListBase.isPadDevice ? TorviRiaListItemDimens.torviria_vlistitem_heading_min_height_pad_rom13_5 : TorviRiaListItemDimens.torviria_vlistitem_heading_min_height_rom13_5);
        arrowSize = ViewIdUtil.getDimensionPixelSize2(this.context, TorviRiaListItemDimens.torviria_vlistitem_heading_arrow_size_rom13_5);
        loadingSize = ViewIdUtil.getDimensionPixelSize2(this.context, TorviRiaListItemDimens.torviria_vlistitem_heading_loading_size_rom13_5);
        summaryMaxWidth = ViewIdUtil.getDimensionPixelSize2(this.context, TorviRiaListItemDimens.torviria_vlistitem_heading_summary_max_width_rom13_5);
        minHeightPaddingTop = ViewIdUtil.getDimensionPixelSize2(this.context, TorviRiaListItemDimens.torviria_vlistitem_heading_min_height_padding_top_rom13_5);
        minHeightPaddingBottom = ViewIdUtil.getDimensionPixelSize2(this.context, TorviRiaListItemDimens.torviria_vlistitem_heading_min_height_padding_bottom_rom13_5);
        setMinimumHeight(minItemHeight);
        // Zero is passed as the default style resource, so values come only from the explicit
        // attributes and defStyleAttr.
        TypedArray a = context.obtainStyledAttributes(attrs, VListAttrs.VListHeading, defStyleAttr, 0);
        // isFastDraw and isAutoRefreshEnabled are read before any drawable is built, because
        // addArrowView and createWidgetView pass both to FontSymbolHelper.createDrawable.
        if (a.hasValue(VListAttrs.VListHeading_isFastDraw)) {
            isFastDraw = a.getBoolean(VListAttrs.VListHeading_isFastDraw, false);
        }
        if (a.hasValue(VListAttrs.VListHeading_isAutoRefreshEnabled)) {
            isAutoRefreshEnabled = a.getBoolean(VListAttrs.VListHeading_isAutoRefreshEnabled, false);
        }
        // The arrow is created in every domestic instance and starts GONE. Only a later visibility
        // change makes it take part in measure and layout.
        addArrowView();
        //title
        if (a.hasValue(VListAttrs.VListHeading_title)) {
            setTitle(a.getString(VListAttrs.VListHeading_title));
        }
        //loading
        if (a.hasValue(VListAttrs.VListHeading_showLoading)) {
            // Passing false does not create the loading view; passing true creates it and shows
            // it.
            setLoadingVisible(a.getBoolean(VListAttrs.VListHeading_showLoading, false));
        }
        //汽泡内容
        if (a.hasValue(VListAttrs.VListHeading_summary)) {
            setSummary(a.getString(VListAttrs.VListHeading_summary));
        }
        //headingType 类型
        if (a.hasValue(VListAttrs.VListHeading_headWidgetType)) {
            // A view returned by createWidgetView is registered as type 4 with that view. Type 4
            // without a built view needs widgetLayout and is skipped when that attribute is
            // missing. Any other type goes to setWidgetType(int), which calls createWidgetView a
            // second time with no TypedArray.
            int headWidgetType = a.getInt(VListAttrs.VListHeading_headWidgetType, 1);
            View widget = createWidgetView(headWidgetType, a);
            if (widget != null) {
                setWidgetType(4, widget);
            } else if (headWidgetType == 4) {
                if (a.hasValue(VListAttrs.VListHeading_widgetLayout)) {
                    setWidgetType(headWidgetType, a.getResourceId(VListAttrs.VListHeading_widgetLayout, 0));
                }
            } else {
                setWidgetType(headWidgetType);
            }
        }
        //是否使用 内容标题
        if (a.hasValue(VListAttrs.VListHeading_isContentHeading)) {
            // This flag is read after the widget type is applied, so the setWidgetType(int) call
            // above still saw its default false.
            isContentHeading = a.getBoolean(VListAttrs.VListHeading_isContentHeading, false);
        }

        //箭头蓝色默认值
        arrowBlueColor = ColorStateList.valueOf(VThemeIconUtils.getThemeMainColor(this.context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // View.setAccessibilityHeading exists only from API 28, hence the version check.
            setAccessibilityHeading(true);
        }
        // Recycling comes last because createWidgetView reads the button text from this same
        // TypedArray.
        a.recycle();
    }

    /**
     * Builds the view for widget types 16 to 19 and returns null for any other type, yet records
     * the type in headWidgetType in every case; layoutWidgetView later picks its offsets from that
     * field. The returned view is not added to this view group here; the caller registers it
     * through setWidgetType. The TypedArray may be null, and then a button gets no label.
     */
    public final View createWidgetView(int headWidgetType, TypedArray a) {
        if (!isDomesticStyle(context)) {
            return toolbarWidgetView.createWidget(headWidgetType, a);
        }
        // One LayoutParams object serves whichever case runs: arrow cases overwrite its height and
        // width, while the button keeps the default size.
        ViewGroup.LayoutParams lp = generateDefaultLayoutParams();
        View view = null;
        this.headWidgetType = headWidgetType;
        switch (headWidgetType) {
            case 16://蓝箭头
                blueArrowView = new ImageView(context);
                blueArrowResId = DrawableRes6.torviria_vlistitem_icon_arrow_right_blue_normal_rom13_5;
                Drawable blueArrowDrawable = ViewIdUtil.getDrawable(context, blueArrowResId);
                // Flat style shows the raw drawable. Otherwise FontSymbolHelper builds a symbol
                // drawable with the raw one as its default, and the token string is applied to
                // that symbol drawable afterwards.
                if (isFlatStyle) {
                    blueArrowView.setImageDrawable(blueArrowDrawable);
                } else {
                    //symbol
                    FontSymbolHelper fontSymbolHelper = FontSymbolHelper.getInstance();
                    FontSymbolHelper.FontSymbolBuilder builder = new FontSymbolHelper.FontSymbolBuilder();
                    builder.setRenderType(1048887);
                    builder.setSymbolType(SymbolType.VLISTHEADING_ICON);
                    builder.setColorType(ColorType.ICON_G2);
                    builder.setAutoMirror(true);
                    builder.setDefaultDrawable(blueArrowDrawable);
                    Drawable symbolDrawable = (Drawable) fontSymbolHelper.createDrawable(context,builder,isFastDraw,isAutoRefreshEnabled);
                    FontSymbolHelper.getInstance().applySymbolParamsByToken(symbolDrawable, "palette/systemBlue#100%_default#100%_systemBlue#10%");
                    blueArrowView.setImageDrawable(symbolDrawable);
                }

                // The blue arrow is the only arrow given touch feedback through
                // ViewUtils.enableTouchFeedback.
                blueArrowView.setClickable(true);
                ViewUtils.enableTouchFeedback(blueArrowView);
                blueArrowView.setScaleType(ImageView.ScaleType.CENTER);
                // Each arrow is minItemHeight tall and arrowSize wide, with the image centered by
                // ScaleType.CENTER.
                lp.height = minItemHeight;
                lp.width = arrowSize;
                blueArrowView.setLayoutParams(lp);
                view = blueArrowView;
                // 箭头不单独获取焦点，也不参与无障碍
                view.setFocusableInTouchMode(false);
                view.setFocusable(false);
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                break;

            case 17://上箭头
                upArrowView = new ImageView(context);
                upArrowResId = DrawableRes6.torviria_vlistitem_icon_arrow_up_normal_rom13_5;
                // arrowColorRes is a shared field. Each arrow case and addArrowView overwrite it,
                // and onConfigurationChanged retints both the up and down arrows with whichever
                // value was written last.
                arrowColorRes = TorviRiaListItemColors.torviria_vlistitem_arrow_color_rom13_0;
                Drawable upArrowDrawable = ViewIdUtil.getDrawable(context, upArrowResId);
                // Without the global theme, the drawable is tinted with SRC_IN in the arrow color
                // before it becomes the symbol default; with the global theme it is left as
                // loaded.
                if (!DeviceInfo.isGlobalThemeEnabled(context)) {
                    upArrowDrawable = ViewUtils.tintDrawable(upArrowDrawable, ColorStateList.valueOf(ViewIdUtil.getColor2(context, arrowColorRes)), PorterDuff.Mode.SRC_IN);
                }
                if (isFlatStyle) {
                    upArrowView.setImageDrawable(upArrowDrawable);
                } else {
                    //symbol
                    FontSymbolHelper fontSymbolHelper = FontSymbolHelper.getInstance();
                    FontSymbolHelper.FontSymbolBuilder builder = new FontSymbolHelper.FontSymbolBuilder();
                    builder.setRenderType(1049897);
                    builder.setSymbolType(SymbolType.VLISTHEADING_ARROW);
                    builder.setColorType(ColorType.ICON_G6);
                    builder.setDefaultDrawable(upArrowDrawable);
                    Drawable symbolDrawable = (Drawable) fontSymbolHelper.createDrawable(context,builder,isFastDraw,isAutoRefreshEnabled);
                    upArrowView.setImageDrawable(symbolDrawable);
                }

                upArrowView.setClickable(true);
                upArrowView.setScaleType(ImageView.ScaleType.CENTER);
                lp.height = minItemHeight;
                lp.width = arrowSize;
                upArrowView.setLayoutParams(lp);
                view = upArrowView;
                // 箭头不单独获取焦点，也不参与无障碍
                view.setFocusableInTouchMode(false);
                view.setFocusable(false);
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                break;

            case 18://下箭头
                downArrowView = new ImageView(context);
                downArrowView.setClickable(true);
                downArrowView.setScaleType(ImageView.ScaleType.CENTER);

                // The resource is chosen per call from DeviceInfo.isOs7, while the color below
                // uses the cached isOs7Style flag.
                downArrowResId = DeviceInfo.isOs7(context) ? DrawableRes6.torviria_vlistitem_icon_arrow_down_normal_vos7_0 : (DrawableRes6.torviria_vlistitem_icon_arrow_down_normal_rom13_5);
                boolean textSet = HighTextManager.getInstance().isHighTextEnabled(context);

                // The accessibility color is used only when isOs7Style and HighTextManager's
                // high-text flag are both true; every other combination uses the standard arrow
                // color.
                arrowColorRes = isOs7Style && textSet ? (TorviRiaListItemColors.torviria_vlistitem_arrow_color_accessbility_vos7_0) : TorviRiaListItemColors.torviria_vlistitem_arrow_color_rom13_0;
                Drawable dDrawable = ViewIdUtil.getDrawable(context, downArrowResId);
                // There are three coloring paths. With the global theme on OS7, the vector path
                // named ARROW_DOWN_NORMAL is filled with the chosen color. With the global theme
                // elsewhere, the drawable stays as loaded. Without the global theme, the whole
                // drawable is tinted with SRC_IN.
                if (DeviceInfo.isGlobalThemeEnabled(context)) {
                    if (isOs7Style) {
                        if (colorMap != null) {
                            colorMap.clear();
                            colorMap.put("ARROW_DOWN_NORMAL", context.getResources().getColor(arrowColorRes));
                        }
                        SvgColorUtil.fillVectorColor(dDrawable, colorMap);
                    }
                } else {
                    dDrawable = ViewUtils.tintDrawable(dDrawable, ColorStateList.valueOf(ViewIdUtil.getColor2(context, arrowColorRes)), PorterDuff.Mode.SRC_IN);
                }
                if (isFlatStyle) {
                    downArrowView.setImageDrawable(dDrawable);
                } else {
                    //symbol
                    FontSymbolHelper fontSymbolHelper = FontSymbolHelper.getInstance();
                    FontSymbolHelper.FontSymbolBuilder builder = new FontSymbolHelper.FontSymbolBuilder();
                    builder.setRenderType(1049898);
                    builder.setSymbolType(SymbolType.VLISTHEADING_ARROW);
                    builder.setColorType(ColorType.ICON_G6);
                    builder.setDefaultDrawable(dDrawable);
                    Drawable symbolDrawable = (Drawable) fontSymbolHelper.createDrawable(context,builder,isFastDraw,isAutoRefreshEnabled);
                    downArrowView.setImageDrawable(symbolDrawable);
                }

                lp.height = minItemHeight;
                lp.width = arrowSize;
                downArrowView.setLayoutParams(lp);
                view = downArrowView;
                // 箭头不单独获取焦点，也不参与无障碍
                view.setFocusableInTouchMode(false);
                view.setFocusable(false);
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                break;

            case 19://按钮
                // The button gets a label only when a TypedArray carrying textWidgetStr is passed,
                // as in the constructor. setWidgetType(int) passes null, so setTextWidgetStr must
                // supply the text on that path.
                textWidgetView = TorviRiaHelper.newButton(context);
                textWidgetView.setClickable(true);
                if (a != null && a.hasValue(VListAttrs.VListHeading_textWidgetStr)) {
                    TorviRiaHelper.setButtonText(textWidgetView, a.getString(VListAttrs.VListHeading_textWidgetStr));
                }
                textWidgetView.setLayoutParams(lp);
                view = textWidgetView;
                break;

            default:
                // Unknown types return null, and callers fall back to the base class's
                // setWidgetType.
                break;
        }
        return view;
    }

    /**
     * Creates the trailing arrow once; a second call returns at the arrowView null check without
     * adding another view. The arrow starts GONE, and a disabled row passes its state on through
     * setSubViewEnable.
     */
    public final void addArrowView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onInit();
            return;
        }
        if (arrowView != null) {
            return;
        }
        arrowView = new ImageView(context);
        arrowView.setId(WidgetIds.arrow);
        arrowView.setVisibility(GONE);
        if (!isEnabled()) {
            setSubViewEnable(arrowView, false);
        }

        // Resource priority: the OS7 resource first, then the ROM14 resource when isRom14Layout is
        // set, else the ROM13 resource.
        int arrowDrawableRes = DeviceInfo.isOs7(context) ? DrawableRes6.torviria_vlistitem_heading_icon_arrow_right_normal_vos7_0 :
                (VListBase.isRom14Layout ? DrawableRes6.torviria_vlistitem_heading_icon_arrow_right_normal_rom14_0 : DrawableRes6.torviria_vlistitem_icon_arrow_normal_rom13_0);

        // Flat style, or a ROM version below 13 on a non-OS7 device, sets the image by resource id
        // from ColorResolver, which receives the chosen resource plus fallback names. All other
        // cases build a symbol drawable, tinted first unless the global theme is on, with
        // setAutoRefresh and setAutoMirror enabled.
        if (isFlatStyle || (DeviceInfo.getRomVersion(context) < 13.0f && !DeviceInfo.isOs7(context))) {
            arrowIconRes = ColorResolver.resolveResId(context, arrowDrawableRes, true, "vigour_ic_btn_arrow_light", "drawable", "vivo");
            arrowView.setImageResource(arrowIconRes);
        } else {

            //图标
            arrowIconRes = arrowDrawableRes;
            Drawable arrowDrawable = ViewIdUtil.getDrawable(context, arrowIconRes);
            arrowColorRes = TorviRiaListItemColors.torviria_vlistitem_arrow_color_rom13_0;
            if (!DeviceInfo.isGlobalThemeEnabled(context)) {
                ColorStateList colorStateList = ColorStateList.valueOf(ViewIdUtil.getColor2(context, arrowColorRes));
                arrowDrawable = ViewUtils.tintDrawable(arrowDrawable, colorStateList, PorterDuff.Mode.SRC_IN);
            }

            //symbol
            FontSymbolHelper fontSymbolHelper = FontSymbolHelper.getInstance();
            FontSymbolHelper.FontSymbolBuilder builder = new FontSymbolHelper.FontSymbolBuilder();
            builder.setRenderType(1049896);
            builder.setSymbolType(SymbolType.VLISTHEADING_ARROW);
            builder.setColorType(ColorType.ICON_G6);
            builder.setAutoRefresh(true);
            builder.setAutoMirror(true);
            builder.setDefaultDrawable(arrowDrawable);
            Drawable symbolDrawable = (Drawable) fontSymbolHelper.createDrawable(context,builder,isFastDraw,isAutoRefreshEnabled);
            arrowView.setImageDrawable(symbolDrawable);
        }
        ViewGroup.LayoutParams layoutParams = generateDefaultLayoutParams();
        // Default layout params only; onMeasure measures the arrow only while it is VISIBLE.
        addView(arrowView, layoutParams);
    }

    @Override
    public ImageView getArrowView() {
        ImageView realArrowView;
        if (!isDomesticStyle(context)) {
            realArrowView = toolbarWidgetView.getArrowView();
        } else {
            realArrowView = super.getArrowView();
        }
        return realArrowView;
    }

    @Override
    public View getCustomWidget() {
        View realCustomWidget;
        if (!isDomesticStyle(context)) {
            realCustomWidget = toolbarWidgetView.getCustomWidget();
        } else {
            realCustomWidget = super.getCustomWidget();
        }
        return realCustomWidget;
    }

    @Override
    public TextView getSubtitleView() {
        TextView realSubtitleView;
        if (!isDomesticStyle(context)) {
            realSubtitleView = toolbarWidgetView.getSubtitleView();
        } else {
            realSubtitleView = super.getSubtitleView();
        }
        return realSubtitleView;
    }

    @Override
    public TextView getSummaryView() {
        TextView realSummaryView;
        if (!isDomesticStyle(context)) {
            realSummaryView = toolbarWidgetView.getSummaryView();
        } else {
            realSummaryView = super.getSummaryView();
        }
        return realSummaryView;
    }

    @Override
    public TextView getTitleView() {
        TextView realTitleView;
        if (!isDomesticStyle(context)) {
            realTitleView = toolbarWidgetView.getTitleView();
        } else {
            realTitleView = super.getTitleView();
        }
        return realTitleView;
    }

    /**
     * Lazily creates the loading indicator; later calls return at the null check. It starts GONE,
     * and setLoadingVisible shows it right after creating it.
     */
    public final void addLoadingView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onResume2();
            return;
        }
        if (loadingView != null) {
            return;
        }
        loadingView = TorviRiaHelper.newProgressBar(context);
        loadingView.setId(WidgetIds.loading);
        loadingView.setVisibility(GONE);
        if (!isEnabled()) {
            setSubViewEnable(loadingView, false);
        }
        // A fixed square of loadingSize pixels, unlike the other children, which use default
        // params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(loadingSize, loadingSize);
        addView(loadingView, layoutParams);
    }

    @Override
    public void addSummaryView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onPause2();
            return;
        }

        if (summaryView != null) {
            return;
        }
        summaryView = new ClickableSpanTextView(context);
        summaryView.setId(WidgetIds.summary);
        summaryView.setVisibility(View.GONE);
        if (!isEnabled()) {
            setSubViewEnable(summaryView, false);
        }
        // OS7 devices use 13sp and their own color resource; others use 12sp.
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DeviceInfo.isOs7(context) ? 13 : 12);
        int summarColorResId = DeviceInfo.isOs7(context) ? TorviRiaListItemColors.torviria_vlistitem_summary_color_vos7_0 : TorviRiaListItemColors.torviria_vlistitem_summary_color_rom13_0;
        // ColorResolver receives the flat-style flag and fallback names. Its resource id is stored
        // in summaryColor and converted to a color before it is set.
        summaryColor = ColorResolver.resolveResId(context, summarColorResId, isFlatStyle, "preference_summary_text_color", "color", "vivo");
        summaryView.setTextColor(ViewIdUtil.getColor2(context, summaryColor));
        VivoTextWeightUtils.setTextWeight55(summaryView);
        summaryView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        summaryView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // summaryMaxWidth is only the starting cap; onMeasure sets a new max width on every pass.
        summaryView.setMaxWidth(summaryMaxWidth);
        ViewGroup.LayoutParams layoutParams = generateDefaultLayoutParams();
        addView(summaryView, layoutParams);
        // When isOS6_0 returns true, the summary wraps to at most two lines with an end ellipsis;
        // otherwise no line limit is set here.
        if (isOS6_0(context)) {
            summaryView.setMaxLines(2);
            summaryView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Creates the title once, called from initView. The id becomes android.R.id.title when
     * isNativeID returns true, so lookups by the platform id find it.
     */
    public final void addTitleView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onStart2();
            return;
        }

        if (titleView != null) {
            return;
        }
        titleView = new ClickableSpanTextView(context);
        if (isNativeID(context)) {
            titleView.setId(android.R.id.title);
        } else {
            titleView.setId(WidgetIds.title);
        }
        titleView.setVisibility(View.GONE);

        //大小
        if (VersionUtil.isRomUp16_0()) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, VListBase.isPadDevice ? 12 : 13);
        }
        if (!isEnabled()) {
            setSubViewEnable(titleView, false);
        }
        //颜色
        int titleColorId = isOS6_0(context) ? TorviRiaListItemColors.torviria_vlistitem_heading_title_color_rom15_0 : TorviRiaListItemColors.torviria_vlistitem_heading_title_color_rom13_0;
        titleColorRes = ColorResolver.resolveResId(context, titleColorId, isFlatStyle, "vigour_text_color_primary_light", "color", "vivo");

        titleView.setTextColor(ViewIdUtil.getColor2(context, titleColorRes));
        // ROM16 and above apply an explicit weight of 500; earlier versions use setTextWeight65.
        if (VersionUtil.isRomUp16_0()) {
            VivoTextWeightUtils.applyTextWeight(titleView, 500);
        } else {
            VivoTextWeightUtils.setTextWeight65(titleView);
        }

        //位置
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        ViewGroup.LayoutParams lp = generateDefaultLayoutParams();
        // The zero width in the layout params is not the final width; onMeasure sets the title's
        // max width and re-measures it through measureTextView.
        lp.width = 0;
        addView(titleView, lp);

        if (isOS6_0(context)) {
            // Two lines with an end ellipsis only when isOS6_0 returns true, matching the summary.
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public void initView() {
        // Loads the four vertical offsets used by the layout methods, then creates the title.
        // Layout passes that run before this use zero offsets.
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onSizeChanged();
            return;
        }
        //标题顶部偏移
        titlePaddingTop = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_heading_title_padding_top);

        //箭头顶部偏移
        arrowPaddingTop = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_heading_arrow_padding_top);

        //loading顶部偏移
        loadingPaddingTop = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_heading_load_padding_top);
        //蓝色箭头顶部偏移
        blueArrowPaddingTop = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_heading_arrow_blue_padding_top);

        addTitleView();
    }


    public final void layoutArrowView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onFocusChanged();
            return;
        }

        // Places the arrow flush against the trailing edge, at paddingEnd plus endMargin, using
        // its measured width. For example, with width 1080, paddingEnd 0, endMargin 48 and an
        // arrow 36 wide, LTR gives right 1032 and left 996.
        if (isLayoutRtl()) {
            int left = getPaddingEnd() + endMargin;
            int right = left + arrowView.getMeasuredWidth();
            layoutViewVertically(arrowView, left, right, getMeasuredHeight(), arrowPaddingTop);
        } else {
            int right = getWidth() - getPaddingEnd() - endMargin;
            int left = right - arrowView.getMeasuredWidth();
            layoutViewVertically(arrowView, left, right, getMeasuredHeight(), arrowPaddingTop);
        }
    }

    /**
     * 控件WidgetViews（蓝箭头、上下箭头、button）layout
     */
    public final void layoutWidgetView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onThemeChanged();
            return;
        }

        // paddingTop stays 0 except for the blue arrow (blueArrowPaddingTop) and the button
        // (titlePaddingTop). headWidgetType from createWidgetView selects the case; types outside
        // 16 to 19 keep the plain endMargin position.
        int left = 0;
        int paddingTop = 0;
        boolean layoutRtl = isLayoutRtl();
        // RTL applies the same offsets measured from the left edge, so the widget's left side is
        // fixed and its right side follows from the measured width.
        if (layoutRtl) {
            left = getPaddingEnd() + endMargin;
            if (headWidgetType == 16) {//蓝箭头
                paddingTop = blueArrowPaddingTop;
                left = getPaddingEnd() + Math.max(0, endMargin - AppConfig3.dp2px(14));
            } else if (headWidgetType == 18) {
                left = getPaddingEnd() + Math.max(0, endMargin - AppConfig3.dp2px(18));
            } else if (headWidgetType == 17) {
                left = getPaddingEnd() + Math.max(0, endMargin - AppConfig3.dp2px(18));
            } else if (headWidgetType == 19) {//button
                paddingTop = titlePaddingTop;
            }
            int right = left + customWidget.getMeasuredWidth();
            layoutViewVertically(customWidget, left, right, getMeasuredHeight(), paddingTop);
        } else {
            int right = getWidth() - getPaddingEnd() - endMargin;
            // Arrows move toward the edge by reducing endMargin by dp2px(14) for the blue arrow or
            // dp2px(18) for the up and down arrows, floored at 0. With endMargin 48 and dp2px(18)
            // returning 54, the reduction clamps to 0, and the arrow's right edge sits at width
            // minus paddingEnd.
            if (headWidgetType == 16) {//蓝箭头
                paddingTop = blueArrowPaddingTop;
                right = getWidth() - getPaddingEnd() - Math.max(0, endMargin - AppConfig3.dp2px(14));
            } else if (headWidgetType == 18) {
                right = getWidth() - getPaddingEnd() - Math.max(0, endMargin - AppConfig3.dp2px(18));
            } else if (headWidgetType == 17) {
                right = getWidth() - getPaddingEnd() - Math.max(0, endMargin - AppConfig3.dp2px(18));
            } else if (headWidgetType == 19) {//button
                paddingTop = titlePaddingTop;
            }
            left = right - customWidget.getMeasuredWidth();
            layoutViewVertically(customWidget, left, right, getMeasuredHeight(), paddingTop);
        }
    }

    public final void layoutLoadingView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.layoutLoadingView();
            return;
        }

        // Without the ROM14 layout, the loader sits innerMargin past the title's trailing side, so
        // the title must already be laid out. With isRom14Layout it sits at paddingEnd plus
        // endMargin from the trailing edge.
        if (isLayoutRtl()) {
            if (!VListBase.isRom14Layout) {
                //loading view跟标题在一起
                int right = titleView.getLeft() - innerMargin;
                int left = right - loadingView.getMeasuredWidth();
                layoutViewVertically(loadingView, left, right, getMeasuredHeight(), loadingPaddingTop);
            } else {
                //loading靠尾部摆放
                int left = getPaddingEnd() + endMargin;
                int right = left + loadingView.getMeasuredWidth();
                layoutViewVertically(loadingView, left, right, getMeasuredHeight(), loadingPaddingTop);
            }
        } else {
            if (!VListBase.isRom14Layout) {
                //loading view跟标题在一起
                int left = titleView.getRight() + innerMargin;
                int right = left + loadingView.getMeasuredWidth();
                layoutViewVertically(loadingView, left, right, getMeasuredHeight(), loadingPaddingTop);
            } else {
                //loading靠尾部摆放
                int right = getWidth() - getPaddingEnd() - endMargin;
                int left = right - loadingView.getMeasuredWidth();
                layoutViewVertically(loadingView, left, right, getMeasuredHeight(), loadingPaddingTop);
            }
        }
    }

    public final void layoutSummaryView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onReset();
            return;
        }

        //计算汽泡总体左右位置:从左向右计算
        if (isLayoutRtl()) {
            int left = getPaddingEnd();
            //汽泡优先布局在箭头旁  没有箭头优先布局在customWidget旁
            if (arrowView == null || arrowView.getVisibility() == View.GONE) {
                if (customWidget != null && customWidget.getVisibility() != View.GONE) {
                    left = customWidget.getRight() + innerMargin;
                } else {
                    left += endMargin;
                }
            } else {
                left = arrowView.getRight() + innerMargin;
            }
            int right = left + summaryView.getMeasuredWidth();
            layoutViewVertically(summaryView, left, right, getMeasuredHeight(), titlePaddingTop);
        } else {
            //从右向左计算
            int right = getWidth() - getPaddingEnd();
            //汽泡优先布局在箭头旁  没有箭头优先布局在customWidget旁
            if (arrowView == null || arrowView.getVisibility() == View.GONE) {
                if (customWidget != null && customWidget.getVisibility() != View.GONE) {
                    right = customWidget.getLeft() - innerMargin;
                } else {
                    right -= endMargin;
                }
            } else {
                right = arrowView.getLeft() - innerMargin;
            }
            int left = right - summaryView.getMeasuredWidth();
            layoutViewVertically(summaryView, left, right, getMeasuredHeight(), titlePaddingTop);
        }
    }

    public final void layoutTitleView() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onLayoutChanged();
            return;
        }

        // The title starts at the leading margin, and its trailing side is clipped to end
        // summaryGap before a visible summary, or widgetGap before a visible widget when there is
        // no summary. Both neighbours are positioned earlier in onLayout.
        if (isLayoutRtl()) {

            // In RTL the right edge is fixed at the leading margin, and the left edge is raised to
            // clear the summary or widget.
            int right = getWidth() - getPaddingStart() - startMargin;
            int left = right - titleView.getMeasuredWidth();
            if (summaryView == null || summaryView.getVisibility() == View.GONE) {
                if (customWidget != null && customWidget.getVisibility() != View.GONE) {
                    int minLeft = customWidget.getRight() + widgetGap;
                    if (left < minLeft) {
                        left = minLeft;
                    }
                }
            } else {
                int minLeft = summaryView.getRight() + summaryGap;
                if (left < minLeft) {
                    left = minLeft;
                }
            }
            layoutViewVertically(titleView, left, right, getMeasuredHeight(), titlePaddingTop);
        } else {
            int left = getPaddingStart() + startMargin;
            // In LTR the right edge is first capped at the trailing margin. For example, left 48
            // with measured width 700 and width 1080 gives min(748, 1032) = 748; a summary whose
            // left is 600, with summaryGap 24, then lowers it to 576.
            int right = Math.min(left + titleView.getMeasuredWidth(), getWidth() - getPaddingEnd() - endMargin);
            if (summaryView == null || summaryView.getVisibility() == View.GONE) {
                if (customWidget != null && customWidget.getVisibility() != View.GONE) {
                    int maxRight = customWidget.getLeft() - widgetGap;
                    if (right > maxRight) {
                        right = maxRight;
                    }
                }
            } else {
                int maxRight = summaryView.getLeft() - summaryGap;
                if (right > maxRight) {
                    right = maxRight;
                }
            }

            layoutViewVertically(titleView, left, right, getMeasuredHeight(), titlePaddingTop);
        }
    }

    @Override
    public void updateTitlePosition() {
        // On the domestic path nothing happens here; the title position comes from layoutTitleView
        // during onLayout.
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.updateTitlePosition();
            return;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The base handling runs first. After that, a reload happens only when needsRefresh was
        // set, and the flag is cleared before the dynamicColorDisabled check, so one request
        // triggers at most one reload.
        super.onConfigurationChanged(newConfig);
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.onConfigurationChanged(newConfig);
            return;
        }
        if (needsRefresh) {
            needsRefresh = false;
            //被设置为动态颜色
            if (dynamicColorDisabled) {
                return;
            }
            //箭头蓝色
            if (blueArrowView != null && blueArrowView.getVisibility() == View.VISIBLE) {
                blueArrowView.setImageResource(blueArrowResId);
            }
            //上箭头
            if (upArrowView != null && upArrowView.getVisibility() == View.VISIBLE) {
                Drawable arrowDrawable = ViewIdUtil.getDrawable(context, upArrowResId);
                // Outside flat style, the reloaded arrow is tinted with SRC_IN in arrowColorRes;
                // flat style shows it untinted.
                if (!isFlatStyle) {
                    ColorStateList colorStateList = ColorStateList.valueOf(ViewIdUtil.getColor2(context, arrowColorRes));
                    arrowDrawable = ViewUtils.tintDrawable(arrowDrawable, colorStateList, PorterDuff.Mode.SRC_IN);
                    upArrowView.setImageDrawable(arrowDrawable);
                } else {
                    upArrowView.setImageDrawable(arrowDrawable);
                }
            }
            //下箭头
            if (downArrowView != null && downArrowView.getVisibility() == View.VISIBLE) {
                Drawable arrowDrawable = ViewIdUtil.getDrawable(context, downArrowResId);
                if (!isFlatStyle) {
                    ColorStateList colorStateList = ColorStateList.valueOf(ViewIdUtil.getColor2(context, arrowColorRes));
                    arrowDrawable = ViewUtils.tintDrawable(arrowDrawable, colorStateList, PorterDuff.Mode.SRC_IN);
                    downArrowView.setImageDrawable(arrowDrawable);
                } else {
                    downArrowView.setImageDrawable(arrowDrawable);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.layoutWidget(changed, l, t, r, b);
            return;
        }

        // The order matters: arrow and widget first, then the summary placed against them, then
        // the title clipped against the summary or widget, then the loading view, which without
        // the ROM14 layout is placed from the title's edges. Each step runs only for a non-null
        // view that is not GONE.
        if (arrowView != null && arrowView.getVisibility() != View.GONE) {
            layoutArrowView();
        }
        if (customWidget != null && customWidget.getVisibility() != View.GONE) {
            layoutWidgetView();
        }
        if (summaryView != null && summaryView.getVisibility() != View.GONE) {
            layoutSummaryView();
        }
        if (titleView != null && titleView.getVisibility() != View.GONE) {
            layoutTitleView();
        }
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            layoutLoadingView();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first because getMeasuredWidth is read below as the total row
        // width. The method then measures the children, splits the remaining width between the
        // title and summary text, and derives the minimum height from the tallest of them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isDomesticStyle(context)) {
            // On the toolbar path the delegate measures its content, and only the height rule from
            // the end of this method is applied.
            toolbarWidgetView.measureWidget(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(
                    getDefaultSize(getSuggestedMinimumWidth(),
                            widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(),
                            LayoutParams.WRAP_CONTENT));
            return;
        }

        // The summary and arrow are measured only when VISIBLE; the widget, loading view and title
        // whenever they are not GONE.
        if ((summaryView != null) && summaryView.getVisibility() == VISIBLE) {
            childMeasure(summaryView, widthMeasureSpec, heightMeasureSpec);
        }
        if ((arrowView != null) && arrowView.getVisibility() == VISIBLE) {
            childMeasure(arrowView, widthMeasureSpec, heightMeasureSpec);
        }
        if (customWidget != null && customWidget.getVisibility() != GONE) {
            // 控件最多占可用宽度的一半
            int widgetWidthSpec = MeasureSpec.makeMeasureSpec((int) ((getMeasuredWidth() - summaryGap - startMargin - endMargin) * 0.5F), MeasureSpec.AT_MOST);
            childMeasure(customWidget, widgetWidthSpec, heightMeasureSpec);
        }
        if (loadingView != null && loadingView.getVisibility() != GONE) {
            childMeasure(loadingView, widthMeasureSpec, heightMeasureSpec);
        }
        if (titleView != null && titleView.getVisibility() != GONE) {
            childMeasure(titleView, widthMeasureSpec, heightMeasureSpec);
        }

        // Text widths come from measureTextWidth, truncated to int; both stay 0 for a hidden or
        // absent view.
        int leftTextWidth = 0;
        int summaryWidth = 0;
        if (titleView != null && titleView.getVisibility() != GONE) {
            leftTextWidth = (int) measureTextWidth(titleView);
        }
        if (summaryView != null && summaryView.getVisibility() != GONE) {
            summaryWidth = (int) measureTextWidth(summaryView);
        }


        if (debugLogging) {
            TorviRiaLog.logDebug("vlistitem_6.0.2.1", " leftTextWidth:" + (leftTextWidth) + " summaryWidth:" + (summaryWidth) + " text:" + titleView.getText());
        }
        int usedWidth = 0;
        // usedWidth collects everything that is not title or summary text. For example, a 48-wide
        // loader without the ROM14 layout and innerMargin 12 adds 60; margins 48 + 48 and a widget
        // width of 100 bring it to 256; a visible summary outside layout mode 1 adds 12;
        // summaryGap 24 is added once, giving 292.
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            if (!VListBase.isRom14Layout) {
                usedWidth = usedWidth + loadingView.getMeasuredWidth() + innerMargin;
            } else {
                usedWidth = usedWidth + loadingView.getMeasuredWidth();
            }
        }

        usedWidth = usedWidth + startMargin + endMargin + getWidgetWidth();


        if (summaryView != null && summaryView.getVisibility() == View.VISIBLE) {
            usedWidth = usedWidth + (summaryLayoutMode == 1 ? 0 : innerMargin);
        }
        // summaryGap is added once if any of loading, widget or summary is not GONE, not once per
        // view.
        if ((loadingView != null && loadingView.getVisibility() != GONE) || (customWidget != null && customWidget.getVisibility() != GONE) || (summaryView != null && summaryView.getVisibility() != GONE)) {
            usedWidth = usedWidth + summaryGap;
        }

        int listContentWidth = getMeasuredWidth();
        // availableWidth is the room for the title and summary together; with a row 1080 wide and
        // the 292 above, it is 788.
        int availableWidth = listContentWidth - usedWidth;
        if (debugLogging) {
            TorviRiaLog.logDebug("vlistitem_6.0.2.1", "usedWidth:" + usedWidth + " listContentWidth:" + listContentWidth + " availableWidth:" + availableWidth + " text:" + titleView.getText());
        }

        boolean isEnough = leftTextWidth + summaryWidth <= availableWidth; //宽度是否足够
        //可用width的宽度比例 0.35f
        int maxWidth = Math.round(availableWidth * 0.35f);
        // Entered when both texts fit together, or when each fits alone. The longer text gets what
        // remains after the shorter one, which is capped at half the space. For example, with
        // available 600, title 400 and summary 150, the summary gets 150 (below the cap of 300)
        // and the title gets 450.
        if (isEnough || leftTextWidth < availableWidth && summaryWidth < availableWidth) {
            boolean isTitleLayoutLonger = leftTextWidth >= summaryWidth;
            int maxLength = Math.round(availableWidth * 0.5F);
            if (isTitleLayoutLonger) {
                int maxWidth2 = 0;
                int calWidth = (summaryWidth > maxLength ? maxLength : summaryWidth);
                if (summaryView != null) {
                    summaryView.setMaxWidth(calWidth);
                    measureTextView(summaryView, calWidth);
                    maxWidth2 = availableWidth - calWidth;
                } else {
                    maxWidth2 = availableWidth - calWidth;
                }
                titleView.setMaxWidth(maxWidth2);
                measureTextView(titleView, maxWidth2);
                if (debugLogging) {
                    TorviRiaLog.logDebug("vlistitem_6.0.2.1", "isTitleLayoutLonger summaryWidth:" + (summaryWidth) + " maxLength:" + maxLength +
                            " maxWidth:" + maxWidth2 + " summaryHeight:" + (summaryView != null ? summaryView.getMeasuredHeight() : 0) + " text:" + titleView.getText());
                }
            } else {
                int maxWidth2 = 0;
                // Mirror case, where the summary is longer: the title takes at most half the
                // space, and the summary gets the rest; with available 600, title 150 and summary
                // 400, the title gets 150 and the summary 450.
                int calWidth = (leftTextWidth > maxLength ? maxLength : leftTextWidth);
                titleView.setMaxWidth(calWidth);
                measureTextView(titleView, calWidth);
                maxWidth2 = availableWidth - calWidth;

                if (summaryView != null) {
                    summaryView.setMaxWidth(maxWidth2);
                    measureTextView(summaryView, maxWidth2);
                }
                if (debugLogging) {
                    TorviRiaLog.logDebug("vlistitem_6.0.2.1", "TitleLayoutLess leftTextWidth:" + (leftTextWidth) + " maxLength:" + maxLength +
                            " maxWidth:" + maxWidth2 + " summaryHeight:" + (summaryView != null ? summaryView.getMeasuredHeight() : 0) +
                            " text:" + titleView.getText() + " titleWidth:" + titleView.getMeasuredWidth());
                }
            }

        } else if (leftTextWidth >= availableWidth && summaryWidth >= availableWidth) {
            //两个都超过宽度限制 左右占50%
            int maxLength = Math.round(availableWidth * 0.5F);
            // Both texts are wider than the space, so each gets half; an availableWidth of 788
            // gives 394 to each.
            titleView.setMaxWidth(maxLength);
            measureTextView(titleView, maxLength);
            if (summaryView != null) {
                summaryView.setMaxWidth(maxLength);
                measureTextView(summaryView, maxLength);
            }
            if (debugLogging) {
                TorviRiaLog.logDebug("vlistitem_6.0.2.1", "divide equally:" + maxLength + " summaryHeight:" + (summaryView != null ? summaryView.getMeasuredHeight() : 0) + " text:" + titleView.getText());
            }
        } else if (leftTextWidth >= availableWidth) { //一个超出limit
            // Reached only when the title alone overflows, so summaryWidth is below availableWidth
            // and the divisor here is at least 1.
            int maxWidth2 = availableWidth - summaryWidth;
            // The line count is estimated as the integer quotient of the title width by the space
            // left beside the full summary.
            int leftLine = leftTextWidth / maxWidth2;
            int mod = leftTextWidth % maxWidth2;
            // More than two lines, or exactly two with a remainder, shrinks a summary wider than
            // maxWidth to maxWidth and hands the freed width to the title. For example, available
            // 600, title 1500 and summary 250 give maxWidth2 350, 4 lines, a summary capped at
            // 210, and a title at 390.
            if (leftLine > 2 || leftLine == 2 && mod != 0) {
                if (summaryWidth > maxWidth) {
                    if (summaryView != null) {
                        summaryView.setMaxWidth(maxWidth);
                        measureTextView(summaryView, maxWidth);
                    }
                    maxWidth2 = availableWidth - maxWidth;
                } else {
                    if (summaryView != null) {
                        summaryView.setMaxWidth(summaryWidth);
                        measureTextView(summaryView, summaryWidth);
                    }
                }
            } else if (summaryView != null) {
                summaryView.setMaxWidth(summaryWidth);
                measureTextView(summaryView, summaryWidth);
            }

            titleView.setMaxWidth(maxWidth2);
            measureTextView(titleView, maxWidth2);
            if (debugLogging) {
                TorviRiaLog.logDebug("vlistitem_6.0.2.1", "leftTextWidth >= availableWidth line:" + leftLine + " mod:" + mod + " summaryWidth:" + summaryWidth + " maxLength:" + maxWidth + " maxWidth:" + maxWidth2 + " summaryHeight:" + (summaryView != null ? summaryView.getMeasuredHeight() : 0) + " text:" + titleView.getText());
            }
        } else if (summaryWidth >= availableWidth) {
            // Reached only when the summary alone overflows and the title fits, so the divisor is
            // again at least 1. This mirrors the previous branch with the roles swapped: available
            // 600, summary 1500 and title 250 give 4 lines, a title capped at 210, and a summary
            // at 390.
            int maxWidth2 = availableWidth - leftTextWidth;
            int summaryLine = summaryWidth / maxWidth2;
            int mod = summaryWidth % maxWidth2;
            if (summaryLine > 2 || summaryLine == 2 && mod != 0) {
                if (leftTextWidth > maxWidth) {
                    titleView.setMaxWidth(maxWidth);
                    measureTextView(titleView, maxWidth);
                    maxWidth2 = availableWidth - maxWidth;
                } else {
                    titleView.setMaxWidth(leftTextWidth);
                    measureTextView(titleView, leftTextWidth);
                }
            } else {
                titleView.setMaxWidth(leftTextWidth);
                measureTextView(titleView, leftTextWidth);
            }

            if (summaryView != null) {
                summaryView.setMaxWidth(maxWidth2);
                measureTextView(summaryView, maxWidth2);
            }
            if (debugLogging) {
                TorviRiaLog.logDebug("vlistitem_6.0.2.1", "summaryWidth >= availableWidth line:" + summaryLine + " mod:" + mod + " summaryWidth:" + summaryWidth + " maxLength:" + maxWidth + " maxWidth:" + maxWidth2 + " summaryHeight:" + (summaryView != null ? summaryView.getMeasuredHeight() : 0) + " text:" + titleView.getText());
            }
        }


        //基于标题、汽泡、控件的实际高度设置最小高度
        if (increasePaddingTop != 0 || increasePaddingBottom != 0) {
            // Raises the minimum height by the added top and bottom padding; for example,
            // minItemHeight 150 with 12 and 12 gives 174.
            setMinimumHeight(minItemHeight + increasePaddingTop + increasePaddingBottom);
            if (VListBase.debugLogging) {
                TorviRiaLog.logInfo("vlistitem_6.0.2.1", "increasePaddingTop: " + AppConfig3.px2dp(increasePaddingTop)
                        + "mItemIncreasePaddingBottom: " + AppConfig3.px2dp(increasePaddingBottom) + " getMinimumHeight:" + AppConfig3.px2dp(getMinimumHeight()));
            }
        }

        // This sets the minimum to the title-based height outright, and the summary and widget
        // steps below only raise it, so the result can be smaller than minItemHeight. For example,
        // a title 60 tall with no view padding, no added padding and min-height paddings of 24 and
        // 24 gives 108.
        if (titleView.getVisibility() != View.GONE) {
            int titleHeight = titleView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
                    + increasePaddingTop + increasePaddingBottom
                    + minHeightPaddingTop + minHeightPaddingBottom;
            TorviRiaLog.logDebug("vlistitem_6.0.2.1", "titleHeight=" + titleHeight + ",mTitleView.getMeasuredHeight()=" + titleView.getMeasuredHeight());

            setMinimumHeight(titleHeight);
        }
        if (summaryView != null && summaryView.getVisibility() != View.GONE) {
            // Unlike the title height, the summary and widget heights leave out the view's own top
            // and bottom padding.
            int summaryHeight = summaryView.getMeasuredHeight() + increasePaddingTop + increasePaddingBottom
                    + minHeightPaddingTop + minHeightPaddingBottom;
            setMinimumHeight(Math.max(summaryHeight, getMinimumHeight()));
        }
        if (customWidget != null && customWidget.getVisibility() != GONE) {
            int customWidgetHeight = customWidget.getMeasuredHeight() + increasePaddingTop + increasePaddingBottom
                    + minHeightPaddingTop + minHeightPaddingBottom;
            setMinimumHeight(Math.max(customWidgetHeight, getMinimumHeight()));
        }
        // Passing LayoutParams.WRAP_CONTENT as the height spec matches none of the measure modes,
        // so getDefaultSize returns the suggested minimum height, and the minimum heights set
        // above decide the row height.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(),
                        widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(),
                        LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // The base runs first. On the domestic path, only a change to VISIBLE re-runs updateColor;
        // other visibility values do nothing more.
        super.onVisibilityChanged(changedView, visibility);
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.attachView(changedView, visibility);
            return;
        }

        if (visibility == View.VISIBLE) {
            updateColor();
        }
    }

    /**
     * 蓝色箭头变色
     *
     * @param blueColorList 为null赋值动态蓝色
     */
    public void setArrowBlueWidgetColor(ColorStateList blueColorList) {
        // Null falls back to the theme main color, and the stored value is applied through
        // updateColor. When no blue arrow exists, the method returns before storing, so the color
        // passed is not kept.
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.applyArrowBlueColor(blueColorList);
            return;
        }

        if (blueArrowView == null) {
            return;
        }
        blueColorList = blueColorList == null ? ColorStateList.valueOf(VThemeIconUtils.getThemeMainColor(context)) : blueColorList;
        arrowBlueColor = blueColorList;
        updateColor();
    }

    /**
     * <p>控制圆角背景风格</p>
     *
     * @param layoutType 布局样式
     */
    @Override
    public void setCardStyle(int layoutType) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setCardStyle(layoutType);
            return;
        }

        // Only layout type 500 changes anything: the start and end margins become 0 when
        // enableShowCardStyle returns true, and cardMargin otherwise. Any other value is ignored
        // on this path.
        if (layoutType == 500) {
            if (VListBase.enableShowCardStyle(context)) {
                setMarginStartAndEnd(0);
            } else {
                setMarginStartAndEnd(cardMargin);
            }
        }
    }

    /**
     * <p>设置是否可用</p>
     *
     * @param enabled 是否可用
     */
    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled runs first on both paths. On the domestic path, only widget types 2,
        // 16, 17 and 18 get the alpha change through setViewAlpha.
        super.setEnabled(enabled);
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setEnabled(enabled);
            return;
        }

        int widgetType = getWidgetType();
        if (customWidget != null && (widgetType == 2 || widgetType == 16 || widgetType == 17 || widgetType == 18)) {
            setViewAlpha(customWidget, enabled);
        }
    }


    // 是否为内容标题
    public void setIsContentHeading(boolean isContentHeading) {
        // Stores the flag for setWidgetType and updateColor. When a title exists outside flat
        // style, it also applies the content-title color right away and dims customWidget if the
        // row is disabled.
        this.isContentHeading = isContentHeading;
        if (titleView != null && !isFlatStyle) {
            int titleColorResId = TorviRiaListItemColors.torviria_vlistitem_heading_content_title_color_rom13_0;
            titleView.setTextColor(ViewIdUtil.getColor2(context, titleColorResId));
            if (!isEnabled()) {
                setViewAlpha(customWidget, false);
            }
        }
    }

    public void setLoadingVisible(boolean isVisibility) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setVisibleState(isVisibility);
            return;
        }

        // The loading view is created only when it is first shown; hiding it before it exists
        // changes nothing.
        if (isVisibility) {
            addLoadingView();
        }
        if (loadingView != null) {
            loadingView.setVisibility(isVisibility ? VISIBLE : GONE);
        }
    }


    /**
     * <p>上蓝下箭头|文本按钮</p>
     *
     * @param widgetType 控件类型
     */
    @Override
    public void setWidgetType(int widgetType) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setWidgetType(widgetType);
            return;
        }

        // A built view is registered as type 4 through the base class directly, bypassing this
        // class's two-argument override; types without a view go to the base one-argument method.
        View widgetView = createWidgetView(widgetType, null);
        if (widgetView != null) {
            super.setWidgetType(4, widgetView);
        } else {
            super.setWidgetType(widgetType);
        }

        // Widget types 2 and 16, or a content heading, switch the title to the content-title
        // color. This is skipped in flat style or while the title is not created yet.
        if (widgetType == 2 || widgetType == 16 || isContentHeading) { //16蓝箭头
            if (titleView != null && !isFlatStyle) {
                int titleColorResId = TorviRiaListItemColors.torviria_vlistitem_heading_content_title_color_rom13_0;
                titleView.setTextColor(ViewIdUtil.getColor2(context, titleColorResId));
                if (!isEnabled()) {
                    setViewAlpha(customWidget, false);
                }
            }
        }
    }

    /**
     * 刷新颜色
     */
    @Override
    public void updateColor() {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.updateColor();
            return;
        }

        // Types 2 and 16 and content headings use the base class's coloring. Every other type
        // hands callbacks to VThemeIconUtils.setSystemColor, which tint the blue arrow and, in the
        // dynamic-color callbacks, set the title color.
        int widgetType = getWidgetType();
        if (isContentHeadingType(widgetType)) {
            super.updateColor();
        } else {
            VThemeIconUtils.setSystemColor(context, themeView, new VThemeIconUtils.ISystemColorRom14() {
                @Override
                public void setViewDefaultColor() {
                    // The default callback re-applies the stored arrowBlueColor and, on ROM16 and
                    // above, restores the title color from titleColorRes.
                    applyArrowBlueColor(arrowBlueColor);
                    if (VersionUtil.isRomUp16_0()) {
                        titleView.setTextColor(context.getResources().getColor(titleColorRes));
                    }
                }

                @Override
                public void setSystemColorRom13AndLess(float version) {
                    applyArrowBlueColor(createColorStateList(VThemeIconUtils.getRom13SystemColor()));
                }


                @Override
                public void setMyDynamicColor() {
                    titleView.setTextColor(VThemeIconUtils.getDynamicColor(context, VThemeIconUtils.DYNAMIC_COLOR_KEY, VThemeIconUtils.DYNAMIC_COLOR_DAY));
                }

                @Override
                public void setMyDynamicColorNightMode() {
                    titleView.setTextColor(VThemeIconUtils.getDynamicColor(context, VThemeIconUtils.DYNAMIC_COLOR_KEY, VThemeIconUtils.DYNAMIC_COLOR_NIGHT));

                }

                @Override
                public void setSystemColorByDayModeRom14(int[] systemColors) {
                    // The day-mode callback reads index 2 of the system color array, and the
                    // night-mode one reads index 1, so those arrays need at least three and two
                    // entries.
                    applyArrowBlueColor(createColorStateList(systemColors[2]));
                }

                @Override
                public void setSystemColorNightModeRom14(int[] nightModeColors) {
                    applyArrowBlueColor(createColorStateList(nightModeColors[1]));
                }
            });
        }
    }
    public final boolean isContentHeadingType(int widgetType) {
        // Same test as in setWidgetType: type 2, type 16, or the content-heading flag.
        return widgetType == 2 || widgetType == 16 || isContentHeading;
    }

    /**
     * <p>蓝色箭头着色</p>
     */
    public final void applyArrowBlueColor(ColorStateList blueColorList) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setIconTint(blueColorList);
            return;
        }

        // Tints whichever drawable is currently shown, symbol or raw, with SRC_IN and sets the
        // result back; with no blue arrow, nothing happens.
        if (blueArrowView != null) {
            Drawable b = ViewUtils.tintDrawable(blueArrowView.getDrawable(), blueColorList, PorterDuff.Mode.SRC_IN);
            blueArrowView.setImageDrawable(b);
        }
    }

    @Override
    public void setSummary(CharSequence summary) {
        // This setter and the following ones through setWidgetType(int, View), apart from
        // setTextWidgetStr and setTextWidgetColor, only choose between the toolbar delegate and
        // the base class; their text and color handling lives there.
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setSummary(summary);
            return;
        }

        super.setSummary(summary);
    }

    @Override
    public void setSummaryColorResId(int resId) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setSummaryColorResId(resId);
            return;
        }

        super.setSummaryColorResId(resId);
    }

    /**
     * <p>button文本内容</p>
     *
     * @param textStr 按钮文本
     * @see #setTextWidgetColor(ColorStateList)
     */
    public void setTextWidgetStr(String textStr) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setSubtitle(textStr);
            return;
        }

        // Does nothing while customWidget is null; the label is written through
        // TorviRiaHelper.setButtonText.
        if (customWidget != null) {
            TorviRiaHelper.setButtonText(customWidget, textStr);
        }
    }

    /**
     * <p>button文本颜色</p>
     *
     * @param textColorToLoss 按钮文本颜色
     */
    public void setTextWidgetColor(ColorStateList textColorToLoss) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setBackgroundTint(textColorToLoss);
            return;
        }

        // As with the label, the color is applied only when customWidget is set.
        if (customWidget != null) {
            TorviRiaHelper.setButtonTextColor(customWidget, textColorToLoss);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setTitle(title);
            return;
        }

        super.setTitle(title);
    }

    @Override
    public void setTitleColorResId(int resId) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setTitleColorResId(resId);
            return;
        }

        super.setTitleColorResId(resId);
    }

    @Override
    @Deprecated
    public void setTitleAndColor(CharSequence title, ColorStateList textColor) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setTitleAndColor(title, textColor);
            return;
        }

        super.setTitleAndColor(title, textColor);
    }

    @Override
    public void setSubTitleColorResId(int resId) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setSubTitleColorResId(resId);
            return;
        }

        super.setSubTitleColorResId(resId);
    }

    @Override
    public void setWidgetType(int widgetType, View view) {
        if (!isDomesticStyle(context)) {
            toolbarWidgetView.setWidgetType(widgetType, view);
            return;
        }

        super.setWidgetType(widgetType, view);
    }

    // 在扣除上下增加的padding后垂直居中，再按偏移量下移
    public final int layoutViewVertically(View view, int l, int r, int parentHeight, int offsetTopWhenDecreaseSpace) {
        if (!isDomesticStyle(context)) {
            // On the toolbar path the delegate's getWidgetOffset result is returned instead of the
            // measured width.
            return toolbarWidgetView.getWidgetOffset(view, l, r, parentHeight);
        }

        int measuredHeight = view.getMeasuredHeight(), measuredWidth = view.getMeasuredWidth(), top;
        // For example, parentHeight 200, view height 50, added paddings 10 and 20, and offset 12
        // give (200 - 50 - 10 - 20 - 12) / 2 = 54, so top = 54 + 10 + 12 = 76 and bottom = 126.
        top = (parentHeight - measuredHeight - increasePaddingTop - increasePaddingBottom - offsetTopWhenDecreaseSpace) / 2 + increasePaddingTop + offsetTopWhenDecreaseSpace;
        view.layout(l, top, r, top + measuredHeight);
        return measuredWidth;
    }

    public final ColorStateList createColorStateList(int rom13SystemColor) {
        if (!isDomesticStyle(context)) {
            return toolbarWidgetView.getTextColors(rom13SystemColor);
        }

        ColorStateList colorList;
        // ColorStateList picks the first state set a view matches: a view that is both enabled and
        // pressed gets the alpha-reduced color, and the empty set matches every other state,
        // giving the full color.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled,
                android.R.attr.state_pressed}, new int[]{}};

        // ViewIdUtil.withAlpha returns the given color with alpha 77.
        int disableColor = ViewIdUtil.withAlpha(rom13SystemColor, 77);
        int[] colors = new int[]{disableColor, rom13SystemColor};
        colorList = new ColorStateList(states, colors);
        return colorList;
    }
}
