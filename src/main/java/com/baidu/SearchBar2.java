/*
 * Declares the control surface of a search bar: entering and leaving search mode, hint rotation,
 * icons, colours, backgrounds and text, plus a SearchCallback for events. Every method of
 * SearchBar2 has a default body, so implementers override only what they support. Getters default
 * to null or false, so callers must handle a missing view. Only setFollowSystemRadius forwards to
 * another method; all other defaults do nothing on their own.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public interface SearchBar2 {
    default void resetSearch() {
    }

    default void onConfigChanged(Configuration configuration) {
    }

    default void onDrawSearch(Canvas canvas) {
    }

    default void setEnabledState(boolean enabled) {
    }

    default void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
    }

    default boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    default void updateSearchState() {
    }

    default void onModeChanged(int mode) {
    }

    default void disableSearchBackClickExitAction(boolean disable) {
    }

    /**
     * Defaults to null, as do the other view getters below, so each result needs a null check.
     */
    default ImageView getSearchBackImage() {
        return null;
    }

    default void disableSearchBackImage(boolean disable) {
    }

    /**
     * These two and switchToSearch/switchToNormal are separate pairs; no default here calls the
     * other pair.
     */
    default void enterSearchStatus() {
    }

    default void exitSearchStatus() {
    }

    default ImageView getEndFuncBtn() {
        return null;
    }

    default Button getSearchButton() {
        return null;
    }

    default void forceUpdateSystemColor() {
    }

    /**
     * Deprecated twin of getSearchEdit. Neither default forwards to the other, so overriding only
     * getSearchEdit leaves this returning null.
     */
    @Deprecated
    default EditText getSearchEditor() {
        return null;
    }

    default EditText getSearchEdit() {
        return null;
    }

    default String getSearchText() {
        return null;
    }

    default ImageView getStartFuncBtn() {
        return null;
    }

    default boolean isHintSwitchStartState() {
        return false;
    }

    /**
     * Defaults to false, so a bar that does not override it reports "not in search" even after
     * enterSearchStatus.
     */
    default boolean isInSearch() {
        return false;
    }

    default void performSearchBackClick() {
    }

    default void resetDefaultRes(boolean resetFirst, boolean resetSecond, boolean resetThird, boolean resetFourth, boolean resetFifth, boolean resetSixth) {
    }

    default void setBackgroundColorResId(int resId) {
    }

    default void setClearIcon(Drawable drawable) {
    }

    default void setClearIconPadding(int paddingStart, int paddingEnd) {
    }

    default void setClearIconTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
    }

    default void setFollowSystemColor(boolean follow) {
    }

    default void setFontScaleLevel(int level) {
    }

    default void setHintList(String[] hints) {
    }

    default void setHintSwitchSpace(long space) {
    }

    /**
     * This form has no unit argument, while the three-argument form below has one; neither default
     * calls the other, so overriding one leaves the other a no-op.
     */
    default void setHintSwitcherTextView(float textSize, int textColor) {
    }

    default void setHintSwitcherTextView(int unit, float textSize, int textColor) {
    }

    default void setSearchBackImageResId(int resId) {
    }

    /**
     * The resource-id and CharSequence forms are independent no-ops by default; each must be
     * overridden on its own.
     */
    default void setSearchButtonText(int resId) {
    }

    default void setSearchButtonText(CharSequence text) {
    }

    default void setSearchButtonTextColor(ColorStateList colorStateList) {
    }

    default void setSearchButtonTextSize(int unit, float size) {
    }

    default void setSearchButtonVisibility(boolean visible) {
    }

    /**
     * The three background overloads (resource id, Bitmap, Drawable) do not forward to one another
     * by default.
     */
    default void setSearchContentBackground(int resId) {
    }

    default void setSearchContentBackground(Bitmap bitmap) {
    }

    default void setSearchContentBackground(Drawable drawable) {
    }

    default void setSearchContentBackgroundTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
    }

    default void setSearchContentDisableBackground(Bitmap bitmap) {
    }

    default void setSearchContentDisableBackground(Drawable drawable) {
    }

    default void setSearchContentMarginEnd(int margin) {
    }

    default void setSearchContentMarginStart(int margin) {
    }

    default void setSearchEditTextCursorTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
    }

    default void setSearchFirstIcon(Drawable drawable) {
    }

    default void setSearchFirstIconContentDescription(String description) {
    }

    default void setSearchFirstIconOnClickListener(View.OnClickListener onClickListener) {
    }

    default void setSearchFirstIconResId(int resId) {
    }

    default void setSearchFirstIconTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
    }

    default void setSearchFirstImageVisible(boolean visible) {
    }

    default void setSearchHint(String hint) {
    }

    default void setSearchHintTextColor(int color) {
    }

    default void setSearchIconPadding(int paddingStart, int paddingEnd) {
    }

    default void setSearchIndicatorIcon(Drawable drawable) {
    }

    default void setSearchIndicatorIconTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
    }

    default void setSearchList(View view) {
    }

    /**
     * By default no listener is kept, so a SearchCallback passed to a bar that does not override
     * this is never called.
     */
    default void setSearchListener(SearchCallback searchCallback) {
    }

    default void setSearchResultBackground(Drawable drawable) {
    }

    default void setSearchText(CharSequence text) {
    }

    default void setSearchTextColor(int color) {
    }

    default void setSearchTextSize(int unit, float size) {
    }

    default void setStartAndEndPadding(int start, int end) {
    }

    default void setSwitchToNormalWithBack(boolean switchWithBack) {
    }

    default void showSearchCategoryButton(String text, Drawable drawable) {
    }

    default void showSearchCategoryButton(String text, int resId) {
    }

    /**
     * Start and stop do nothing unless overridden, whatever was set through setHintList or
     * setHintSwitchSpace.
     */
    default void startHintSwitch() {
    }

    default void stopHintSwitch() {
    }

    default void switchToNormal() {
    }

    default void switchToSearch() {
    }

    default void setSearch2EndFuncIconResId(int resId) {
    }

    default void setSearch2StartFuncIconResId(int resId) {
    }

    default void setFollowSystemFillet(boolean follow) {
    }

    /**
     * The default forwards to setFollowSystemFillet, so overriding that method also changes this
     * one; overriding this one does not affect setFollowSystemFillet.
     */
    @Deprecated
    default void setFollowSystemRadius(boolean follow) {
        setFollowSystemFillet(follow);
    }

    /**
     * Unlike setFollowSystemRadius, this default does not call setCardStyle, so by default it has
     * no effect at all.
     */
    @Deprecated
    default void isCardStyle(boolean cardStyle) {
    }

    default void setCardStyle(boolean cardStyle) {
    }

    default void setBlurEnable(boolean enable) {
    }

    default void setDividerAlpha(float alpha) {
    }

    /**
     * Receives the bar's events. Five methods have no default and must be implemented:
     * onSearchClose, onSearchOpen, onSearchSubmit, onTextChanged and onClick. The focus,
     * back-visibility and cancel callbacks are optional no-ops.
     */
    public interface SearchCallback {
        default void onFocusChanged(boolean hasFocus) {
        }

        void onSearchClose();

        default void onSearchBackChanged(boolean visible) {
        }

        default void onSearchCancel() {
        }

        void onSearchOpen();

        boolean onSearchSubmit();

        void onTextChanged(String text);

        void onClick();
    }
}
