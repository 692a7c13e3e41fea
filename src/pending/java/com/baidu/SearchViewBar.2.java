package com.baidu;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.vivo.common.animation.SearchView;

/**
 * The bar runs in one of two modes. When isSystemSearchView is set, calls go to sysSearchView;
 * otherwise the bar drives its own views. Most setters branch on this flag. The Sys-prefixed
 * setters do nothing in custom mode, and many custom-mode setters only store a value for later
 * use.
 */
public class SearchViewBar implements SearchViewApi, VThemeIconUtils.ISystemColorRom14 {
    public static final String TAG = "vsearchview_6.0.2.4_de";
    public static int compatRom11Mode = 20;
    public Context context;
    public VGridRelativeLayout gridLayout;
    public SearchContainerLayout searchContainer;
    public EditText searchEditText;
    public Drawable searchContentBackground;
    public ImageView firstIconView;
    public ImageView clearIcon;
    public Drawable backgroundDrawable;
    public ImageView backIcon;
    public SearchListener searchListener;
    public final View.OnFocusChangeListener focusChangeListener;
    public View.OnClickListener clickListener2;
    public View.OnClickListener categoryClickListener;
    public View.OnClickListener cancelClickListener;
    public VButton rightButton;
    public float blurAlpha2;
    public Paint dividerPaint;
    public boolean needsLayoutUpdate;
    public boolean colorAdaptive;

    public int searchContentLineColor;

    public int rightButtonLineColor;

    public boolean showSearchView, isDarkMode, blurViewsEnabled;

    public int collapseDistance, dividerBaseColor;

    public int blurBaseColor, headerHeight, searchBarHeightPx, fontSizeLimit, backgroundColorResId;

    public View titleView, bottomView, searchList, emptyView, frontView;

    public boolean firstIconVisible, inSearchMode, cardStyle, isSystemSearchView;

    public boolean isTopSearchLayout, isTopBarLayout, needShowBackground, categoryFollowColor;

    public boolean iconTintSupported, cardStyleActive, cardStyleEnabled;

    public RightButtonHelper blurController;

    public SearchView sysSearchView;

    public Drawable endDrawable;

    public int[] noBlurBackgroundColors;

    public int lastHeight;

    public ValueChangeListener listMaskAlphaListener;

    @Override
    public void setCollapseDistance(int collapseDistance) {
        // A zero argument means "use the title view's current height". The header height is
        // subtracted either way. For example, a 180px title with headerHeight 40 gives 140.
        // headerHeight is read at call time, so call setSearchStateMarginTop first.
        this.collapseDistance = (collapseDistance == 0 ? titleView.getHeight() : collapseDistance) - headerHeight;
    }

    @Override
    public void setBlurEnable(boolean enable) {
        applyBlurEnable(gridLayout, enable);
    }

    @Override
    public void setSearchResultBackground(Drawable drawable) {
        if (isSystemSearchView) {
            sysSearchView.setSearchResoultBackground(drawable);
        } else {
            this.backgroundDrawable = drawable;
        }
    }

    @Override
    public void setSearchStateMarginTop(int marginTop) {
        // Only stored. A collapse distance that was already computed is not recomputed.
        this.headerHeight = marginTop;
    }

    @Override
    public void setSearchText(CharSequence seq) {
        if (isSystemSearchView) {
            sysSearchView.setQuery(seq);
        } else {
            searchEditText.setText(seq);
            try {
                // The length is read back from the widget after setText rather than taken from
                // seq. This keeps the caret index within the text the EditText actually holds.
                // Empty text puts the caret at 0; otherwise it goes to the end.
                int length = searchEditText.getText().length();
                searchEditText.setSelection(TextUtils.isEmpty(seq) ? 0 : length);
            } catch (Exception e) {
                TorviRiaLog.logDebugWithException(TAG, "Set search edit selection failed", e);
            }
        }
    }

    @Override
    public void setSearchTextColor(int color) {
        if (isSystemSearchView) {
            sysSearchView.setTextColor(color);
        } else if (!isDarkMode) {
            this.searchEditText.setTextColor(color);
        }
    }

    @Override
    public void setSearchTextSize(int unit, float size) {
        if (isSystemSearchView) {
            // The system view takes a whole-number size with no unit. The unit is dropped and the
            // fraction is truncated, so 14.7f becomes 14.
            sysSearchView.setTextSize((int) size);
        } else {
            this.searchEditText.setTextSize(unit, size);
        }

    }

