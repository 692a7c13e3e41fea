/*
 * Supplies a view's layout values, including size limits, column and row sizes, padding, margins,
 * text, colors, alpha, radius, elevation, style and timing. It also creates a ViewHolder2 for a
 * Context.
 */
package com.baidu;

import android.content.Context;

public interface ViewLayoutSpec {
    int[] getColumnSizes();

    int[] getRowSizes();

    int getColumns();

    int[] getBounds();

    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();

    int[] getMarginArray();

    int getWidth();

    int getHeight();

    int getMinWidth();

    int getMinHeight();

    int getMaxWidth();

    int getMaxHeight();

    String getTitle();

    String getLabel();

    int getOrientation();

    int getTextSize();

    int[] getColors();

    int getAlpha();

    int getRadius();

    int getElevation();

    boolean isVisible();

    int getStyle();

    int getDuration();

    int getOffset();

    /**
     * The only member that builds an object.
     */
    ViewHolder2 createViewHolder(Context context);
}
