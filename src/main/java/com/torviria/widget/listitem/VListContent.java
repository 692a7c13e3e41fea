/*
 * Lays out a list row made of lazily created children: icon, title, subtitle, badge, summary,
 * arrow, switch and a custom widget, mirrored for right-to-left layouts. Most public methods first
 * check isDomesticStyle; when it returns false they forward to mDomesticDelegate, which the
 * constructor fills with a VListContentGlobalDelegate, and otherwise they run the logic here.
 * Measuring runs measureSubViews, getAvailableTitleWidth, limitTextWidths and updateMinHeight in
 * that order, so text max widths are capped before the vertical padding and minimum height are
 * derived from them. onLayout places the end-side widgets first, then the summary, title, subtitle
 * and badge, because each later step reads the bounds of views already placed. Selector colors are
 * kept as resource ids so that onConfigurationChanged can resolve them again.
 */
package com.torviria.widget.listitem;

import com.baidu.ColorResolver;
import com.baidu.ViewIdUtil;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ClickFeedbackDrawable;
import com.baidu.DensityUtils3;
import com.baidu.FontSymbolHelper;
import com.baidu.MethodInvocation;
import com.baidu.TorviRiaHelper;
import com.baidu.TorviRiaListItemColors;
import com.baidu.TorviRiaListItemDimens;
import com.baidu.DrawableRes6;
import com.baidu.TorviRiaLog;
import com.baidu.JoinPointFactory;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.StackTraceRecorder;
import com.baidu.StringUtils8;
import com.baidu.TextWeightUtils;
import com.baidu.TraceDispatcher;
import com.baidu.VListAttrs;
import com.baidu.VListContentGlobalDelegate;
import com.baidu.VRomVersion;
import com.baidu.VTextUtils;
import com.baidu.ViewUtils;
import com.baidu.VivoTextWeightUtils;
import com.baidu.WidgetIds;
import com.baidu.ColorResolver2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

import java.util.Locale;

public class VListContent extends VListBase
{
  /**
   * Built once by initJoinPoints from the static initializer and handed to
   * JoinPointFactory.newInvoker in setCustomIconView just before the old icon view is removed.
   */
  public static org.aspectj.lang.JoinPoint.StaticPart removeViewJoinPoint = null;
  /**
   * Background drawable used by both selector paths. showListItemSelector(int) creates it only
   * while selectable is true, and showCardListItemSelector(int, int, boolean) creates it whatever
   * the flag is. After that it is reused, recolored in onConfigurationChanged and reactivated in
   * onVisibilityChanged; it stays null until one of those paths has run.
   */
  public ClickFeedbackDrawable itemSelector;
  /**
   * Card corner radius read from a dimension resource in initView. updateCardRadius reshapes the
   * card corners only while mCornerRadiusCache still equals this value.
   */
  public float cardCornerRadius;
  /**
   * Set together with fixedItemHeight by disableHeightAdjust. While it is true, onMeasure pins the
   * height to fixedItemHeight, and on phones updateMinHeight no longer picks singleLineMinHeight
   * for single-mode rows.
   */
  public boolean heightAdjustDisabled;
  /**
   * Measured height captured when disableHeightAdjust(true) runs, and zero when adjustment is
   * enabled. It is also zero if the row had not been measured yet when that call was made.
   */
  public int fixedItemHeight;
  /**
   * When true, updateMinHeight still uses its computed vertical padding for the minimum height but
   * does not write it to the view's top and bottom padding.
   */
  public boolean paddingTopBottomDisabled;
  /**
   * When true, updateMinHeight computes a minimum height but skips setMinimumHeight, so
   * getSuggestedMinimumHeight in onMeasure keeps returning whatever minimum was set earlier.
   */
  public boolean minHeightDisabled;
  /**
   * Color resource ids last passed to showCardListItemSelector. They are kept so that
   * onConfigurationChanged can resolve them again against the new configuration, and both stay
   * zero until that method runs.
   */
  public int startColorResId;
  public int endColorResId;
  /**
   * Bottom padding that updateTitlePosition gives the title while both title and subtitle are
   * visible. It stays zero on the delegate path, because it is only loaded in the other
   * constructor branch.
   */
  public int titleSubtitlePadding;
  /**
   * Gates the item selector. While it is false, showListItemSelector installs a null background,
   * and setSelectable rebuilds the card selector only when the value actually changes. It starts
   * true and can be overridden by the showItemSelector attribute.
   */
  public boolean selectable;
  /**
   * Selects the alternative width-splitting branch in limitTextWidths and leaves the badge width
   * out of getAvailableTitleWidth. It also stops layoutTextViews from clamping the subtitle
   * against the custom widget.
   */
  public boolean isOs6Style;
  /**
   * Vertical paddings that updateMinHeight chooses between, depending on whether the text is
   * expected to wrap onto more than one line.
   */
  public int multiLinePadding;
  public int singleLinePadding;
  /**
   * Minimum-height floors used by updateMinHeight. The multi-line value applies when title and
   * subtitle are both visible; otherwise one of the two single-line values is chosen from pad
   * mode, icon presence and the summary layout mode.
   */
  public int singleLineMinHeight;
  public int singleLineWithIconMinHeight;
  public int multiLineMinHeight;
  /**
   * Language of the default locale at construction time. onConfigurationChanged compares the new
   * language with it and re-runs text auto-sizing only when the two differ, then stores the new
   * one.
   */
  public String currentLanguage;
  /**
   * Extra top offset passed to layoutChildView for the arrow. Through the centring formula it
   * moves the arrow down by half this amount compared with plain centring.
   */
  public int arrowPaddingTop;
  
  /**
   * The shorter constructors chain down to the four-argument one, passing null attributes and zero
   * style values.
   */
  public VListContent(Context context)
  { 
    this(context, (AttributeSet)null);
  }
  
  public VListContent(Context context, AttributeSet attributeSet)
  { 
    this(context, attributeSet, 0);
  }
  
  public VListContent(Context context, AttributeSet attributeSet, int defStyleAttr)
  {
    this(context, attributeSet, defStyleAttr, 0);
  }
  
