/*
 * Describes a configurable card-style list row: titles, summary, icon, badge, arrow, a custom
 * widget, divider lines, selector backgrounds, corners, margins and padding. Every method has a
 * default body that does nothing or returns null. An implementer overrides only what its row
 * supports, and callers must tolerate a null from each view getter.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface CardListItem {

    default void setSummary(CharSequence summary) {
    }

    default void setTitle(CharSequence title) {
    }

    default TextView getSubtitleView() {
        return null;
    }

    default ImageView getBadgeView() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default void setDividerLineColor(int color) {
    }

    default void setFollowFillet(boolean followFillet) {
    }

    default void setFollowSystemColor(boolean followSystemColor) {
    }

    default void increasePaddingTop(int padding) {
    }

    default ImageView getArrowView() {
        return null;
    }

    default void showDividerLine(boolean showTop, boolean showBottom) {
    }

    default void setWidgetType(int type) {
    }

    /**
     * Takes the row's position and the total count. The three-argument form adds an enabled flag,
     * and the no-argument form takes neither.
     */
    default void showCardListItemSelector(int position, int count) {
    }

    default void setCornerRadius(float radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
    }

    default void enableCustomWidgetAlpha(boolean enable) {
    }

    default View getCustomWidget() {
        return null;
    }

    default void setWidgetType(int type, int resId) {
    }

    default void increasePaddingBottom(int padding) {
    }

    default void setCardStyle(int style) {
    }

    default TextView getSummaryView() {
        return null;
    }

    default void setMarginStart(int margin) {
    }

    default void setMarginStartAndEnd(int margin) {
    }

    /**
     * Three setWidgetType overloads exist: by type alone, with a resource id, or with a ready
     * view.
     */
    default void setWidgetType(int type, View widget) {
    }

    default void showCardListItemSelector() {
    }

    default void setTitleAndColor(CharSequence title, ColorStateList color) {
    }

    default ImageView getIconView() {
        return null;
    }

    default void showCardListItemSelector(int position, int count, boolean enabled) {
    }

    default void showListItemSelector() {
    }

    default void setMarginEnd(int margin) {
    }
}