    @Override
    public void setSearchHint(String hint) {
        if (isSystemSearchView) {
            sysSearchView.setSearchHint(hint);
        } else {
            this.searchEditText.setHint(hint);
        }
    }

    @Override
    public void setSearchHintTextColor(int color) {
        if (isSystemSearchView) {
            sysSearchView.setSearchHintTextColor(color);
        } else if (!isDarkMode) {
            this.searchEditText.setHintTextColor(color);
        }
    }


    @Override
    public void setStartAndEndPadding(int start, int end) {
        if (isSystemSearchView) {
            // Arguments are in dp and are converted to px. Top and bottom padding are kept. The
            // custom path also flags a layout update.
            sysSearchView.setPaddingRelative(AppConfig3.dpToPx(start), sysSearchView.getPaddingTop(),
                    AppConfig3.dpToPx(end), sysSearchView.getPaddingBottom());
        } else {
            needsLayoutUpdate = true;
            gridLayout.setPaddingRelative(AppConfig3.dpToPx(start), gridLayout.getPaddingTop(),
                    AppConfig3.dpToPx(end), gridLayout.getPaddingBottom());
        }
    }

    @Override
    public void setSearchContentBackground(Drawable drawable) {
        if (isSystemSearchView) {
            sysSearchView.setSearchContentBackground(drawable);
        } else {
            searchContentBackground = drawable;
            searchContainer.setBackground(drawable);
        }
    }

    @Override
    public void setSearchContentBackgroundColor(int color) {
        // Background colour is ignored for the system view.
        if (isSystemSearchView) {
            //nothing
        } else {
            searchContainer.setBackgroundColor(color);
            // The cached field is read back from the container so it matches whatever drawable
            // setBackgroundColor left there. Later tinting checks this field's type.
            searchContentBackground = searchContainer.getBackground();
        }
    }

    @Override
    public void setSearchEditTextCursor(Drawable drawable) {
        // setTextCursorDrawable exists only from API 29 (Q). On older devices the cursor drawable
        // is left unchanged.
        if (!isSystemSearchView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchEditText.setTextCursorDrawable(drawable);
        }
    }

    @Override
    public void setSearchEditTextCursorTint(ColorStateList list, PorterDuff.Mode mode) {
        if (!isSystemSearchView) {
            setCursorTint(list, mode, true);
        }
    }

    @Override
    public void setRightButtonOnClickListener(View.OnClickListener listener) {
        if (isSystemSearchView) {
            sysSearchView.setOnButtonClickLinster(listener);
        } else {
            this.clickListener2 = listener;
        }
    }

    @Override
    public void setRightButtonTextSize(int unit, float size) {
        if (isSystemSearchView) {
            sysSearchView.setButtonTextSize(size);
        } else {
            blurController.setTextSize(unit, size);
            needsLayoutUpdate = true;
        }
    }

    @Override
    public void setRightButtonText(CharSequence seq) {
        if (isSystemSearchView) {
            // seq must be non-null on the system path, because toString is called on it.
            sysSearchView.setButtonText(seq.toString());
        } else {
            blurController.setText(seq);
        }
    }

    @Override
    public void setRightButtonTextColor(int color) {
        setRightButtonTextColor(color, true);
    }

    @Override
    public void setRightButtonBackground(Drawable drawable) {
        if (isSystemSearchView) {
            sysSearchView.setButtonBackground(drawable);
        } else {
            blurController.setBackground(drawable);
        }
    }

    @Override
    public void setClearIcon(Drawable drawable) {
        setSearchSecondIcon(drawable, null);
    }

    @Override
    public void setClearIconTint(ColorStateList list, PorterDuff.Mode mode) {
        if (!isSystemSearchView) {
            setClearIconTint(list, mode, true);
        }
    }

    @Override
    public void setSearchIcon(Drawable drawable) {
        setSearchIcon(drawable, null);
    }

    @Override
    public void setSearchIconTint(ColorStateList list, PorterDuff.Mode mode) {
        if (isSystemSearchView) {
            // The system path tints endDrawable rather than the icon currently shown.
            sysSearchView.setFindMarkImage(ViewUtils.tintDrawable(endDrawable, list, mode));
        } else {
            Drawable icon = backIcon.getDrawable();
            if (this.iconTintSupported) {
                // Font-symbol drawables are recoloured in place. The mode is ignored, and a null
                // list leaves them unchanged. Other drawables are replaced by a tinted copy.
                if (!FontSymbolHelper.getInstance().isDrawableValid(icon)) {
                    backIcon.setImageDrawable(ViewUtils.tintDrawable(icon, list, mode));
                } else {
                    if (list != null) {
                        FontSymbolHelper.getInstance().applyColorStateLists(icon, 0, list);
                    }
                }
            } else {
                backIcon.setImageDrawable(ViewUtils.tintDrawable(icon, list, mode));
            }
        }
    }

