/*
 * Builds and manages the clear button of a search view as a lazily created ImageView added to the
 * parent layout. Settings such as end margin, default icon, custom icon and tint are first stored
 * in fields. They are applied when createView and onViewCreated run, or at once if the view
 * already exists. The icon comes from the enabled flag, a custom drawable or the default resource.
 * When useLargeTextLayout is set, IconLoader may supply a replacement icon, highlighted in
 * high-contrast mode, and tinting goes through FontSymbolHelper.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchViewClearHelper
  extends LazyView
{
  public Drawable customIcon;
  public int defaultIconRes;
  public boolean hasEndMargin = false;
  public ColorStateList iconTint;
  public PorterDuff.Mode iconTintMode;
  public boolean useLargeTextLayout = false;
  
  public SearchViewClearHelper(Context context, ViewGroup parent, boolean isCompact, View.OnClickListener listener)
  {
    super(context, parent, isCompact, listener);
    AppMethodBeat.i(71615);
    // && binds tighter than ||, so domestic builds need a merged ROM version of at least 16 and
    // overseas builds at least 7: overseas at 7.0 gives true, domestic at 15.0 gives false.
    this.useLargeTextLayout = ((!ReflectionUtils.isOverSeas()) && (VRomVersion.getMergedRomVersion(this.context) >= 16.0F) || ((ReflectionUtils.isOverSeas()) && (VRomVersion.getMergedRomVersion(this.context) >= 7.0F)));
    AppMethodBeat.o(71615);
  }
  
  public void initIcon(boolean hasEndMargin, int iconRes)
  {
    AppMethodBeat.i(71623);
    // Once the view exists its margin and icon are already applied, so this only logs in debug
    // mode and changes nothing.
    if (this.view != null)
    {
      if (TorviRiaLog.debugEnabled) {
        TorviRiaLog.logDebug("vsearchview_6.0.2.4_VSearchViewClearHelper", "当前按钮已完成初始化，请调用setXXX()设置");
      }
      AppMethodBeat.o(71623);
      return;
    }
    // hasEndMargin is read in createClearImageView, so it only takes effect if set before the view
    // is created.
    setHasEndMargin(hasEndMargin);
    setDefaultIconRes(iconRes);
    AppMethodBeat.o(71623);
  }
  
  @Override
  public void onViewCreated()
  {
    AppMethodBeat.i(71641);
    super.onViewCreated();
    if (this.view != null)
    {
      String clearPathName = "ACCESSIBILITY_HIGH_TEXT_PATH_NAME";
      if (this.customIcon != null) {
        setIcon(this.customIcon, clearPathName);
      } else {
        loadHighlightIcon(clearPathName, false);
      }
      // Tint stored by setIconTint before the view existed is applied here, but only when both
      // colours and mode are set.
      if ((this.iconTint != null) && (this.iconTintMode != null)) {
        setIconTint(this.iconTint, this.iconTintMode);
      }
    }
    AppMethodBeat.o(71641);
  }
  
  @Override
  public View createView()
  {
    AppMethodBeat.i(71673);
    ImageView clearImage = newClearImage();
    AppMethodBeat.o(71673);
    return clearImage;
  }
  
  public final ImageView createClearImageView()
  {
    AppMethodBeat.i(71635);
    ImageView viewClear = new ImageView(this.context);
    viewClear.setId(VigourSearchIds.vigour_search_clear_image);
    viewClear.setOnClickListener(this.clickListener);
    // The button starts hidden; setClearVisibility shows it.
    viewClear.setVisibility(View.GONE);
    viewClear.setContentDescription(this.context.getString(TorviriaVSearchViewIds.torviria_vsearchview_accessibility_empty_rom13_0));
    // -2 is WRAP_CONTENT for both sides, and gravity 16 centres the button vertically.
    LinearLayout.LayoutParams clearLayouParams = new LinearLayout.LayoutParams(-2, -2);
    if (this.hasEndMargin) {
      clearLayouParams.setMarginEnd(ResourceUtils.getDimensionPixelOffset(this.context, SearchDimens.torviria_search2_clear_button_padding_rom13_0));
    }
    clearLayouParams.gravity = 16;
    ViewUtils.enableTouchFeedback(viewClear);
    // Each call adds another ImageView to parent.
    this.parent.addView(viewClear, clearLayouParams);
    
    AppMethodBeat.o(71635);
    return viewClear;
  }
  
  public ImageView newClearImage()
  {
    AppMethodBeat.i(71617);
    ImageView clearView = createClearImageView();
    AppMethodBeat.o(71617);
    return clearView;
  }
  
  public void loadIconDrawable(String pathName, boolean isForceLoadDefaultIcon)
  {
    AppMethodBeat.i(71653);
    Drawable drawable = null;
    // Priority: the enabled state uses a drawable looked up by name in another package, then the
    // custom icon unless a default is forced, then defaultIconRes. Since setIcon stores every
    // non-null drawable in customIcon, a non-forced load reuses the last icon shown.
    if (this.enabled)
    {
      drawable = ResourceUtils.getDrawable(this.context, ResourceUtils.getResourceId(this.context, "vigour_btn_list_search_delete_light", "drawable", "vivo"));
    }
    else if ((this.customIcon != null) && (!isForceLoadDefaultIcon))
    {
      drawable = this.customIcon;
    }
    else
    {
      drawable = ResourceUtils.getDrawable(this.context, this.defaultIconRes);
    }
    setIcon(drawable, pathName);
    AppMethodBeat.o(71653);
  }
  
  public void loadHighlightIcon(final String pathName, boolean isForceLoadDefaultIcon)
  {
    AppMethodBeat.i(71649);
    loadIconDrawable(pathName, isForceLoadDefaultIcon);
    if (this.useLargeTextLayout)
    {
      // Highlighting needs a compatible ROM, high-contrast text turned on in accessibility
      // settings, and a non-empty path name.
      boolean isHighlight = (VRomVersion.isCompatibleRom(this.context)) && (AccessibilityUtils.isHighTextContrastEnabled(this.context)) && (!TextUtils.isEmpty(pathName));
      
      int highlightColorRes = VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0;
      int highlightColor = ResourceUtils.getColor(this.context, highlightColorRes);
      if (this.view != null) {
        // The drawable delivered by IconLoader goes through setIcon and replaces the one
        // loadIconDrawable just set.
        IconLoader.getInstance().loadIconSync(this.context, (ImageView)this.view, this.defaultIconRes, isHighlight, highlightColor, this.enabled, new IconLoader.IconLoadCallback()
        {
          @Override
          public void onIconLoaded(Drawable drawable)
          {
            AppMethodBeat.i(70401);
            SearchViewClearHelper.this.setIcon(drawable, pathName);
            AppMethodBeat.o(70401);
          }
        });
      }
    }
    AppMethodBeat.o(71649);
  }
  
  public void setHasEndMargin(boolean hasEndMargin)
  {
    this.hasEndMargin = hasEndMargin;
  }
  
  public void setIconTint(ColorStateList colors, PorterDuff.Mode mode)
  {
    AppMethodBeat.i(71665);
    this.iconTint = colors;
    this.iconTintMode = mode;
    // Values are kept even without a view so onViewCreated can apply them later.
    if (this.view == null)
    {
      AppMethodBeat.o(71665);
      return;
    }
    if (this.useLargeTextLayout)
    {
      // A drawable that FontSymbolHelper does not accept is wrapped with ViewUtils.tintDrawable;
      // an accepted one gets the colours applied directly, and only when colours is non-null.
      if (!FontSymbolHelper.getInstance().isDrawableValid(this.customIcon))
      {
        Drawable originDrawable = this.customIcon;
        ((ImageView)this.view).setImageDrawable(ViewUtils.tintDrawable(originDrawable, colors, mode));
      }
      else if (colors != null)
      {
        FontSymbolHelper.getInstance().applyColorStateLists(this.customIcon, 0, colors);
      }
    }
    else {
      ((ImageView)this.view).setImageDrawable(ViewUtils.tintDrawable(this.customIcon, colors, mode));
    }
    AppMethodBeat.o(71665);
  }
  
  public void setIcon(Drawable iconDrawable, String pathName)
  {
    AppMethodBeat.i(71656);
    // A null drawable is ignored, keeping the previous icon.
    if (iconDrawable != null)
    {
      this.customIcon = iconDrawable;
      
      tintDrawable(this.customIcon, pathName);
      if (this.view != null) {
        ((ImageView)this.view).setImageDrawable(this.customIcon);
      }
    }
    AppMethodBeat.o(71656);
  }
  
  public void setDefaultIconRes(int defIconRes)
  {
    this.defaultIconRes = defIconRes;
  }
  
  public void setClearVisibility(int visibility)
  {
    AppMethodBeat.i(71671);
    // No-op before the view exists; setVisibility is skipped when the value would not change.
    if ((this.view != null) && (((ImageView)this.view).getVisibility() != visibility)) {
      ((ImageView)this.view).setVisibility(visibility);
    }
    AppMethodBeat.o(71671);
  }
}
