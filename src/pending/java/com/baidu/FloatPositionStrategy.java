package com.baidu;



/**
 * Where and how large the floating keyboard is placed: one implementation per float mode (plain
 * float window, picture-in-picture, fold aware, special float). ScreenCapability delegates to the
 * strategy in use.
 */
public interface FloatPositionStrategy {
    int getRowCount();

    void applyHeight(float height);

    void setHeight(float height);

    float getHeight();

    /** Height in px last applied to the panel. */
    int getAppliedHeight();

    void applyContent(boolean state, ImeConfig info, boolean needAnim);

    void setShowing(boolean showing);

    boolean isShowing();

    boolean isEnabled();

    String getLabel(boolean portrait);

    String getName();

    int getStartPosition();

    void setStartPosition(int pos);

    int getEndPosition();

    void setEndPosition(int pos);

    int getBottomMargin();

    void setBottomMargin(float margin);

    /** Widest panel, in percent of the screen width. */
    default float getMaxWidthPercent() {
        return 100.0f;
    }

    /** Narrowest panel, in percent of the screen width. */
    default float getMinWidthPercent() {
        return 50.0f;
    }

    /** Tallest panel in px: the docked keyboard plus candidate bar. */
    default int getMaxHeight() {
        return ImeGlobal.keyboardHeight + ImeGlobal.candBarHeight;
    }

    /** Lowest height, as a fraction of getMaxHeight. */
    default float getMinHeightRatio() {
        return 0.6f;
    }
}
