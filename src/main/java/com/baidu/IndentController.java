/*
 * Contract for a component that applies horizontal view indentation from a responsive state and
 * layout flags such as split screen, card style and grid indent. Setters change these inputs, and
 * applyIndent, resetIndent and the refreshViewIndent overloads act on them.
 */
package com.baidu;

import android.view.View;

public interface IndentController extends GridRuleFilter {
    void applyIndent(int indent);

    ResponsiveManager getBaseStateManager();

    int getCustomDefaultIndent();

    int getFoldPageMargin();

    int getGridIndent();

    int getIndentType();

    int getOffset();

    ResponsiveState getResponsiveState();

    boolean isCardStyle();

    boolean isFormattingEnabled();

    boolean isGridIndent();

    boolean isLeftSplitScreen();

    boolean isSplitScreen();

    boolean isSystemIndentSupport();

    void refreshViewIndent();

    /**
     * Refreshes the indent of the given view, while the no-argument overload takes no target view.
     */
    void refreshViewIndent(View view);

    void resetIndent();

    void setCardStyle(boolean isCardStyle);

    void setCustomDefaultIndent(int indent);

    void setCustomResponsiveState(ResponsiveState responsiveState);

    void setFoldPageMargin(int margin);

    void setFullColumn(boolean fullColumn);

    void setGridIndent(boolean isGridIndent);

    void setGridIndentListener(ValueCheckCallback gridIndentListener);

    void setIndentType(int indentType);

    void setLeftSplitScreen(boolean isLeftSplitScreen);

    void setOffset(int offset);

    void setSplitScreen(boolean isSplitScreen);

    void setUseViewIntent(boolean isUseViewIntent, int actualBottom);
}