  /**
   * Field defaults are set after super returns, then one of two paths runs. When isDomesticStyle
   * is false, a VListContentGlobalDelegate is stored as both mDomesticDelegate and mListDelegate
   * and none of the dimensions below are loaded. Otherwise this class loads its dimensions and
   * applies the VListContent XML attributes itself.
   */
  public VListContent(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
  {
    super(context, attributeSet, defStyleAttr, defStyleRes);
    AppMethodBeat.i(10876);
    isOs6Style = false;
    fixedItemHeight = 0;
    heightAdjustDisabled = false;
    paddingTopBottomDisabled = false;
    minHeightDisabled = false;
    startColorResId = 0;
    endColorResId = 0;
    titleSubtitlePadding = 0;
    selectable = true;
    if (!isDomesticStyle(context))
    {
      mDomesticDelegate = new VListContentGlobalDelegate(context, attributeSet, defStyleAttr, defStyleRes, this);
      mListDelegate = mDomesticDelegate;
    }
    else
    {
      isOs6Style = isOS6_0(mContext);
      multiLinePadding = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_content_muliline_padding_rom13_5);
      // IS_PAD switches the single-line padding and both the single-line and multi-line minimum
      // heights to pad resources. The multi-line padding and the with-icon minimum height use one
      // resource for every device.
      singleLinePadding = ViewIdUtil.getDimensionPixelSize2(context, IS_PAD ? TorviRiaListItemDimens.torviria_vlistitem_content_singleline_pad_padding_rom13_5 : TorviRiaListItemDimens.torviria_vlistitem_content_singleline_padding_rom13_5);
      
      singleLineMinHeight = ViewIdUtil.getDimensionPixelSize2(context, IS_PAD ? TorviRiaListItemDimens.torviria_vlistitem_content_singleline_pad_min_height_rom13_5 : TorviRiaListItemDimens.torviria_vlistitem_content_singleline_min_height_rom13_5);
      
      singleLineWithIconMinHeight = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_content_singleline_with_icon_min_height_rom13_5);
      multiLineMinHeight = ViewIdUtil.getDimensionPixelSize2(context, (IS_PAD) ? TorviRiaListItemDimens.torviria_vlistitem_content_multiline_pad_min_height_rom13_5 : TorviRiaListItemDimens.torviria_vlistitem_content_multiline_min_height_rom13_5);
      
      titleSubtitlePadding = ViewIdUtil.getDimensionPixelSize2(context, TorviRiaListItemDimens.torviria_vlistitem_title_subtitle_font_padding_rom13_5);
      currentLanguage = Locale.getDefault().getLanguage();
      arrowPaddingTop = ViewIdUtil.getDimensionPixelSize2(mContext, TorviRiaListItemDimens.torviria_vlistitem_content_arrow_padding_top);
      // The attributes are resolved with defStyleAttr and a fixed zero defStyleRes, and the array
      // is recycled at the end of this branch.
      TypedArray typedArray = context.obtainStyledAttributes(attributeSet, VListAttrs.VListContent, defStyleAttr, 0);
      // mFastDraw and mAutoRefreshEnabled must be read before addArrowView, because addArrowView
      // passes both into FontSymbolHelper when it builds the arrow drawable.
      if (typedArray.hasValue(VListAttrs.VListContent_isFastDraw)) {
        mFastDraw = typedArray.getBoolean(VListAttrs.VListContent_isFastDraw, false);
      }
      if (typedArray.hasValue(VListAttrs.VListContent_isAutoRefreshEnabled)) {
        mAutoRefreshEnabled = typedArray.getBoolean(VListAttrs.VListContent_isAutoRefreshEnabled, false);
      }
      // The arrow is created hidden before the attribute-driven setters below run. Later calls to
      // addArrowView do nothing because it checks mArrowView for null.
      addArrowView();
      if (typedArray.hasValue(VListAttrs.VListContent_icon))
      {
        int ico = typedArray.getResourceId(VListAttrs.VListContent_icon, 0);
        setIcon(ResourceUtils.getDrawable(mContext, ico));
      }
      if (typedArray.hasValue(VListAttrs.VListContent_icon_size))
      {
        int iconSize = typedArray.getInt(VListAttrs.VListContent_icon_size, -1);
        // Only positive sizes are applied; a zero or negative value leaves the icon at its current
        // layout size.
        if (iconSize > 0) {
          setIconSize(iconSize);
        }
      }
      if (typedArray.hasValue(VListAttrs.VListContent_title)) {
        setTitle(typedArray.getText(VListAttrs.VListContent_title));
      }
      
      if (typedArray.hasValue(VListAttrs.VListContent_subtitle)) {
        setSubtitle(typedArray.getText(VListAttrs.VListContent_subtitle));
      }
      
      // Badge visibility is applied even without the attribute, with false as the default.
      // setBadgeVisible(false) then finds no badge view and does nothing.
      setBadgeVisible(typedArray.getBoolean(VListAttrs.VListContent_showBadge, false));
      if (typedArray.hasValue(VListAttrs.VListContent_summary)) {
        setSummary(typedArray.getText(VListAttrs.VListContent_summary));
      }
      if (typedArray.hasValue(VListAttrs.VListContent_contentWidgetType))
      {
        int contentWidgetType = typedArray.getInt(VListAttrs.VListContent_contentWidgetType, 1);
        // Type 4 is applied only together with a widgetLayout resource and is skipped without one;
        // any other type is passed straight to setWidgetType.
        if (contentWidgetType == 4)
        {
          if (typedArray.hasValue(VListAttrs.VListContent_widgetLayout)) {
            setWidgetType(contentWidgetType, typedArray.getResourceId(VListAttrs.VListContent_widgetLayout, 0));
          }
        }
        else {
          setWidgetType(contentWidgetType);
        }
      }
      if (typedArray.hasValue(VListAttrs.VListContent_showItemSelector))
      {
        // When this attribute is false, no selector is installed. If the color attribute below is
        // also present, it ends with a null background as well, because showListItemSelector(int)
        // checks selectable.
        selectable = typedArray.getBoolean(VListAttrs.VListContent_showItemSelector, false);
        if (selectable) {
          showListItemSelector();
        }
      }
      if (typedArray.hasValue(VListAttrs.VListContent_showItemSelectorColor)) {
        showListItemSelector(typedArray.getColor(VListAttrs.VListContent_showItemSelectorColor, -1));
      }
      if (typedArray.hasValue(VListAttrs.VListContent_vlistitem_card_style))
      {
        int vlistitem_card_style = typedArray.getInt(VListAttrs.VListContent_vlistitem_card_style, 0);
        // A non-zero card style switches mShowCardColor off before setCardStyle runs; zero leaves
        // both untouched.
        if (vlistitem_card_style != 0)
        {
          mShowCardColor = false;
          setCardStyle(vlistitem_card_style);
        }
      }
      if (typedArray.hasValue(VListAttrs.VListContent_isNativeId))
      {
        mNativeId = typedArray.getBoolean(VListAttrs.VListContent_isNativeId, false);
        // setNativeId is called only for true. A false value just stores false, and title and
        // summary keep the ids their creators chose.
        if (mNativeId) {
          setNativeId(true);
        }
      }
      typedArray.recycle();
    }
    AppMethodBeat.o(10876);
  }
  
  /**
   * Measures each child that is VISIBLE through childMeasure with the parent's specs, skipping
   * INVISIBLE children as well as GONE ones. onMeasure reads the resulting measured widths and
   * heights right after this.
   */
  public final void measureSubViews(int widthMeasureSpec, int heightMeasureSpec)
  {
    AppMethodBeat.i(10957);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.measureSubViews(widthMeasureSpec, heightMeasureSpec);
      AppMethodBeat.o(10957);
      return;
    }
    if (mSummaryView != null && mSummaryView.getVisibility() == View.VISIBLE) {
      childMeasure(mSummaryView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mArrowView != null && mArrowView.getVisibility() == View.VISIBLE) {
      childMeasure(mArrowView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mSwitchView != null && mSwitchView.getVisibility() == View.VISIBLE) {
      childMeasure(mSwitchView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mCustomWidgetView != null && mCustomWidgetView.getVisibility() == View.VISIBLE) {
      childMeasure(mCustomWidgetView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mIconView != null && mIconView.getVisibility() == View.VISIBLE) {
      childMeasure(mIconView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mBadgeView != null && mBadgeView.getVisibility() == View.VISIBLE) {
      childMeasure(mBadgeView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mTitleView != null && mTitleView.getVisibility() == View.VISIBLE) {
      childMeasure(mTitleView, widthMeasureSpec, heightMeasureSpec);
    }
    if (mSubtitleView != null && mSubtitleView.getVisibility() == View.VISIBLE) {
      childMeasure(mSubtitleView, widthMeasureSpec, heightMeasureSpec);
    }
    AppMethodBeat.o(10957);
  }
  
  /**
   * Creates the badge at most once; later calls leave the existing view and its layout params
   * untouched. It starts GONE and is disabled when the row is disabled.
   */
  @Override
  public void addBadgeView()
  {
    AppMethodBeat.i(11535);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.addBadgeView();
      AppMethodBeat.o(11535);
      return;
    }
    if (mBadgeView == null)
    {
      mBadgeView = new ImageView(mContext);
      mBadgeView.setId(WidgetIds.badge);
      mBadgeView.setVisibility(View.GONE);
      if (!isEnabled()) {
        setSubViewEnable(mBadgeView, false);
      }
      // The background drawable is cast to GradientDrawable so it can be recolored. If loading,
      // casting or coloring throws, the exception is logged and the drawable is set without the
      // color.
      try
      {
        GradientDrawable drawable = (GradientDrawable) ResourceUtils.getDrawable(mContext, DrawableRes6.torviria_vlistitem_badge_background_rom13_0);
        drawable.setColor(ViewIdUtil.getColor2(mContext, TorviRiaListItemColors.torviria_vlistitem_badge_color_rom13_0));
        ((ImageView) mBadgeView).setImageDrawable(drawable);
      }
      catch (Exception e)
      {
        TorviRiaLog.logDebugWithException("vlistitem_6.0.2.1", "addBadgeView error:", e);
        ((ImageView) mBadgeView).setImageDrawable(ResourceUtils.getDrawable(mContext, DrawableRes6.torviria_vlistitem_badge_background_rom13_0));
      }
      // The badge is square, mBadgeSize on each side. layoutBadgeView sizes it from these layout
      // params instead of from the measured size.
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mBadgeSize, mBadgeSize);
      addView(mBadgeView, layoutParams);
    }
    AppMethodBeat.o(11535);
  }
  
  /**
   * Lazily creates the icon, hidden, with id android.R.id.icon. setIcon and the size setters call
   * this first, so it has to stay harmless to call repeatedly.
   */
  @Override
  public void addIconView()
  {
    AppMethodBeat.i(11415);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.addIconView();
      AppMethodBeat.o(11415);
      return;
    }
    ViewGroup.LayoutParams layoutParams;
    if (mIconView == null)
    {
      mIconView = new ImageView(mContext);
      mIconView.setId(android.R.id.icon);
      mIconView.setVisibility(View.GONE);
      if (!isEnabled()) {
        setSubViewEnable(mIconView, false);
      }
      layoutParams = generateDefaultLayoutParams();
      addView(mIconView, layoutParams);
    }
    AppMethodBeat.o(11415);
  }
  
  /**
   * Lazily creates the subtitle as a ClickableSpanTextView, hidden and disabled along with the
   * row, with size, weight, color and auto-sizing applied once at creation.
   */
  @Override
  public void addSubtitleView()
  {
    AppMethodBeat.i(11502);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.addSubtitleView();
      AppMethodBeat.o(11502);
      return;
    }
    ViewGroup.LayoutParams layoutParams;
    if (mSubtitleView == null)
    {
      mSubtitleView = new ClickableSpanTextView(mContext);
      mSubtitleView.setId(WidgetIds.subtitle);
      mSubtitleView.setVisibility(View.GONE);
      if (!isEnabled()) {
        setSubViewEnable(mSubtitleView, false);
      }
      // The text size and weight both depend on ReflectionUtils.isOverSeas: one branch uses 14sp
      // with weight 400, the other 11sp with setTextWeight55.
      if (ReflectionUtils.isOverSeas()) {
        mSubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
      } else {
        mSubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
      }
      // The color resource is passed through ColorResolver together with mFollowSystemColor. The
      // resolved id is kept in mSubtitleColor and then turned into the text color.
      mSubtitleColor = ColorResolver.resolveResId(mContext, TorviRiaListItemColors.torviria_vlistitem_subtitle_color_rom13_0, mFollowSystemColor, "vigour_preference_summary_ex_text_color", "color", "vivo");
      mSubtitleView.setTextColor(ViewIdUtil.getColor2(mContext, mSubtitleColor));
      VTextUtils.autoSizeIfNeeded(mContext, mSubtitleView, 4.5F);
      if (ReflectionUtils.isOverSeas()) {
        VivoTextWeightUtils.applyTextWeight(mSubtitleView, 400);
      } else {
        VivoTextWeightUtils.setTextWeight55(mSubtitleView);
      }
      mSubtitleView.setGravity(8388627);
      mSubtitleView.setTextDirection(5);
      layoutParams = generateDefaultLayoutParams();
      addView(mSubtitleView, layoutParams);
    }
    AppMethodBeat.o(11502);
  }
  
  @Override
  public void addSummaryView()
  {
    AppMethodBeat.i(11567);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.addSummaryView();
      AppMethodBeat.o(11567);
      return;
    }
    ViewGroup.LayoutParams layoutParams;
    if (mSummaryView == null)
    {
      mSummaryView = new ClickableSpanTextView(mContext);
      // The id is chosen from mNativeId when the view is created; setNativeId rewrites it if the
      // flag changes later.
      mSummaryView.setId(mNativeId ? android.R.id.summary : WidgetIds.summary);
      mSummaryView.setVisibility(View.GONE);
      if (!isEnabled()) {
        setSubViewEnable(mSummaryView, false);
      }
      if (ReflectionUtils.isOverSeas()) {
        mSummaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
      } else {
        // Outside the isOverSeas branch, pads get 12sp and other devices 13sp.
        mSummaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, IS_PAD ? 12.0f : 13.0f);
      }
      // Color priority: the pad resource first, then the compatible-ROM resource, then the default
      // one.
      int summaryColor = (IS_PAD) ? TorviRiaListItemColors.torviria_vlistitem_summary_color_pad_rom13_0 : (VRomVersion.isCompatibleRom(mContext) ? TorviRiaListItemColors.torviria_vlistitem_summary_color_vos7_0 : TorviRiaListItemColors.torviria_vlistitem_summary_color_rom13_0);
      mSummaryColor = ColorResolver.resolveResId(mContext, summaryColor, mFollowSystemColor, "preference_summary_text_color", "color", "vivo");
      mSummaryView.setTextColor(ViewIdUtil.getColor2(mContext, mSummaryColor));
      VTextUtils.autoSizeIfNeeded(mContext, mSummaryView, 4.5F);
      if (ReflectionUtils.isOverSeas()) {
        VivoTextWeightUtils.applyTextWeight(mSummaryView, 400);
      } else {
        VivoTextWeightUtils.setTextWeight55(mSummaryView);
      }
      mSummaryView.setGravity(8388629);
      mSummaryView.setTextDirection(5);
      layoutParams = generateDefaultLayoutParams();
      addView(mSummaryView, layoutParams);
    }
    AppMethodBeat.o(11567);
  }
  
  /**
   * Freezes the row at its current measured height. If the row last measured 180 px,
   * fixedItemHeight becomes 180 and later onMeasure passes keep that height even when the text
   * changes. Passing false resets the stored height to zero.
   */
  public void disableHeightAdjust(boolean disable)
  {
    AppMethodBeat.i(11731);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.disableHeightAdjust(disable);
      AppMethodBeat.o(11731);
      return;
    }
    heightAdjustDisabled = disable;
    fixedItemHeight = disable ? getMeasuredHeight() : 0;
    AppMethodBeat.o(11731);
  }
  
  /**
   * Only records the flag. The next updateMinHeight call during onMeasure reads it to decide
   * whether to apply the minimum height.
   */
  public void disableMinHeight(boolean disable)
  {
    AppMethodBeat.i(11760);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.disableMinHeight(disable);
      AppMethodBeat.o(11760);
      return;
    }
    minHeightDisabled = disable;
    AppMethodBeat.o(11760);
  }
  
  /**
   * Only records the flag. The next updateMinHeight call reads it before writing vertical padding.
   */
  public void disablePaddingTopAndBottom(boolean disable)
  {
    AppMethodBeat.i(11755);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.disablePaddingTopAndBottom(disable);
      AppMethodBeat.o(11755);
      return;
    }
    this.paddingTopBottomDisabled = disable;
    AppMethodBeat.o(11755);
  }
  
  /**
   * Installs a hover listener that returns forbid. Returning true marks hover events as handled,
   * so the view's own hover handling is skipped. Unlike most methods here, it does not check
   * isDomesticStyle and behaves the same in both modes.
   */
  public void forbidHover(boolean forbid)
  {
    AppMethodBeat.i(10881);
    setOnHoverListener(new View.OnHoverListener()
    {
      @Override
      public boolean onHover(View view, MotionEvent event)
      {
        return forbid;
      }
    });
    AppMethodBeat.o(10881);
  }
  
  public final void addArrowView()
  {
    AppMethodBeat.i(11633);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.addArrowView();
      AppMethodBeat.o(11633);
      return;
    }
    ViewGroup.LayoutParams layoutParams;
    if (mArrowView == null)
    {
      mArrowView = new ImageView(mContext);
      mArrowView.setId(WidgetIds.arrow);
      mArrowView.setVisibility(View.GONE);
      if (!isEnabled()) {
        setSubViewEnable(mArrowView, false);
      }
      // Drawable priority: the compatible-ROM arrow, then the ROM14 arrow, then the default one.
      int arrowDrawable = VRomVersion.isCompatibleRom(mContext) ? DrawableRes6.torviria_vlistitem_content_icon_arrow_right_normal_vos7_0 : (IS_ROM14 ? DrawableRes6.torviria_vlistitem_content_icon_arrow_right_normal_rom14_0 : DrawableRes6.torviria_vlistitem_icon_arrow_normal_rom13_0);
      // When the row follows system colors, or IS_ROM14 is false, the arrow is a resolved plain
      // resource. Otherwise it becomes a font symbol drawable. Below version 16, the plain
      // drawable is tinted first, so the fallback given to the builder already carries the arrow
      // color.
      if (mFollowSystemColor || (!IS_ROM14))
      {
        mArrowResId = ColorResolver.resolveResId(mContext, arrowDrawable, true, "vigour_ic_btn_arrow_light", "drawable", "vivo");
        mArrowView.setImageResource(mArrowResId);
      }
      else
      {
        mArrowResId = arrowDrawable;
        Drawable drawable = ResourceUtils.getDrawable(mContext, mArrowResId);
        if (!VRomVersion.isAboveVersion16(mContext))
        {
          mArrowColor = TorviRiaListItemColors.torviria_vlistitem_arrow_color_rom13_0;
          drawable = ViewUtils.tintDrawable(drawable, ColorStateList.valueOf(ViewIdUtil.getColor2(mContext, mArrowColor)), PorterDuff.Mode.SRC_IN);
        }
        // font symbol arrow, falling back to the tinted drawable
        FontSymbolHelper.FontSymbolBuilder builder = new FontSymbolHelper.FontSymbolBuilder();
        builder.setRenderType(1074472);
        builder.setSymbolType(SymbolType.VLISTITEM_ARROW);
        builder.setColorType(ColorType.ICON_G6);
        builder.setAutoRefresh(true);
        builder.setAutoMirror(true);
        builder.setDefaultDrawable(drawable);
        drawable = (Drawable) FontSymbolHelper.getInstance().createDrawable(mContext, builder, mFastDraw, mAutoRefreshEnabled);
        mArrowView.setImageDrawable(drawable);
      }
      if (TorviRiaLog.debugEnabled) {
        TorviRiaLog.logDebug("vlistitem_6.0.2.1", "mFastDraw: " + mFastDraw + ", mAutoRefreshEnabled: " + mAutoRefreshEnabled);
      }
      layoutParams = generateDefaultLayoutParams();
      addView(mArrowView, layoutParams);
    }
    AppMethodBeat.o(11633);
  }
  
  /**
   * Returns the delegate's arrow on the delegate path and the inherited getter's result otherwise.
   */
  @Override
  public ImageView getArrowView()
  {
    AppMethodBeat.i(11782);
    if (!isDomesticStyle(mContext)) {
      ImageView arrowView = mDomesticDelegate.getArrowView();
      AppMethodBeat.o(11782);
      return arrowView;
    }
    ImageView arrowView = super.getArrowView();
    AppMethodBeat.o(11782);
    return arrowView;
  }
  
  @Override
  public View getCustomWidget()
  {
    AppMethodBeat.i(11787);
    if (!isDomesticStyle(mContext)) {
      View customWidget = mDomesticDelegate.getCustomWidget();
      AppMethodBeat.o(11787);
      return customWidget;
    }
    View customWidget = super.getCustomWidget();
    AppMethodBeat.o(11787);
    return customWidget;
  }
  
  @Override
  public TextView getSubtitleView()
  {
    AppMethodBeat.i(11779);
    if (!isDomesticStyle(mContext)) {
      TextView subtitleView = mDomesticDelegate.getSubtitleView();
      AppMethodBeat.o(11779);
      return subtitleView;
    }
    TextView subtitleView = super.getSubtitleView();
    AppMethodBeat.o(11779);
    return subtitleView;
  }
  
  @Override
  public TextView getSummaryView()
  {
    AppMethodBeat.i(11775);
    if (!isDomesticStyle(mContext)) {
      TextView summaryView = mSummaryView;
      AppMethodBeat.o(11775);
      return summaryView;
    }
    TextView summaryView = super.getSummaryView();
    AppMethodBeat.o(11775);
    return summaryView;
  }
  
  /**
   * Returns mSwitchView directly on this path, which can be null until a switch has been created.
   */
  public View getSwitchView()
  {
    AppMethodBeat.i(10931);
    if (!isDomesticStyle(mContext)) {
      View switchView = mDomesticDelegate.getSwitchView();
      AppMethodBeat.o(10931);
      return switchView;
    }
    View switchView = mSwitchView;
    AppMethodBeat.o(10931);
    return switchView;
  }
  
  @Override
  public TextView getTitleView()
  {
    AppMethodBeat.i(11769);
    if (!isDomesticStyle(mContext)) {
      TextView titleView = mDomesticDelegate.getTitleView();
      AppMethodBeat.o(11769);
      return titleView;
    }
    TextView titleView = mTitleView;
    AppMethodBeat.o(11769);
    return titleView;
  }
  
  /**
   * Half the row width left after mHorizontalPadding, minus mEdgeMargin. For example, a measured
   * width of 1080 with padding 48 and edge margin 24 gives 1032 * 0.5 - 24 = 492. It has no
   * delegate check, and before the first measure it can be negative.
   */
  public float getWidgetMaxWidth()
  { 
    AppMethodBeat.i(10962);
    float maxWidth = (getMeasuredWidth() - mHorizontalPadding) * 0.5F - mEdgeMargin;
    AppMethodBeat.o(10962);
    return maxWidth;
  }

  /**
   * Lazily creates the title, hidden, with its size, color, weight, gravity and direction applied
   * once at creation.
   */
  public final void addTitleView()
  {
    AppMethodBeat.i(11479);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.addTitleView();
      AppMethodBeat.o(11479);
      return;
    }
    ViewGroup.LayoutParams layoutParams;
    if (mTitleView == null)
    {
      mTitleView = new ClickableSpanTextView(mContext);
      // Either the mNativeId flag or isNativeID(mContext) selects the platform title id, so a
      // context-level setting can switch to it without the attribute.
      if (!mNativeId && !isNativeID(mContext)) {
        mTitleView.setId(WidgetIds.title);
      } else {
        mTitleView.setId(android.R.id.title);
      }
      mTitleView.setVisibility(View.GONE);
      if (!isEnabled()) {
        setSubViewEnable(mTitleView, false);
      }
      // Sizes: 17sp under isOverSeas, otherwise 15sp on pads and 16sp elsewhere.
      if (ReflectionUtils.isOverSeas()) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
      } else {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, IS_PAD ? 15.0f : 16.0f);
      }
      // The ROM14 color resource is used on pads or when IS_ROM14 is set; only a non-pad,
      // non-ROM14 device gets the other resource.
      int titleColor = (!IS_PAD && !IS_ROM14) ? TorviRiaListItemColors.torviria_vlistitem_content_title_color_rom13_0 : TorviRiaListItemColors.torviria_vlistitem_content_title_color_rom14_0;
      mTitleColor = ColorResolver.resolveResId(mContext, titleColor, mFollowSystemColor, "vigour_text_color_primary_light", "color", "vivo");
      mTitleView.setTextColor(ViewIdUtil.getColor2(mContext, mTitleColor));
      VTextUtils.autoSizeIfNeeded(mContext, mTitleView, 4.5F);
      if (ReflectionUtils.isOverSeas()) {
        VivoTextWeightUtils.applyTextWeight(mTitleView, 400);
      } else {
        TextWeightUtils.applyTitleWeight(mTitleView);
      }
      mTitleView.setGravity(8388627);
      mTitleView.setTextDirection(5);
      layoutParams = generateDefaultLayoutParams();
      addView(mTitleView, layoutParams);
    }
    AppMethodBeat.o(11479);
  }

  /**
   * Width left for the title column after the icon, the title spacing, the end widget, the summary
   * margin, the horizontal padding, the view padding and, outside OS6 style, the badge. Example:
   * width 1080, icon 72 + spacing 24 = 96, title margin 32, widget 60, summary margin 16, padding
   * 48, badge 20 + 8 = 28. That uses 280 and leaves 800.
   */
  public final int getAvailableTitleWidth()
  {
    AppMethodBeat.i(11318);
    if (!isDomesticStyle(mContext)) {
      int availableTitleWidth = mDomesticDelegate.getAvailableTitleWidth();
      AppMethodBeat.o(11318);
      return availableTitleWidth;
    }
    int horizontalPadding = mHorizontalPadding;
    int iconWidth = 0;
    if (mIconView != null && (mIconView.getVisibility() == View.VISIBLE)) {
      iconWidth = mIconView.getMeasuredWidth() + mIconSpacing;
    }
    int currentBadgeWidth = 0;
    if (mBadgeView != null && mBadgeView.getVisibility() == View.VISIBLE) {
      currentBadgeWidth = mBadgeView.getMeasuredWidth() + mBadgeMargin;
    }
    // The icon's width counts only when VISIBLE, but the spacing checks for not GONE. An INVISIBLE
    // icon therefore adds mTitleMarginStart without adding its width.
    int spacing = mIconView != null && mIconView.getVisibility() != View.GONE ? mTitleMarginStart : mIconSpacing;
    int widgetWidth = getWidgetWidth();
    int summaryMarginEnd = 0;
    if (mSummaryView != null && (mSummaryView.getVisibility() == View.VISIBLE)) {
      // Summary layout mode 1 uses mEdgeMargin as the summary's end margin. When the summary is
      // hidden, the same mode replaces the horizontal padding with mEdgeMargin.
      summaryMarginEnd = mSummaryLayoutMode == 1 ? mEdgeMargin : mSummaryMargin;
    } else if (mSummaryLayoutMode == 1) {
      horizontalPadding = mEdgeMargin;
    }
    // OS6 style leaves the badge out here; limitTextWidths subtracts getBageWidth from the title's
    // max width in that style instead.
    int usedWidth = isOs6Style ? iconWidth + spacing + widgetWidth + summaryMarginEnd + horizontalPadding : iconWidth + spacing + widgetWidth + summaryMarginEnd + horizontalPadding + currentBadgeWidth;
    int availableTitleWidth = getMeasuredWidth() - usedWidth - getPaddingStart() - getPaddingEnd();
    if (DEBUG_LAYOUT) {
      TorviRiaLog.logDebug("vlistitem_6.0.2.1", "iconWidth:" + iconWidth + " titleMarginStart:" + spacing + " widgetWidth:" + widgetWidth + " badgeWidth: " + currentBadgeWidth + " summaryMarginEnd:" + summaryMarginEnd + " listContentWidth:" + getMeasuredWidth() + " availableWidth:" + availableTitleWidth + " text:" + mTitleView.getText());
    }
    AppMethodBeat.o(11318);
    return availableTitleWidth;
  }
  
  /**
   * Seeds mCurrentRadius and mCornerRadiusCache with the same card radius, so that
   * updateCardRadius can later tell the cache is unchanged. It then creates the title view.
   */
  @Override
  public void initView()
  {
    AppMethodBeat.i(11369);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.initView();
      AppMethodBeat.o(11369);
      return;
    }
    cardCornerRadius = ViewIdUtil.getDimensionPixelSize2(mContext, TorviRiaListItemDimens.torviria_vlistitem_card_style_corner);
    mCurrentRadius = cardCornerRadius;
    mCornerRadiusCache = cardCornerRadius;
    addTitleView();
    AppMethodBeat.o(11369);
  }
  
  public final void layoutArrowView()
  {
    AppMethodBeat.i(11973);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutArrowView();
      AppMethodBeat.o(11973);
      return;
    }
    // The arrow sits at the end edge, inset by mEdgeMargin and the end padding. In right-to-left
    // layouts that edge is on the left, so the arrow starts at mEdgeMargin plus the end padding.
    if (isLayoutRtl())
    {
      int startPosition = mEdgeMargin + getPaddingEnd();
      layoutChildView(mArrowView, startPosition, startPosition + mArrowView.getMeasuredWidth(), getMeasuredHeight(), arrowPaddingTop);
    }
    else
    {
      int endPosition = getWidth() - getPaddingEnd() - mEdgeMargin;
      layoutChildView(mArrowView, endPosition - mArrowView.getMeasuredWidth(), endPosition, getMeasuredHeight(), arrowPaddingTop);
    }
    AppMethodBeat.o(11973);
  }
  
  public final void layoutBadgeView()
  {
    AppMethodBeat.i(11928);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutBadgeView();
      AppMethodBeat.o(11928);
      return;
    }
    // the badge is centred vertically next to the title
    if (isLayoutRtl())
    {
      // Reads the title's current bounds, so the title must already be laid out; onLayout places
      // it before the badge. If the title is GONE, the badge keeps its previous bounds.
      ViewGroup.LayoutParams layoutParams = mBadgeView.getLayoutParams();
      if (mTitleView != null && mTitleView.getVisibility() != View.GONE) {
        int endPos = mTitleView.getLeft() - mBadgeMargin;
        int startPos = endPos - layoutParams.width;
        int startY = mTitleView.getTop();
        // The badge is centred on the title's measured height. With the title top at 50, title
        // height 60 and badge height 20, startY = (60 - 20) / 2 + 50 = 70.
        startY = (mTitleView.getMeasuredHeight() - layoutParams.height) / 2 + startY;
        mBadgeView.layout(startPos, startY, endPos, startY + layoutParams.height);
      }
    }
    else
    {
      ViewGroup.LayoutParams layoutParams = mBadgeView.getLayoutParams();
      if (mTitleView != null && (mTitleView.getVisibility() != View.GONE)) {
        int startPos = mTitleView.getRight() + mBadgeMargin;
        int startY = mTitleView.getTop();
        startY = (mTitleView.getMeasuredHeight() - layoutParams.height) / 2 + startY;
        mBadgeView.layout(startPos, startY, startPos + layoutParams.width, layoutParams.height + startY);
      }
    }
    AppMethodBeat.o(11928);
  }
  
  /**
   * Uses the same end-edge slot as the arrow, with no extra top offset; MATCH_PARENT widgets are
   * stretched by layoutChildView.
   */
  public final void layoutCustomWidgetView()
  {
    AppMethodBeat.i(12006);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutCustomWidgetView();
      AppMethodBeat.o(12006);
      return;
    }
    if (isLayoutRtl())
    {
      int startPosition = mEdgeMargin + getPaddingEnd();
      layoutChildView(mCustomWidgetView, startPosition, startPosition + mCustomWidgetView.getMeasuredWidth(), getMeasuredHeight(), 0);
    }
    else
    {
      int endPosition = getWidth() - getPaddingEnd() - mEdgeMargin;
      layoutChildView(mCustomWidgetView, endPosition - mCustomWidgetView.getMeasuredWidth(), endPosition, getMeasuredHeight(), 0);
    }
    AppMethodBeat.o(12006);
  }
  
  /**
   * The icon sits at the start edge, inset by the start padding plus mIconSpacing, and is mirrored
   * to the right side in right-to-left layouts.
   */
  public final void layoutIconView()
  {
    AppMethodBeat.i(11801);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutIconView();
      AppMethodBeat.o(11801);
      return;
    }
    if (isLayoutRtl())
    {
      int endPosition = getWidth() - getPaddingStart() - mIconSpacing;
      layoutChildView(mIconView, endPosition - mIconView.getMeasuredWidth(), endPosition, getMeasuredHeight(), 0);
    }
    else
    {
      int startPosition = getPaddingStart() + mIconSpacing;
      layoutChildView(mIconView, startPosition, startPosition + mIconView.getMeasuredWidth(), getMeasuredHeight(), 0);
    }
    AppMethodBeat.o(11801);
  }
  
  public final void layoutTextViews()
  {
    AppMethodBeat.i(11906);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutTextViews();
      AppMethodBeat.o(11906);
      return;
    }
    // re-centres title and subtitle as a block and keeps the subtitle clear of the widgets on the end side
    int spaceBetweenWidgetAndEdge = mEdgeMargin + getPaddingEnd();
    if (isLayoutRtl())
    {
      int subtitleRight;
      int subtitleTop;
      // When the title is shown, it is moved vertically so that title and subtitle are centred
      // together, and the subtitle starts at the title's bottom. Its horizontal edges come from
      // layoutTitleView, which onLayout runs first.
      if (mTitleView != null && mTitleView.getVisibility() != View.GONE)
      {
        subtitleRight = mTitleView.getRight();
        // Example: height 240, title 60, subtitle 40, top and bottom padding 12 each. freeHeight
        // is 140, titleTop = (140 - 24) / 2 + 12 = 70, the title spans 70 to 130, and the subtitle
        // starts at 130.
        int freeHeight = getMeasuredHeight() - mTitleView.getMeasuredHeight() - mSubtitleView.getMeasuredHeight();
        int topPadding = mTopPadding;
        int titleTop = (freeHeight - topPadding - mBottomPadding) / 2 + topPadding;
        mTitleView.layout(mTitleView.getLeft(), titleTop, subtitleRight, titleTop + mTitleView.getMeasuredHeight());
        subtitleTop = mTitleView.getBottom();
      }
      else
      {
        // Without a title, the subtitle takes the title's place next to the icon, or next to the
        // start edge, and is centred on its own height.
        int startPos = getWidth() - getPaddingStart();
        int titleMarginStart;
        if (mIconView != null && mIconView.getVisibility() != View.GONE)
        {
          startPos = mIconView.getLeft();
          titleMarginStart = mTitleMarginStart;
        }
        else
        {
          titleMarginStart = mIconSpacing;
        }
        subtitleRight = startPos - titleMarginStart;
        int freeHeight = getMeasuredHeight() - mSubtitleView.getMeasuredHeight();
        int topPadding = mTopPadding;
        subtitleTop = topPadding + (freeHeight - topPadding - mBottomPadding) / 2;
      }
      int subtitleLeft = subtitleRight - mSubtitleView.getMeasuredWidth();
      // Each visible end-side view pushes the subtitle's left edge past its own right edge plus
      // mHorizontalPadding, so the subtitle cannot run under it. The largest of these limits wins.
      if (mArrowView != null && mArrowView.getVisibility() != View.GONE)
      {
        int limit = mArrowView.getRight() + mHorizontalPadding;
        if (subtitleLeft < limit) {
          subtitleLeft = limit;
        }
      }
      if (!isOs6Style && mCustomWidgetView != null && mCustomWidgetView.getVisibility() != View.GONE)
      {
        int limit = mCustomWidgetView.getRight() + mHorizontalPadding;
        if (subtitleLeft < limit) {
          subtitleLeft = limit;
        }
      }
      if (mSummaryView != null && mSummaryView.getVisibility() != View.GONE)
      {
        int limit = mSummaryView.getRight() + mHorizontalPadding;
        if (subtitleLeft < limit) {
          subtitleLeft = limit;
        }
      }
      if (mSwitchView != null && mSwitchView.getVisibility() != View.GONE)
      {
        int limit = mSwitchView.getRight() + mHorizontalPadding;
        if (subtitleLeft < limit) {
          subtitleLeft = limit;
        }
      }
      // A final clamp keeps the subtitle inside the edge margin and the end padding, even when no
      // end widget is shown.
      if (subtitleLeft < spaceBetweenWidgetAndEdge) {
        subtitleLeft = spaceBetweenWidgetAndEdge;
      }
      mSubtitleView.layout(subtitleLeft, subtitleTop, subtitleRight, subtitleTop + mSubtitleView.getMeasuredHeight());
    }
    else
    {
      int subtitleLeft;
      int subtitleTop;
      if (mTitleView != null && mTitleView.getVisibility() != View.GONE)
      {
        subtitleLeft = mTitleView.getLeft();
        int freeHeight = getMeasuredHeight() - mTitleView.getMeasuredHeight() - mSubtitleView.getMeasuredHeight();
        int topPadding = mTopPadding;
        int titleTop = (freeHeight - topPadding - mBottomPadding) / 2 + topPadding;
        mTitleView.layout(subtitleLeft, titleTop, mTitleView.getRight(), titleTop + mTitleView.getMeasuredHeight());
        subtitleTop = mTitleView.getBottom();
      }
      else
      {
        int startPos = getPaddingStart();
        int titleMarginStart;
        if (mIconView != null && mIconView.getVisibility() != View.GONE)
        {
          startPos = mIconView.getRight();
          titleMarginStart = mTitleMarginStart;
        }
        else
        {
          titleMarginStart = mIconSpacing;
        }
        subtitleLeft = startPos + titleMarginStart;
        int freeHeight = getMeasuredHeight() - mSubtitleView.getMeasuredHeight();
        int topPadding = mTopPadding;
        subtitleTop = topPadding + (freeHeight - topPadding - mBottomPadding) / 2;
      }
      // Mirrors the right-to-left branch: the right edge is lowered to stay mHorizontalPadding
      // clear of the arrow, the custom widget (outside OS6 style), the summary and the switch.
      int subtitleRight = mSubtitleView.getMeasuredWidth() + subtitleLeft;
      if (mArrowView != null && mArrowView.getVisibility() != View.GONE)
      {
        int limit = mArrowView.getLeft() - mHorizontalPadding;
        if (subtitleRight > limit) {
          subtitleRight = limit;
        }
      }
      if (!isOs6Style && mCustomWidgetView != null && mCustomWidgetView.getVisibility() != View.GONE)
      {
        int limit = mCustomWidgetView.getLeft() - mHorizontalPadding;
        if (subtitleRight > limit) {
          subtitleRight = limit;
        }
      }
      if (mSummaryView != null && mSummaryView.getVisibility() != View.GONE)
      {
        int limit = mSummaryView.getLeft() - mHorizontalPadding;
        if (subtitleRight > limit) {
          subtitleRight = limit;
        }
      }
      if (mSwitchView != null && mSwitchView.getVisibility() != View.GONE)
      {
        int limit = mSwitchView.getLeft() - mHorizontalPadding;
        if (subtitleRight > limit) {
          subtitleRight = limit;
        }
      }
      // A final clamp stops the subtitle at the edge margin plus the end padding.
      if (subtitleRight > getWidth() - spaceBetweenWidgetAndEdge) {
        subtitleRight = getWidth() - spaceBetweenWidgetAndEdge;
      }
      mSubtitleView.layout(subtitleLeft, subtitleTop, subtitleRight, subtitleTop + mSubtitleView.getMeasuredHeight());
    }
    AppMethodBeat.o(11906);
  }
  
  /**
   * Places the summary just before the first visible end widget, checked in the order arrow,
   * custom widget, switch, separated by mSummaryMargin; with none visible it sits at the edge
   * margin. Example: arrow left at 1000 and margin 16 put the summary's end at 984. Those widgets
   * must already be laid out, which onLayout does first.
   */
  public final void layoutSummaryView()
  {
    AppMethodBeat.i(11961);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutSummaryView();
      AppMethodBeat.o(11961);
      return;
    }
    int endPosition;
    if (isLayoutRtl())
    {
      endPosition = getPaddingEnd();
      if (mArrowView != null && mArrowView.getVisibility() != View.GONE)
      {
        endPosition = mArrowView.getRight() + mSummaryMargin;
      }
      else if (mCustomWidgetView != null && mCustomWidgetView.getVisibility() != View.GONE)
      {
        endPosition = mCustomWidgetView.getRight() + mSummaryMargin;
      }
      else if (mSwitchView != null && mSwitchView.getVisibility() != View.GONE)
      {
        endPosition = mSwitchView.getRight() + mSummaryMargin;
      }
      else
      {
        endPosition += mEdgeMargin;
      }
      layoutChildView(mSummaryView, endPosition, endPosition + mSummaryView.getMeasuredWidth(), getMeasuredHeight(), 0);
    }
    else
    {
      endPosition = getWidth() - getPaddingEnd();
      if (mArrowView != null && mArrowView.getVisibility() != View.GONE)
      {
        endPosition = mArrowView.getLeft() - mSummaryMargin;
      }
      else if (mCustomWidgetView != null && mCustomWidgetView.getVisibility() != View.GONE)
      {
        endPosition = mCustomWidgetView.getLeft() - mSummaryMargin;
      }
      else if (mSwitchView != null && mSwitchView.getVisibility() != View.GONE)
      {
        endPosition = mSwitchView.getLeft() - mSummaryMargin;
      }
      else
      {
        endPosition -= mEdgeMargin;
      }
      layoutChildView(mSummaryView, endPosition - mSummaryView.getMeasuredWidth(), endPosition, getMeasuredHeight(), 0);
    }
    AppMethodBeat.o(11961);
  }
  
  /**
   * super runs before the mode check, so the base class sees every configuration change.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    AppMethodBeat.i(12096);
    super.onConfigurationChanged(newConfig);
    if (!isDomesticStyle(mContext))
    {
      mDomesticDelegate.onConfigurationChanged(newConfig);
      AppMethodBeat.o(12096);
      return;
    }
    // Pending background work is done once and the flag cleared. The selector is recolored from
    // the stored resource ids when the row does not follow system colors and either color resolves
    // to non-zero; otherwise it falls back to the card palette when card style is active.
    if (mNeedsBackgroundUpdate)
    {
      mNeedsBackgroundUpdate = false;
      if (!mSkipBackground)
      {
        if (itemSelector != null)
        {
          int startColor = ViewIdUtil.getColor2(mContext, startColorResId);
          int endColor = ViewIdUtil.getColor2(mContext, endColorResId);
          if ((!mFollowSystemColor) && ((startColor != 0) || (endColor != 0)))
          {
            itemSelector.setPressColor(ColorStateList.valueOf(startColor));
            itemSelector.setFillColor(ColorStateList.valueOf(endColor));
          }
          else if ((!mFollowSystemColor) && enableShowCardStyle(mContext) && (mCardStyle != 0))
          {
            itemSelector.setPressColor(ColorStateList.valueOf(ViewIdUtil.getColor2(mContext, TorviRiaHelper.getCardClickBackground())));
            itemSelector.setFillColor(ColorStateList.valueOf(ViewIdUtil.getColor2(mContext, TorviRiaHelper.getCardDefaultBackground())));
          }
          // The system color listener is registered and the selector set as background again, even
          // when neither recolor branch applied.
          itemSelector.registerSystemColorListener(mContext);
          setBackground(itemSelector);
        }
        if (mShowCardColor) {
          mCardPaint.setColor(ViewIdUtil.getColor2(mContext, mCardColorRes));
        }
      }
    }
    // Reads the language from the deprecated locale field. Only a new language that passes the
    // isNotBlank check triggers auto-sizing of the text views that exist.
    String newLanguage = newConfig.locale.getLanguage();
    if (StringUtils8.isNotBlank(newLanguage) && (!newLanguage.equals(currentLanguage)))
    {
      currentLanguage = newLanguage;
      if (mTitleView != null) {
        VTextUtils.autoSizeIfNeeded(mContext, mTitleView, 4.5F);
      }
      if (mSubtitleView != null) {
        VTextUtils.autoSizeIfNeeded(mContext, mSubtitleView, 4.5F);
      }
      if (mSummaryView != null) {
        VTextUtils.autoSizeIfNeeded(mContext, mSummaryView, 4.5F);
      }
    }
    AppMethodBeat.o(12096);
  }
  
  /**
   * The order matters: end-side widgets first, then the summary (which reads their bounds), then
   * the title, then the subtitle and the badge (which read the title's bounds). A child that is
   * GONE or null is skipped and keeps its old bounds.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b)
  {
    AppMethodBeat.i(12057);
    if (!isDomesticStyle(mContext))
    {
      mDomesticDelegate.onLayout(changed, l, t, r, b);
      AppMethodBeat.o(12057);
      return;
    }
    if (mIconView != null && mIconView.getVisibility() != View.GONE) {
      layoutIconView();
    }
    if (mArrowView != null && mArrowView.getVisibility() != View.GONE) {
      layoutArrowView();
    }
    if (mCustomWidgetView != null && mCustomWidgetView.getVisibility() != View.GONE) {
      layoutCustomWidgetView();
    }
    if (mSwitchView != null && mSwitchView.getVisibility() != View.GONE) {
      layoutSwitchView();
    }
    if (mSummaryView != null && mSummaryView.getVisibility() != View.GONE) {
      layoutSummaryView();
    }
    if (mTitleView != null && mTitleView.getVisibility() != View.GONE) {
      layoutTitleView();
    }
    if (mSubtitleView != null && mSubtitleView.getVisibility() != View.GONE) {
      layoutTextViews();
    }
    if (mBadgeView != null && mBadgeView.getVisibility() != View.GONE) {
      layoutBadgeView();
    }
    // initLineParams runs after every child on this path has been placed.
    initLineParams();
    AppMethodBeat.o(12057);
  }
  
  /**
   * super.onMeasure runs first on both paths. On the delegate path, a reported height of 0 falls
   * back to the default size derived from the suggested minimum height.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    AppMethodBeat.i(11359);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!isDomesticStyle(mContext))
    {
      int height = mDomesticDelegate.measureHeight(widthMeasureSpec, heightMeasureSpec);
      if (height == 0) {
        height = ViewGroup.getDefaultSize(getSuggestedMinimumHeight(), -2);
      }
      setMeasuredDimension(ViewGroup.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
      AppMethodBeat.o(11359);
      return;
    }
    measureSubViews(widthMeasureSpec, heightMeasureSpec);
    
    // Example: title 300 px plus a badge of 20 + 8 gives 328. With a subtitle of 250 and 1dp equal
    // to 3 px, leftTextWidth is max(328, 250) + 3 = 331. The summary gets the same 1dp margin
    // added to its own width.
    int badgeWidth = (mBadgeView != null && mBadgeView.getVisibility() == View.VISIBLE) ? mBadgeView.getMeasuredWidth() + mBadgeMargin : 0;
    int titleWidth = 0;
    int currentMaxTextWidth = 0;
    if (mTitleView != null && mTitleView.getVisibility() == View.VISIBLE)
    {
      titleWidth = (int)measureTextWidth(mTitleView);
      currentMaxTextWidth = titleWidth + badgeWidth;
    }
    
    int subtitleWidth = 0;
    if (mSubtitleView != null && mSubtitleView.getVisibility() == View.VISIBLE) {
      subtitleWidth = (int)measureTextWidth(mSubtitleView);
    }
    
    int summaryWidth = 0;
    if (mSummaryView != null && mSummaryView.getVisibility() == View.VISIBLE) {
      summaryWidth = (int)measureTextWidth(mSummaryView) + DensityUtils3.dpToPx(1.0F);
    }
    int leftTextWidth = Math.max(currentMaxTextWidth, subtitleWidth) + DensityUtils3.dpToPx(1.0F);
    if (DEBUG_LAYOUT) {
      TorviRiaLog.logDebug("vlistitem_6.0.2.1", "badgeWidth:" + badgeWidth + " titleAndBadgeWidth:" + currentMaxTextWidth + " subtitleWidth:" + subtitleWidth + " summaryWidth:" + summaryWidth + " leftTextWidth:" + leftTextWidth + " text:" + mTitleView.getText());
    }
    // These three calls must stay in this order. limitTextWidths sets the max widths that
    // updateMinHeight compares against, and updateMinHeight sets the minimum height that
    // getSuggestedMinimumHeight returns below.
    int availableWidth = getAvailableTitleWidth();
    limitTextWidths(availableWidth, leftTextWidth, summaryWidth);
    updateMinHeight(availableWidth, leftTextWidth, summaryWidth, titleWidth);
    int heightSpec = 0;
    // While height adjustment is disabled and the current height differs from fixedItemHeight, an
    // EXACTLY spec built from fixedItemHeight replaces the default height in setMeasuredDimension.
    // When the heights match, the default from the suggested minimum is used.
    if (heightAdjustDisabled)
    {
      int currentHeight = getMeasuredHeight();
      if (currentHeight != fixedItemHeight) {
        heightSpec = MeasureSpec.makeMeasureSpec(fixedItemHeight, MeasureSpec.EXACTLY);
      }
      if (DEBUG_LAYOUT) {
        TorviRiaLog.logInfo("vlistitem_6.0.2.1", "getminHeight:" + getMinimumHeight() + " mDisableHeightAdjust:" + heightAdjustDisabled + " fixItemHeight:" + fixedItemHeight + " currentHeight:" + currentHeight + " title:" + mTitleView.getText());
      }
    }
    setMeasuredDimension(ViewGroup.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightSpec == 0 ? ViewGroup.getDefaultSize(getSuggestedMinimumHeight(), -2) : heightSpec);
    // The extra view is measured last with the original specs and does not feed into the text
    // widths or the minimum height.
    if (mExtraView != null) {
      childMeasure(mExtraView, widthMeasureSpec, heightMeasureSpec);
    }
    AppMethodBeat.o(11359);
  }
  
  /**
   * On becoming VISIBLE, the card radius and colors are refreshed. The selector is reactivated
   * when the row is selected, has a background, owns an itemSelector and is selectable.
   */
  @Override
  public void onVisibilityChanged(View changedView, int visibility)
  {
    AppMethodBeat.i(12105);
    super.onVisibilityChanged(changedView, visibility);
    if (!isDomesticStyle(mContext))
    {
      mDomesticDelegate.onVisibilityChanged(changedView, visibility);
      AppMethodBeat.o(12105);
      return;
    }
    if (visibility == View.VISIBLE)
    {
      updateCardRadius();
      updateColor();
      if ((isSelected()) && (getBackground() != null) && itemSelector != null && selectable) {
        itemSelector.setSelectorActive(isSelected());
      }
    }
    AppMethodBeat.o(12105);
  }
  
  /**
   * Like the arrow, but inset by mSwitchMargin instead of mEdgeMargin.
   */
  public final void layoutSwitchView()
  {
    AppMethodBeat.i(11988);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutSwitchView();
      AppMethodBeat.o(11988);
      return;
    }
    if (isLayoutRtl())
    {
      int startPos = mSwitchMargin + getPaddingEnd();
      layoutChildView(mSwitchView, startPos, startPos + mSwitchView.getMeasuredWidth(), getMeasuredHeight(), 0);
    }
    else
    {
      int endPos = getWidth() - getPaddingEnd() - mSwitchMargin;
      layoutChildView(mSwitchView, endPos - mSwitchView.getMeasuredWidth(), endPos, getMeasuredHeight(), 0);
    }
    AppMethodBeat.o(11988);
  }
  
  /**
   * Sets only the horizontal position, after the icon plus mTitleMarginStart or after the start
   * padding plus mIconSpacing. It is centred vertically by layoutChildView, and layoutTextViews
   * moves it again when a subtitle is shown.
   */
  public final void layoutTitleView()
  {
    AppMethodBeat.i(11822);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.layoutTitleView();
      AppMethodBeat.o(11822);
      return;
    }
    if (isLayoutRtl())
    {
      int paddingLeft = getWidth() - getPaddingStart();
      int spaceBetweenTitleAndIcon = (mIconView != null && (mIconView.getVisibility() != View.GONE)) ? mTitleMarginStart : mIconSpacing;
      if (mIconView != null && mIconView.getVisibility() != View.GONE) {
        paddingLeft = mIconView.getLeft();
      }
      int endpointNonRtlLayout = paddingLeft - spaceBetweenTitleAndIcon;
      layoutChildView(mTitleView, endpointNonRtlLayout - mTitleView.getMeasuredWidth(), endpointNonRtlLayout, getMeasuredHeight(), 0);
    }
    else
    {
      int startPos = getPaddingStart();
      int spaceBetweenTitleAndIcon = (mIconView != null && (mIconView.getVisibility() != View.GONE)) ? mTitleMarginStart : mIconSpacing;
      if (mIconView != null && mIconView.getVisibility() != View.GONE) {
        startPos = mIconView.getRight();
      }
      int startPointNonRtlLayout = startPos + spaceBetweenTitleAndIcon;
      layoutChildView(mTitleView, startPointNonRtlLayout, startPointNonRtlLayout + mTitleView.getMeasuredWidth(), getMeasuredHeight(), 0);
    }
    AppMethodBeat.o(11822);
  }
  
  public final void updateCardRadius()
  {
    AppMethodBeat.i(12148);
    if (!isDomesticStyle(mContext))
    {
      mDomesticDelegate.updateCardRadius();
      AppMethodBeat.o(12148);
      return;
    }
    int newRadius;
    if (mFollowFillet)
    {
      // The condition reads as (not overseas and merged ROM version at least 15) or compatible
      // ROM, so a compatible ROM takes this branch even when isOverSeas is true.
      if ((!ReflectionUtils.isOverSeas()) && (VRomVersion.getMergedRomVersion(mContext) >= 15.0F) || VRomVersion.isCompatibleRom(mContext)) {
        newRadius = VThemeIconUtils.a(mContext, 100, mFollowFillet);
      } else {
        // system fillet level mapped to a fixed corner radius
        int filletLevel = VThemeIconUtils.i();
        // Level 0 gives 4dp, level 2 gives 17dp, level 3 gives 24dp, and any other level gives
        // 12dp.
        if (filletLevel != 0) {
          if (filletLevel == 2) {
            newRadius = DensityUtils3.dpToPx(17.0F);
          } else if (filletLevel == 3) {
            newRadius = DensityUtils3.dpToPx(24.0F);
          } else {
            newRadius = DensityUtils3.dpToPx(12.0F);
          }
        } else {
          newRadius = DensityUtils3.dpToPx(4.0F);
        }
      }
      if (TorviRiaLog.debugEnabled) {
        TorviRiaLog.logDebug("vlistitem_6.0.2.1", "newRadius:" + newRadius + " mCurrentRadius:" + mCurrentRadius + " mCardStyle:" + mCardStyle);
      }
      // mCurrentRadius is updated whenever the radius changes, even when the corners are not
      // reshaped below.
      if (newRadius != mCurrentRadius)
      {
        mCurrentRadius = newRadius;
        // Corners are reshaped only for a card style while the radius cache still equals
        // cardCornerRadius.
        if ((mCardStyle != 0) && (mCornerRadiusCache == cardCornerRadius))
        {
          // Style 1 rounds all four corners, style 2 the top pair and style 3 the bottom pair. Any
          // other non-zero style passes all false.
          boolean topLeft = (mCardStyle == 2) || (mCardStyle == 1);
          boolean topRight = (mCardStyle == 2) || (mCardStyle == 1);
          boolean bottomLeft = (mCardStyle == 3) || (mCardStyle == 1);
          boolean bottomRight = (mCardStyle == 3) || (mCardStyle == 1);
          updateCornerRadius(mCurrentRadius, topLeft, topRight, bottomLeft, bottomRight);
        }
      }
    }
    AppMethodBeat.o(12148);
  }
  
  /**
   * The badge is created only when it is shown; hiding it before it exists does nothing.
   */
  public void setBadgeVisible(boolean visible)
  {
    AppMethodBeat.i(10927);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setBadgeVisible(visible);
      AppMethodBeat.o(10927);
      return;
    }
    if (visible) {
      addBadgeView();
    }
    if (mBadgeView != null) {
      mBadgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    AppMethodBeat.o(10927);
  }
  
  /**
   * Makes sure an icon exists, records the removal through the join point, removes the old icon
   * and adds the given view in its place. A view without an id gets android.R.id.icon. The view is
   * forced VISIBLE and given fresh default layout params. As with any addView, it must not already
   * have a parent.
   */
  public void setCustomIconView(ImageView iconView) throws Throwable
  {
    AppMethodBeat.i(11746);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setCustomIconView(iconView);
      AppMethodBeat.o(11746);
      return;
    }
    addIconView();
    if (mIconView != null)
    {
      ImageView oldIconView = mIconView;
      org.aspectj.lang.JoinPoint invocation = JoinPointFactory.newInvoker(removeViewJoinPoint, this, this, oldIconView);
      TraceDispatcher.getInstance().record(invocation);
      removeView(oldIconView);
      
      mIconView = iconView;
      if (iconView.getId() == View.NO_ID) {
        mIconView.setId(android.R.id.icon);
      } else {
        mIconView.setId(iconView.getId());
      }
      mIconView.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams layoutParams = generateDefaultLayoutParams();
      addView(mIconView, layoutParams);
    }
    AppMethodBeat.o(11746);
  }
  
  /**
   * Recomputes the radius only when the flag actually changes.
   */
  @Override
  public void setFollowFillet(boolean followFillet)
  {
    AppMethodBeat.i(12153);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setFollowFillet(followFillet);
      AppMethodBeat.o(12153);
      return;
    }
    if (mFollowFillet != followFillet)
    {
      mFollowFillet = followFillet;
      updateCardRadius();
    }
    AppMethodBeat.o(12153);
  }
  
  /**
   * A null drawable hides the icon; any other drawable shows it. The icon view is created first if
   * needed.
   */
  public void setIcon(Drawable drawable)
  {
    AppMethodBeat.i(10892);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setIcon(drawable);
      AppMethodBeat.o(10892);
      return;
    }
    addIconView();
    mIconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    mIconView.setImageDrawable(drawable);
    AppMethodBeat.o(10892);
  }
  
  /**
   * Sets the icon to a square of ResourceUtils.scaleInt(pixel) and fits the image inside it.
   */
  public void setIconSize(int pixel)
  {
    AppMethodBeat.i(10905);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setIconSize(pixel);
      AppMethodBeat.o(10905);
      return;
    }
    addIconView();
    if (mIconView != null)
    {
      ViewGroup.LayoutParams layoutParams = mIconView.getLayoutParams();
      layoutParams.height = layoutParams.width = ResourceUtils.scaleInt(pixel);
      mIconView.setLayoutParams(layoutParams);
      mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
    AppMethodBeat.o(10905);
  }
  
  /**
   * Rewrites the ids of the title and summary views that already exist; views created later read
   * mNativeId themselves. It has no delegate check. Passing false sets WidgetIds.title even when
   * isNativeID(mContext) chose the platform id at creation.
   */
  public void setNativeId(boolean nativeId)
  {
    AppMethodBeat.i(11445);
    mNativeId = nativeId;
    if (mTitleView != null) {
      mTitleView.setId(mNativeId ? android.R.id.title : WidgetIds.title);
    }
    if (mSummaryView != null) {
      mSummaryView.setId(mNativeId ? android.R.id.summary : WidgetIds.summary);
    }
    AppMethodBeat.o(11445);
  }
  
  /**
   * On a change, the selector is rebuilt as a card selector through showCardListItemSelector()
   * with -1 for both colors.
   */
  public void setSelectable(boolean isSelectable)
  {
    AppMethodBeat.i(11670);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setSelectable(isSelectable);
      AppMethodBeat.o(11670);
      return;
    }
    if (selectable != isSelectable)
    {
      selectable = isSelectable;
      showCardListItemSelector();
    }
    AppMethodBeat.o(11670);
  }
  
  @Override
  public void setSubTitleColorResId(int mSubTitleColorResId)
  {
    AppMethodBeat.i(11512);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setSubTitleColorResId(mSubTitleColorResId);
      AppMethodBeat.o(11512);
      return;
    }
    super.setSubTitleColorResId(mSubTitleColorResId);
    AppMethodBeat.o(11512);
  }
  
  /**
   * Empty or null text hides an existing subtitle without creating one. After the text is set,
   * updateTitlePosition recomputes the title's bottom spacing.
   */
  public void setSubtitle(CharSequence text)
  {
    AppMethodBeat.i(10921);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setSubtitle(text);
      AppMethodBeat.o(10921);
      return;
    }
    if (!TextUtils.isEmpty(text)) {
      addSubtitleView();
    }
    if (mSubtitleView != null)
    {
      mSubtitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
      mSubtitleView.setText(text);
      updateTitlePosition();
    }
    AppMethodBeat.o(10921);
  }
  
  @Override
  public void setSummary(CharSequence summary)
  {
    AppMethodBeat.i(11587);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setSummary(summary);
      AppMethodBeat.o(11587);
      return;
    }
    super.setSummary(summary);
    AppMethodBeat.o(11587);
  }
  
  @Override
  public void setSummaryColorResId(int mSummaryColorResId)
  {
    AppMethodBeat.i(11577);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setSummaryColorResId(mSummaryColorResId);
      AppMethodBeat.o(11577);
      return;
    }
    super.setSummaryColorResId(mSummaryColorResId);
    AppMethodBeat.o(11577);
  }
  
  /**
   * The drawable's class name decides the sizing: names containing FontSymbolDrawable use
   * setSymbolIconSize, everything else uses setIconSize. The icon is set before it is sized.
   */
  public void setSymbolIconAndSize(Drawable drawable, int pixel)
  {
    AppMethodBeat.i(10916);
    setIcon(drawable);
    if (drawable.getClass().getName().contains("FontSymbolDrawable")) {
      setSymbolIconSize(pixel);
    } else {
      setIconSize(pixel);
    }
    AppMethodBeat.o(10916);
  }
  
  /**
   * Passes -1 as the weight.
   */
  public void setSymbolIconSize(int pixel)
  {
    AppMethodBeat.i(10909);
    setSymbolIconSize(pixel, -1);
    AppMethodBeat.o(10909);
  }
  
  /**
   * Scales the pixel size with ResourceUtils.scaleInt and hands width, height and weight to
   * ViewUtils.setLayoutSizeDp. The icon view is created first if needed.
   */
  public void setSymbolIconSize(int pixel, int symbolIconWeight)
  {
    AppMethodBeat.i(10913);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setIconSize(pixel);
      AppMethodBeat.o(10913);
      return;
    }
    addIconView();
    if (mIconView != null)
    {
      pixel = ResourceUtils.scaleInt(pixel);
      ViewUtils.setLayoutSizeDp(mIconView, pixel, pixel, symbolIconWeight);
      mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
    AppMethodBeat.o(10913);
  }
  
  @Override
  public void setTitle(CharSequence text)
  {
    AppMethodBeat.i(11420);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setTitle(text);
      AppMethodBeat.o(11420);
      return;
    }
    super.setTitle(text);
    AppMethodBeat.o(11420);
  }
  
  @Override
  @Deprecated
  public void setTitleAndColor(CharSequence title, ColorStateList colors)
  {
    AppMethodBeat.i(11427);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setTitleAndColor(title, colors);
      AppMethodBeat.o(11427);
      return;
    }
    super.setTitleAndColor(title, colors);
    AppMethodBeat.o(11427);
  }
  
  @Override
  public void setTitleColorResId(int mTitleColorResId)
  {
    AppMethodBeat.i(11434);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setTitleColorResId(mTitleColorResId);
      AppMethodBeat.o(11434);
      return;
    }
    super.setTitleColorResId(mTitleColorResId);
    AppMethodBeat.o(11434);
  }
  
  /**
   * Forces the title onto a single line before applying the truncation mode. It does nothing if
   * the title has not been created.
   */
  public void setTitleViewEllipsize(TextUtils.TruncateAt where)
  {
    AppMethodBeat.i(11487);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.setTitleViewEllipsize(where);
      AppMethodBeat.o(11487);
      return;
    }
    if (mTitleView != null)
    {
      mTitleView.setMaxLines(1);
      mTitleView.setEllipsize(where);
    }
    AppMethodBeat.o(11487);
  }
  
  /**
   * Passes -1 for both colors, with the current selectable value.
   */
  @Override
  public void showCardListItemSelector()
  {
    AppMethodBeat.i(11680);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.showCardListItemSelector();
      AppMethodBeat.o(11680);
      return;
    }
    showCardListItemSelector(-1, -1);
    AppMethodBeat.o(11680);
  }
  
  /**
   * When selectable, shows the selector with -1 as its color; otherwise the background is removed.
   */
  @Override
  public void showListItemSelector()
  {
    AppMethodBeat.i(11641);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.showListItemSelector();
      AppMethodBeat.o(11641);
      return;
    }
    if (selectable) {
      showListItemSelector(-1);
    } else {
      setBackground(null);
    }
    AppMethodBeat.o(11641);
  }
  
  @Override
  public void showCardListItemSelector(int startColor, int endColor)
  {
    AppMethodBeat.i(11687);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.showCardListItemSelector(startColor, endColor);
      AppMethodBeat.o(11687);
      return;
    }
    showCardListItemSelector(startColor, endColor, selectable);
    AppMethodBeat.o(11687);
  }
  
  /**
   * Creates the selector on first use, with the default color when color is -1. Later calls change
   * the press color only when the row does not follow system colors and a color other than -1 is
   * given. Each call also resets the fill color, disables hover and installs the selector as
   * background.
   */
  public void showListItemSelector(int color)
  {
    AppMethodBeat.i(11659);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.showListItemSelector(color);
      AppMethodBeat.o(11659);
      return;
    }
    if (selectable)
    {
      setClickable(true);
      if (itemSelector == null) {
        itemSelector = (color == -1) ? new ClickFeedbackDrawable(mContext) : new ClickFeedbackDrawable(mContext, color);
      } else if (!mFollowSystemColor && (color != -1)) {
        itemSelector.setPressColor(ColorStateList.valueOf(color));
      }
      itemSelector.setFillColor(ColorStateList.valueOf(ViewIdUtil.getColor2(mContext, -1)));
      itemSelector.setHoverEnabled(false);
      setBackground(itemSelector);
    }
    else
    {
      if (TorviRiaLog.debugEnabled) {
        TorviRiaLog.logDebug("vlistitem_6.0.2.1", "showListItemSelector, but mIsSelectable is false");
      }
      setBackground(null);
    }
    AppMethodBeat.o(11659);
  }
  
  /**
   * Stores the resource ids for onConfigurationChanged, creates the selector or switches its card
   * mode, and applies the colors under the same rule used on configuration change. Unlike
   * showListItemSelector, it does not check selectable; the isSelectable argument goes to
   * setUseSelector.
   */
  @Override
  public void showCardListItemSelector(int startColorResId, int endColorResId, boolean isSelectable)
  {
    AppMethodBeat.i(11719);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.showCardListItemSelector(startColorResId, endColorResId, isSelectable);
      AppMethodBeat.o(11719);
      return;
    }
    this.startColorResId = startColorResId;
    this.endColorResId = endColorResId;

    int startColor = ViewIdUtil.getColor2(mContext, this.startColorResId);
    int endColor = ViewIdUtil.getColor2(mContext, this.endColorResId);
    if (itemSelector == null)
    {
      setClickable(true);
      itemSelector = new ClickFeedbackDrawable(mContext, mCardStyle, isSelectable);
    }
    else
    {
      itemSelector.setModeAndRefresh(mCardStyle);
    }
    if ((!mFollowSystemColor) && ((startColor != 0) || (endColor != 0)))
    {
      itemSelector.setPressColor(ColorStateList.valueOf(startColor));
      itemSelector.setFillColor(ColorStateList.valueOf(endColor));
    }
    itemSelector.setUseSelector(isSelectable);
    
    setBackground(itemSelector);
    AppMethodBeat.o(11719);
  }
  
  // splits the available width between the title/subtitle column and the summary
  public final void limitTextWidths(int availableWidth, int leftTextWidth, int summaryWidth)
  {
    // Gives the title/subtitle column and the summary each a max width and measures them again. It
    // assumes mTitleView is non-null outside the OS6 branch.
    AppMethodBeat.i(11220);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.limitTextWidths(availableWidth, leftTextWidth, summaryWidth);
      AppMethodBeat.o(11220);
      return;
    }
    int subtitleMaxWidth;
    int total;
    int availableTotalLines;
    int titleLayoutLonger;
    int titleMaxWidth;
    // 35% of the available width, used as the cap for whichever side is squeezed. For example, 800
    // gives 280.
    int divideWidth = Math.round(availableWidth * 0.35F);
    if (isOs6Style)
    {
      int summaryMarginEnd = 0;
      if (mSummaryView != null && mSummaryView.getVisibility() == View.VISIBLE) {
        summaryMarginEnd = mSummaryLayoutMode == 1 ? mEdgeMargin : mSummaryMargin;
      }
      int iconSpacing = mIconView != null && mIconView.getVisibility() != View.GONE ? mTitleMarginStart : mIconSpacing;
      // In OS6 style, text that fits keeps its natural widths, with the badge width taken off the
      // title.
      int totalTextWidth = leftTextWidth + summaryWidth;

      if (totalTextWidth <= availableWidth)
      {
        if (mTitleView != null)
        {
          mTitleView.setMaxWidth(leftTextWidth - getBageWidth());
          measureTextView(mTitleView, leftTextWidth - getBageWidth());
        }
        if (mSubtitleView != null)
        {
          mSubtitleView.setMaxWidth(leftTextWidth);
          measureTextView(mSubtitleView, leftTextWidth);
        }
        if (mSummaryView != null)
        {
          mSummaryView.setMaxWidth(summaryWidth);
          measureTextView(mSummaryView, summaryWidth);
        }
      }
      else if (totalTextWidth > availableWidth)
      {
        // On overflow, whichever side fits inside half the measured width together with its
        // neighbours keeps its natural width, the summary being checked first, and the other side
        // gets the rest.
        float maxTextWidth = getMeasuredWidth() * 0.5F;
        int maxWidth;
        if (summaryWidth + summaryMarginEnd + getWidgetWidth() < maxTextWidth)
        {
          if (mSummaryView != null)
          {
            mSummaryView.setMaxWidth(summaryWidth);
            measureTextView(mSummaryView, summaryWidth);
          }
          maxWidth = availableWidth - summaryWidth;
          if (mTitleView != null)
          {
            mTitleView.setMaxWidth(maxWidth - getBageWidth());
            measureTextView(mTitleView, maxWidth - getBageWidth());
          }
          if (mSubtitleView != null)
          {
            mSubtitleView.setMaxWidth(maxWidth);
            measureTextView(mSubtitleView, maxWidth);
          }
        }
        else if (leftTextWidth + iconSpacing + getIconWidth() < maxTextWidth)
        {
          if (mTitleView != null)
          {
            mTitleView.setMaxWidth(leftTextWidth - getBageWidth());
            measureTextView(mTitleView, leftTextWidth - getBageWidth());
          }
          if (mSubtitleView != null)
          {
            mSubtitleView.setMaxWidth(leftTextWidth);
            measureTextView(mSubtitleView, leftTextWidth);
          }
          maxWidth = availableWidth - leftTextWidth;
          if (mSummaryView != null)
          {
            mSummaryView.setMaxWidth(maxWidth);
            measureTextView(mSummaryView, maxWidth);
          }
        }
        else
        {
          // When neither side fits, each gets half of (width minus padding) minus its neighbours.
          // Example: width 1080 and padding 48 give 516. The summary then gets 516 - 60 - 16 =
          // 440, and the title 516 - 72 - 32 = 412.
          maxWidth = Math.round((getMeasuredWidth() - mHorizontalPadding) * 0.5F) - getWidgetWidth() - summaryMarginEnd;
          if (mSummaryView != null)
          {
            mSummaryView.setMaxWidth(maxWidth);
            measureTextView(mSummaryView, maxWidth);
          }
          maxWidth = Math.round((getMeasuredWidth() - mHorizontalPadding) * 0.5F) - getIconWidth() - iconSpacing;
          if (mTitleView != null)
          {
            mTitleView.setMaxWidth(maxWidth - getBageWidth());
            measureTextView(mTitleView, maxWidth - getBageWidth());
          }
          if (mSubtitleView != null)
          {
            mSubtitleView.setMaxWidth(maxWidth);
            measureTextView(mSubtitleView, maxWidth);
          }
        }
      }
      AppMethodBeat.o(11220);
      return;
    }
    // This branch runs when the texts overflow together and at least one of them alone fills the
    // available width.
    if ((leftTextWidth + summaryWidth > availableWidth) && ((leftTextWidth >= availableWidth) || (summaryWidth >= availableWidth)))
    {
      // When both sides alone fill the width, they split it evenly. For example, 800 gives 400
      // each.
      if ((leftTextWidth >= availableWidth) && (summaryWidth >= availableWidth))
      {
        divideWidth = Math.round(availableWidth * 0.5F);
        mTitleView.setMaxWidth(divideWidth);
        measureTextView(mTitleView, divideWidth);
        if (mSubtitleView != null)
        {
          mSubtitleView.setMaxWidth(divideWidth);
          measureTextView(mSubtitleView, divideWidth);
        }
        if (mSummaryView != null)
        {
          mSummaryView.setMaxWidth(divideWidth);
          measureTextView(mSummaryView, divideWidth);
        }
        if (DEBUG_LAYOUT) {
          TorviRiaLog.logDebug("vlistitem_6.0.2.1", "divide equally:" + divideWidth + " summaryHeight:" + ((mSummaryView != null) ? mSummaryView.getMeasuredHeight() : 0) + " text:" + mTitleView.getText());
        }
      }
      else if (leftTextWidth >= availableWidth)
      {
        // The title side overflows, so its wrap count is estimated against the width the summary
        // leaves. More than two lines, or exactly two with a remainder, caps a summary wider than
        // 35%. Example: available 800, left text 1700, summary 300 gives 1700 / 500 = 3 lines; the
        // summary is capped at 280 and the title gets 520.
        subtitleMaxWidth = availableWidth - summaryWidth;
        total = leftTextWidth / subtitleMaxWidth;
        availableTotalLines = leftTextWidth % subtitleMaxWidth;
        if ((total > 2) || ((total == 2) && (availableTotalLines != 0)))
        {
          if (summaryWidth > divideWidth)
          {
            if (mSummaryView != null)
            {
              mSummaryView.setMaxWidth(divideWidth);
              measureTextView(mSummaryView, divideWidth);
            }
            subtitleMaxWidth = availableWidth - divideWidth;
          }
          else if (mSummaryView != null)
          {
            mSummaryView.setMaxWidth(summaryWidth);
            measureTextView(mSummaryView, summaryWidth);
          }
        }
        else if (mSummaryView != null)
        {
          mSummaryView.setMaxWidth(summaryWidth);
          measureTextView(mSummaryView, summaryWidth);
        }
        mTitleView.setMaxWidth(subtitleMaxWidth);
        measureTextView(mTitleView, subtitleMaxWidth);
        if (mSubtitleView != null)
        {
          mSubtitleView.setMaxWidth(subtitleMaxWidth);
          measureTextView(mSubtitleView, subtitleMaxWidth);
        }
        if (DEBUG_LAYOUT) {
          TorviRiaLog.logDebug("vlistitem_6.0.2.1", "leftTextWidth >= availableWidth line:" + total + " mod:" + availableTotalLines + " summaryWidth:" + summaryWidth + " maxLength:" + divideWidth + " maxWidth:" + subtitleMaxWidth + " summaryHeight:" + ((mSummaryView != null) ? mSummaryView.getMeasuredHeight() : 0) + " text:" + mTitleView.getText());
        }
      }
      else
      {
        // The mirror case: the summary overflows, and its wrap count against the title's leftover
        // width decides whether the title side is capped at 35% and the summary given the
        // remainder.
        subtitleMaxWidth = availableWidth - leftTextWidth;
        total = summaryWidth / subtitleMaxWidth;
        availableTotalLines = summaryWidth % subtitleMaxWidth;
        if ((total > 2) || ((total == 2) && (availableTotalLines != 0)))
        {
          if (leftTextWidth > divideWidth)
          {
            mTitleView.setMaxWidth(divideWidth);
            measureTextView(mTitleView, divideWidth);
            if (mSubtitleView != null)
            {
              mSubtitleView.setMaxWidth(divideWidth);
              measureTextView(mSubtitleView, divideWidth);
            }
            subtitleMaxWidth = availableWidth - divideWidth;
          }
          else
          {
            mTitleView.setMaxWidth(leftTextWidth);
            measureTextView(mTitleView, leftTextWidth);
            if (mSubtitleView != null)
            {
              mSubtitleView.setMaxWidth(leftTextWidth);
              measureTextView(mSubtitleView, leftTextWidth);
            }
          }
        }
        else
        {
          mTitleView.setMaxWidth(leftTextWidth);
          measureTextView(mTitleView, leftTextWidth);
          if (mSubtitleView != null)
          {
            mSubtitleView.setMaxWidth(leftTextWidth);
            measureTextView(mSubtitleView, leftTextWidth);
          }
        }
        if (mSummaryView != null)
        {
          mSummaryView.setMaxWidth(subtitleMaxWidth);
          measureTextView(mSummaryView, subtitleMaxWidth);
        }
        if (DEBUG_LAYOUT) {
          TorviRiaLog.logDebug("vlistitem_6.0.2.1", "summaryWidth >= availableWidth line:" + total + " mod:" + availableTotalLines + " summaryWidth:" + summaryWidth + " maxLength:" + divideWidth + " maxWidth:" + subtitleMaxWidth + " summaryHeight:" + ((mSummaryView != null) ? mSummaryView.getMeasuredHeight() : 0) + " text:" + mTitleView.getText());
        }
      }
    }
    else
    {
      // Otherwise the side with the longer text keeps priority, and the other side is capped at
      // half. Example: available 800, left 500, summary 450 makes the left side longer; the
      // summary is capped at 400 and the title gets 400.
      titleLayoutLonger = leftTextWidth >= summaryWidth ? 1 : 0;
      total = Math.round(availableWidth * 0.5F);
      if (titleLayoutLonger != 0)
      {
        if (summaryWidth >= total)
        {
          if (mSummaryView != null)
          {
            mSummaryView.setMaxWidth(total);
            measureTextView(mSummaryView, total);
          }
          titleMaxWidth = availableWidth - total;
        }
        else
        {
          titleMaxWidth = availableWidth - summaryWidth;
          if (mSummaryView != null)
          {
            mSummaryView.setMaxWidth(summaryWidth);
            measureTextView(mSummaryView, summaryWidth);
          }
        }
        mTitleView.setMaxWidth(titleMaxWidth);
        measureTextView(mTitleView, titleMaxWidth);
        if (mSubtitleView != null)
        {
          mSubtitleView.setMaxWidth(titleMaxWidth);
          measureTextView(mSubtitleView, titleMaxWidth);
        }
        if (DEBUG_LAYOUT) {
          TorviRiaLog.logDebug("vlistitem_6.0.2.1", "isTitleLayoutLonger summaryWidth:" + summaryWidth + " maxLength:" + total + " maxWidth:" + titleMaxWidth + " summaryHeight:" + ((mSummaryView != null) ? mSummaryView.getMeasuredHeight() : 0) + " text:" + mTitleView.getText());
        }
      }
      else
      {
        if (leftTextWidth > total)
        {
          mTitleView.setMaxWidth(total);
          measureTextView(mTitleView, total);
          if (mSubtitleView != null)
          {
            mSubtitleView.setMaxWidth(total);
            measureTextView(mSubtitleView, total);
          }
          titleMaxWidth = availableWidth - total;
        }
        else
        {
          mTitleView.setMaxWidth(leftTextWidth);
          measureTextView(mTitleView, leftTextWidth);
          if (mSubtitleView != null)
          {
            mSubtitleView.setMaxWidth(leftTextWidth);
            measureTextView(mSubtitleView, leftTextWidth);
          }
          titleMaxWidth = availableWidth - leftTextWidth;
        }
        if (mSummaryView != null)
        {
          mSummaryView.setMaxWidth(titleMaxWidth);
          measureTextView(mSummaryView, titleMaxWidth);
        }
        if (DEBUG_LAYOUT) {
          TorviRiaLog.logDebug("vlistitem_6.0.2.1", "TitleLayoutLess leftTextWidth:" + leftTextWidth + " maxLength:" + total + " maxWidth:" + titleMaxWidth + " summaryHeight:" + ((mSummaryView != null) ? mSummaryView.getMeasuredHeight() : 0) + " text:" + mTitleView.getText());
        }
      }
    }
    AppMethodBeat.o(11220);
  }
  
  // picks the vertical padding and minimum height from the visible children
  public final void updateMinHeight(int availableWidth, int titleLength, int summaryLength, int textWidth)
  {
    // titleLength, summaryLength and textWidth are the widths computed in onMeasure, and the max
    // widths set by limitTextWidths must already be in place.
    AppMethodBeat.i(11286);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.updateMinHeight(availableWidth, titleLength, summaryLength, textWidth);
      AppMethodBeat.o(11286);
      return;
    }
    // Single mode is possible only without a visible icon and with summary layout mode 1 or 2.
    boolean isSingleMode = false;
    if ((mIconView == null) || (mIconView.getVisibility() == View.GONE)) {
      isSingleMode = mSummaryLayoutMode == 1 || mSummaryLayoutMode == 2;
    }
    int verticalPadding = 0;
    int minHeight;
    // With title and subtitle both visible, the row is multi-line. It gets multi-line padding when
    // the texts together fill the width or the subtitle contains a newline, and single-line
    // padding otherwise.
    if ((mSubtitleView != null) && (mSubtitleView.getVisibility() == View.VISIBLE) && (mTitleView.getVisibility() == View.VISIBLE))
    {
      minHeight = multiLineMinHeight;
      if (titleLength + summaryLength >= availableWidth)
      {
        verticalPadding = multiLinePadding;
      }
      else if (mSubtitleView.getVisibility() == View.VISIBLE)
      {
        if (mSubtitleView.getText().toString().contains("\n"))
        {
          verticalPadding = multiLinePadding;
        }
        else
        {
          verticalPadding = singleLinePadding;
        }
      }
    }
    else
    {
      if (IS_PAD)
      {
        minHeight = singleLineMinHeight;
      }
      else
      {
        // Phones use the plain single-line floor only in single mode with height adjustment
        // enabled; otherwise they use the with-icon floor.
        minHeight = isSingleMode && (!heightAdjustDisabled) ? singleLineMinHeight : singleLineWithIconMinHeight;
      }
      // Text wider than the max width that limitTextWidths set will wrap, which selects multi-line
      // padding. Without wrapping, padding is applied only under isOverSeas and when no switch is
      // visible; otherwise it stays 0.
      boolean hasMultiLine = (textWidth > mTitleView.getMaxWidth()) || ((mSummaryView != null) && (summaryLength > mSummaryView.getMaxWidth()));
      if (DEBUG_LAYOUT) {
        TorviRiaLog.logInfo("vlistitem_6.0.2.1", "titleWidth:" + textWidth + " title max:" + mTitleView.getMaxWidth() + " summaryWidth:" + summaryLength + " summary max:" + ((mSummaryView != null) ? mSummaryView.getMaxWidth() : 0) + " hasMultiLine:" + hasMultiLine);
      }
      boolean hasSwitch = (mSwitchView != null) && (mSwitchView.getVisibility() == View.VISIBLE);
      if (hasMultiLine)
      {
        verticalPadding = multiLinePadding;
      }
      else if (ReflectionUtils.isOverSeas() && (!hasSwitch))
      {
        verticalPadding = singleLinePadding;
      }
    }
    // The padding is written to the view itself, which layoutChildView reads through getPaddingTop
    // for MATCH_PARENT custom widgets.
    if (!paddingTopBottomDisabled) {
      setPaddingRelative(getPaddingStart(), verticalPadding, getPaddingEnd(), verticalPadding);
    }
    
    // The floor is raised to the tallest visible content plus padding on both sides, then
    // mTopPadding and mBottomPadding are added. Example: floor 168, title 70 and subtitle 50 with
    // padding 30 give 70 + 50 + 60 = 180. Adding 6 and 6 gives a minimum height of 192.
    int currentMinHeight = minHeight;
    if ((mTitleView.getVisibility() != View.GONE) && ((mSubtitleView == null) || (mSubtitleView.getVisibility() == View.GONE))) {
      currentMinHeight = Math.max(currentMinHeight, mTitleView.getMeasuredHeight() + verticalPadding + verticalPadding);
    }
    if ((mSubtitleView != null) && (mSubtitleView.getVisibility() != View.GONE)) {
      if (mTitleView.getVisibility() != View.GONE) {
        currentMinHeight = Math.max(currentMinHeight, mTitleView.getMeasuredHeight() + mSubtitleView.getMeasuredHeight() + verticalPadding + verticalPadding);
      } else {
        currentMinHeight = Math.max(currentMinHeight, mSubtitleView.getMeasuredHeight() + verticalPadding + verticalPadding);
      }
    }
    if ((mSummaryView != null) && (mSummaryView.getVisibility() != View.GONE)) {
      currentMinHeight = Math.max(currentMinHeight, mSummaryView.getMeasuredHeight() + verticalPadding + verticalPadding);
    }
    if ((mIconView != null) && (mIconView.getVisibility() != View.GONE)) {
      currentMinHeight = Math.max(currentMinHeight, mIconView.getMeasuredHeight() + verticalPadding + verticalPadding);
    }
    if ((mCustomWidgetView != null) && (mCustomWidgetView.getVisibility() != View.GONE)) {
      currentMinHeight = Math.max(currentMinHeight, mCustomWidgetView.getMeasuredHeight() + verticalPadding + verticalPadding);
    }
    currentMinHeight = currentMinHeight + mTopPadding + mBottomPadding;
    if (!minHeightDisabled) {
      setMinimumHeight(currentMinHeight);
    }
    AppMethodBeat.o(11286);
  }
  
  /**
   * Places a child horizontally between startPos and rightPos and centres it vertically, then
   * returns its measured width. The delegate's version takes no top offset.
   */
  public final int layoutChildView(View childView, int startPos, int rightPos, int height, int paddingTop)
  {
    AppMethodBeat.i(12021);
    if (!isDomesticStyle(mContext)) {
      int width = mDomesticDelegate.layoutChildView(childView, startPos, rightPos, height);
      AppMethodBeat.o(12021);
      return width;
    }
    int childHeight = childView.getMeasuredHeight();
    int childWidth = childView.getMeasuredWidth();
    // Example: height 200, child 48, mTopPadding and mBottomPadding 10, paddingTop 4. (200 - 48 -
    // 20 - 4) / 2 = 64, plus 10 and 4 gives a top of 78. With paddingTop 0 the top would be 76, so
    // the offset moves the child by half its value.
    int topOffset = mTopPadding + (height - childHeight - mTopPadding - mBottomPadding - paddingTop) / 2 + paddingTop;
    // A custom widget with MATCH_PARENT height is stretched between the view's own top and bottom
    // padding instead of being centred.
    if ((childView == mCustomWidgetView) && (childView.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT))
    {
      topOffset = getPaddingTop();
      childHeight = height - getPaddingTop() - getPaddingBottom();
    }
    childView.layout(startPos, topOffset, rightPos, topOffset + childHeight);
    AppMethodBeat.o(12021);
    return childWidth;
  }
  
  /**
   * With title and subtitle both visible, the title drops its font padding and takes
   * titleSubtitlePadding as bottom padding to space the pair. In every other case, font padding is
   * restored and all four paddings are set to zero.
   */
  @Override
  public void updateTitlePosition()
  {
    AppMethodBeat.i(11397);
    if (!isDomesticStyle(mContext)) {
      mDomesticDelegate.updateTitlePosition();
      AppMethodBeat.o(11397);
      return;
    }
    if (TorviRiaLog.debugEnabled) {
      TorviRiaLog.logDebug("vlistitem_6.0.2.1", "updateTitlePosition " + mTitleView.getText() + ",mSubtitleView=" + mSubtitleView);
    }
    if ((mTitleView != null) && (mSubtitleView != null))
    {
      boolean allShow = (mTitleView.getVisibility() == View.VISIBLE) && (mSubtitleView.getVisibility() == View.VISIBLE);
      if (TorviRiaLog.debugEnabled) {
        TorviRiaLog.logDebug("vlistitem_6.0.2.1", "updateTitlePosition " + mTitleView.getText() + " allShow");
      }
      if (allShow)
      {
        mTitleView.setIncludeFontPadding(false);
        mTitleView.setPadding(0, 0, 0, titleSubtitlePadding);
      }
      else
      {
        mTitleView.setIncludeFontPadding(true);
        mTitleView.setPadding(0, 0, 0, 0);
      }
    }
    else if (mTitleView != null)
    {
      mTitleView.setIncludeFontPadding(true);
      mTitleView.setPadding(0, 0, 0, 0);
    }
    AppMethodBeat.o(11397);
  }

  static {
    // Runs once when the class loads, so removeViewJoinPoint is built before any instance can call
    // setCustomIconView.
    AppMethodBeat.i(12158);
    initJoinPoints();
    AppMethodBeat.o(12158);
  }

  /**
   * Builds the static part for the removeView call inside this class, which setCustomIconView
   * passes to JoinPointFactory.newInvoker.
   */
  public static void initJoinPoints() {
    AppMethodBeat.i(12169);
    JoinPointFactory factory = new JoinPointFactory("VListContent.java", VListContent.class);
    removeViewJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "com.torviria.widget.listitem.VListContent", "android.view.View", "view", "", "void"), 1416);
    AppMethodBeat.o(12169);
  }
}
