package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing contract for a bubble. drawItem, drawSelected and drawCandidateKey all take the same canvas,
 * theme, index, state and active arguments. The two draw calls also take a primary and a secondary
 * paint.
 */
public interface BubbleRenderer {
    boolean accepts(DrawState drawState);

    void drawBase(Canvas canvas);

    void drawBorder(Canvas canvas);

    void drawBottom(Canvas canvas);

    void drawItem(Canvas canvas, CustomTheme customTheme, int index, DrawState drawState, boolean active, Paint paint, Paint secondaryPaint);

    void drawLeft(Canvas canvas);

    void drawOverlay(Canvas canvas);

    void drawRight(Canvas canvas);

    void drawSelected(Canvas canvas, CustomTheme customTheme, int index, DrawState drawState, boolean active, Paint paint, Paint secondaryPaint);

    void drawTop(Canvas canvas);

    /** Draws the key at index in its pressed or normal look; true when it drew. */
    boolean drawCandidateKey(Canvas canvas, CustomTheme customTheme, int index, DrawState drawState, boolean active);

    boolean isEnabled();

    boolean isReady();

    boolean isSelected();

    boolean isVisible();

    void setListener(CandidateListener listener);

    /** Draws the prompt for the word that accessibility has focused, if any. */
    void drawPrompt(Canvas canvas);

    /** Draws what lies over the candidates, after everything else. */
    void drawForeground(Canvas canvas);

    /** Whether the candidates are offered to accessibility services. */
    boolean isAccessible();

    /** Whether the candidates take touches. */
    boolean isTouchable();

    /** The candidates went out of sight. */
    void onHidden();

    /** The candidates are to be drawn anew for the request. */
    void onRefresh(CandidateLayoutManager.CandidateRequest request);

    /** Hands the listener what the layout needs to know of this drawing (more button, scroll, paints...). */
    void initRenderParams(CandidateLayoutManager.RenderListener listener);
}