    @Override
    public void setSearchInputType(int type) {
        if (isSystemSearchView) {
            sysSearchView.setSoftInputType(type);
        } else {
            searchEditText.setInputType(type);
        }
    }

    @Override
    public void setSearchResultShadowAlpha(int shadowAlpha) {
        if (isSystemSearchView) {
            getSysSearchControl().setShadowAlpha(shadowAlpha);
            throw null;
        } else {
            this.searchBarHeightPx = shadowAlpha;
        }
    }

    @Override
    public void setSearchFirstIcon(Drawable drawable) {
        setSearchFirstIcon(drawable, null, true);
    }

    @Override
    public void setSearchFirstIconContentDescription(String description) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            // A null or empty description is ignored, and the previous one stays.
            if (description == null || description.isEmpty()) {
                return;
            }
            refreshFirstIcon(null);
            firstIconView.setContentDescription(description);
        }
    }

    @Override
    public void setSearchFirstIconOnClickListener(View.OnClickListener listener) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.categoryClickListener = listener;
        }
    }

    @Override
    public void setSearchFirstIconVisible(boolean visible) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            // The flag is stored before the view changes. GONE also removes the icon from layout.
            this.firstIconVisible = visible;
            if (visible) {
                refreshFirstIcon(null);
            }
            this.firstIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSearchSecondIcon(Drawable drawable) {
        setSearchSecondIcon(drawable, null, true);
    }

    @Override
    public void setSearchSecondIconContentDescription(String description) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            if (description == null || description.isEmpty()) {
                return;
            }
            refreshSecondIcon(null);
            clearIcon.setContentDescription(description);
        }
    }

    @Override
    public void setSearchSecondIconOnClickListener(View.OnClickListener listener) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.cancelClickListener = listener;
        }
    }

    @Override
    public void setSearchSecondIconVisible(boolean visible) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            // inSearchMode mirrors the second icon's visibility.
            this.inSearchMode = visible;
            if (visible) {
                refreshSecondIcon(null);
            }
            clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setSearchList(View searchList) {
        if (isSystemSearchView) {
            getSysSearchControl().setListView((ListView) searchList);
            throw null;
        } else {
            this.searchList = searchList;
            if (this.searchList != null) {
                // The list starts hidden. Raising it and then frontView keeps frontView on top.
                this.searchList.setVisibility(View.GONE);
                this.searchList.bringToFront();
            }
            if (frontView != null) {
                frontView.bringToFront();
            }
        }
    }

    @Override
    public void setSearchListMask(View listMask) {
        // Mask first, then the search list above it, then the front view on top
        this.emptyView = listMask;
        if (this.emptyView != null) {
            // The mask starts hidden even if it was visible before.
            this.emptyView.setVisibility(View.GONE);
            this.emptyView.bringToFront();
        }

        if (this.searchList != null) {
            this.searchList.bringToFront();
        }

        if (frontView != null) {
            frontView.bringToFront();
        }
    }

    @Override
    public void setNoBlurMultiBackgroundColors(int colorTL, int colorBR) {
        // A new array is made on each call. Index 0 holds the bottom-right colour and index 1 the
        // top-left colour, the reverse of the parameter order.
        this.noBlurBackgroundColors = new int[2];
        noBlurBackgroundColors[0] = colorBR;
        noBlurBackgroundColors[1] = colorTL;
    }

    @Override
    public void setSysSearchAnimatorDuration(int time) {
        if (isSystemSearchView) {
            sysSearchView.setAnimatorDuration(time);
        }
    }

    @Override
    public void setSysSearchDisableShadow(Drawable disableShadow) {
        if (isSystemSearchView) {
            sysSearchView.setDisableShadow(disableShadow);
        }
    }

    @Override
    public void setSysDisableShadowProgess(float progress) {
        if (isSystemSearchView) {
            sysSearchView.setDisableShadowProgess(progress);
        }
    }

    @Override
    public void setSysEnableInnerButtonClickProcess(boolean enable) {
        if (isSystemSearchView) {
            sysSearchView.setEnableInnerButtonClickProcess(enable);
        }
    }

    @Override
    public void setSysScrollLockImp(SearchView.a_2 lockImp) {
        if (isSystemSearchView) {
            sysSearchView.setScrollLockImp(lockImp);
        }
    }

    @Override
    public void setSysSearchMarginLeft(int left) {
        if (isSystemSearchView) {
            sysSearchView.setSearchMarginLeft(left);
        }
    }

    @Override
    public void setSysSearchMarginRight(int right) {
        if (isSystemSearchView) {
            sysSearchView.setSearchMarginRight(right);
        }
    }

    @Override
    public void setSysSearchDivider(boolean visible) {
        if (isSystemSearchView) {
            sysSearchView.showDivider(visible);
        }
    }

    @Override
    public void setSysSearchListener(SearchView.b listener) {
        if (isSystemSearchView) {
            sysSearchView.setSearchLinstener(listener);
        }
    }

    @Override
    public void setSearchListener(SearchListener searchListener) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.searchListener = searchListener;
        }
    }

    @Override
    public void setSwitchWithAnimator(boolean switchWithAnimator) {
        if (isSystemSearchView) {
            sysSearchView.getSearchControl().a(switchWithAnimator);
            throw null;
        } else {
            this.isTopBarLayout = switchWithAnimator;
        }
    }

    @Override
    public void setSysSearchType(int type) {
        if (isSystemSearchView) {
            getSysSearchControl().setSearchType(type);
            throw null;
        }
    }

    @Override
    public void setSysAnimationListener(SearchControl.SysAnimationListener listener) {
        if (isSystemSearchView) {
            getSysSearchControl().setAnimationListener(listener);
            throw null;
        }
    }

    @Override
    public void setMyDynamicColor() {
        int main = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.z);
        setSearchTextColor(main);
        setSearchHintTextColor(VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F));
        if (colorAdaptive) {
            // The main colour at 5% alpha (5 / 100f = 0.05). Tinting happens only if the cached
            // content background is a RoundCornerDrawable.
            int alpha10Main = ViewUtils.applyAlpha(main, 5 / 100f);
            if (searchContentBackground instanceof RoundCornerDrawable) {
                tintSearchContentBackground(ColorStateList.valueOf(alpha10Main), PorterDuff.Mode.SRC);
            }

            int borderColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
            applyIconTint(ColorStateList.valueOf(borderColor), PorterDuff.Mode.SRC_IN, false);
            blurController.setButtonColor(borderColor);
            int backgroundColor;
            // Card style and plain style read different theme colour keys.
            if (!cardStyle) {
                backgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.J);
            } else {
                backgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.I);
            }
            gridLayout.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void setMyDynamicColorNightMode() {
        int main = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.H);
        setSearchTextColor(main);
        setSearchHintTextColor(VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F));
        if (colorAdaptive) {
            // The night variant uses 20% alpha (0.2).
            int alpha20Main = ViewUtils.applyAlpha(main, 20 / 100f);
            if (searchContentBackground instanceof RoundCornerDrawable) {
                tintSearchContentBackground(ColorStateList.valueOf(alpha20Main), PorterDuff.Mode.SRC);
            }


            int borderColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);
            applyIconTint(ColorStateList.valueOf(borderColor), PorterDuff.Mode.SRC_IN, false);
            blurController.setButtonColor(borderColor);
            // Night mode re-applies the background from the stored resource id instead of a themed
            // colour.
            setBackgroundColorResId(backgroundColorResId);
        }
    }

    @Override
    public void setSystemColorRom13AndLess(float alpha) {
        // -1 means no system colour is available, and nothing changes. This also means opaque
        // white (0xFFFFFFFF == -1) can never be applied through this path.
        int color = VThemeIconUtils.j();
        if (color != -1) {
            applyIconTint(ColorStateList.valueOf(color), PorterDuff.Mode.SRC_IN, false);
            if (colorAdaptive) {
                blurController.setButtonColor(color);
            }
        }
    }

    @Override
    public void setSystemColorByDayModeRom14(int[] color) {
        // The color array must hold at least three entries. Icons use color[2], and the line
        // colours are re-applied from their stored values.
        applyIconTint(ColorStateList.valueOf(color[2]), PorterDuff.Mode.SRC_IN, false);
        setSearchContentLineColor(searchContentLineColor, false);
        setRightButtonLineColor(rightButtonLineColor, false);
        if (colorAdaptive) {
            blurController.setButtonColor(color[2]);
        }
    }

    @Override
    public void setSystemColorNightModeRom14(int[] color) {
        applyIconTint(ColorStateList.valueOf(VThemeIconUtils.g(color[2])), PorterDuff.Mode.SRC_IN,
                false);
        setSearchContentLineColor(searchContentLineColor, false);
        setRightButtonLineColor(rightButtonLineColor, false);
        if (colorAdaptive) {
            // At night the button takes color[1], while the icons use a transformed color[2].
            blurController.setButtonColor(color[1]);
        }
    }

    @Override
    @Deprecated
    public void setTitleAndContainer(View titleView, View container) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "setTitleAndContainer two params error");
        }
        // The two-argument form forwards with a null third argument and logs the call when debug
        // logging is on.
        setTitleAndContainer(titleView, container, null);
    }

    @Override
    public void setTopBlurViewContainerBackgroundAlpha(float alpha) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "setBlurViewsBackgroundAlpha alpha:" + (1 - alpha));
        }
        if (blurViewsEnabled) {
            // The stored alpha is the inverse of the argument: 0.3 becomes 0.7. When blur views
            // are disabled the call is ignored and blurAlpha2 keeps its old value.
            blurAlpha2 = 1 - alpha;
            setBlurViewsBackgroundColor(ViewUtils.applyAlpha(blurBaseColor, blurAlpha2));
        }
    }

    @Override
    public void setContainerAttachedBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public void setTopEnter(boolean enter) {
        isTopSearchLayout = enter;
    }

    @Override
    public void setShowSearchView(boolean showSearchView) {
        this.showSearchView = showSearchView;
    }

    @Override
    public void setListMaskAlphaAnimUpdateListener(ValueChangeListener listener) {
        this.listMaskAlphaListener = listener;
    }

    @Override
    public void setCardStyle(boolean cardStyle) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setCardStyle:" + cardStyle + " mNeedShowBackground:" + needShowBackground);
        }
        // This acts only when the background is shown and the value actually changes. If
        // needShowBackground is false, the requested style is not recorded at all.
        if (this.needShowBackground && this.cardStyle != cardStyle) {
            this.cardStyle = cardStyle;
            // Card styling takes effect only if it is both requested and enabled.
            cardStyleActive = cardStyle && cardStyleEnabled;
            // Themed colours are used only when all four conditions hold. Otherwise the colour
            // comes from the fixed resource ids.
            if (FoldUtil.isDomesticBrand() && this.categoryFollowColor && VThemeIconUtils.d(context)
                    && !VThemeIconUtils.c(context)) {
                int searchBackgroundColor;
                if (!this.cardStyle) {
                    searchBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x,
                            VThemeIconUtils.J);
                } else {
                    searchBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x,
                            VThemeIconUtils.I);
                }
                gridLayout.setBackgroundColor(searchBackgroundColor);
            } else {
                backgroundColorResId = (cardStyleActive) ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0 : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0;
                setBackgroundColorResId(backgroundColorResId);
            }
        }
    }

    @Override
    public void setDividerAlpha(float alpha) {
        // Negative alpha is ignored. There is no upper bound check here.
        if (alpha < 0) {
            return;
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "setDividerAlpha " + alpha);
        }
        int dividerColor = ViewUtils.scaleAlpha(dividerBaseColor, alpha);
        if (dividerPaint != null) {
            dividerPaint.setColor(dividerColor);
        }
        // The layout is redrawn even when there is no divider paint yet.
        gridLayout.invalidate();
    }

    @Override
    public void setFollowSystemColor(boolean follow) {
        if (isSystemSearchView) {
            // do nothing for sys search view
        } else {
            // updateThemeColor runs only when the value changes, so repeating the same value does
            // nothing.
            if (this.categoryFollowColor != follow) {
                this.categoryFollowColor = follow;
                updateThemeColor();
            }
        }
    }

    @Override
    public void setFontScaleLevel(int scaleLevel) {
        if (isSystemSearchView) {
            // do nothing for sys search view
        } else {
            FontSizeLimitUtils.applyFontLimit(context, searchEditText, scaleLevel);
            // The button's limit comes from the stored fontSizeLimit, not from scaleLevel.
            rightButton.setLimitFontSize(fontSizeLimit);
            blurController.applyStyleAndSize(scaleLevel);
        }
    }

    @Override
    public void setSearchContentLineColor(int color) {
        if (isSystemSearchView) {
            return;
        }
        // The public call passes true; the theme callbacks above pass false.
        setSearchContentLineColor(color, true);
    }

    @Override
    public void setRightButtonLineColor(int color) {
        if (isSystemSearchView) {
            return;
        }
        setRightButtonLineColor(color, true);
    }

}
