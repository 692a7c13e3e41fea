package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.pub.CoreString;

/**
 * Host for the candidate area: measuring, drawing, layout rectangles, state, visibility and
 * lifecycle.
 */
public interface ImeCandidateHost {
    /**
     * Returns the measure that drawCandidate later draws.
     */
    CandidateMeasure createCandidate(int offset, CoreString coreString, int mode, int offsetX);

    void drawContent(Canvas canvas);

    /**
     * alpha sets the draw opacity; selected marks the highlighted candidate.
     */
    void drawCandidate(Canvas canvas, CoreString data, CandidateMeasure candidate, int x, int y, int alpha, int offsetX, boolean selected);

    int getCount();

    int getCharWidth(int index);

    Rect getMenuBounds(MenuFunction function);

    CandidateRegion getSkinConfig();

    CandidateLayoutManager getKeyboardLayout();

    void refreshLayout();

    void setListener(CandidateView5 listenerCandidate);

    void setTextBounds(String text, Rect rect);

    /**
     * The check is by listener type, not by instance.
     */
    boolean isListenerAttached(Class<?> cls);

    void setPanel(CandidateListener panelCandidate);

    Rect getPadding();

    void setCandidateIndex(int index);

    /** The candidate index last set by {@link #setCandidateIndex}; -1 before any. */
    int getFocusIndex();

    void setState(short state);

    short getState();

    int getWidth();

    int getOffsetX();

    Rect getBounds();

    CandidateScroller getListenerItem();

    CandidateListener getPanel();

    Rect getDrawRect();

    Rect getTitleRect();

    Rect getContentRect();

    Rect getOuterRect();

    Rect getTouchArea();

    void reset();

    void clearCache();

    TouchablePanel getGesture();

    void invalidateView();

    int getHeight();

    int getOffsetY();

    CandidateBar2 getCandidateData();

    Rect getMargin();

    void onAttach();

    void onDetach();

    void show();

    void dismiss();

    /**
     * Unlike setVisible, the caller decides whether the change animates.
     */
    void setVisibleAnimated(boolean visible, boolean animated);

    void setVisible(boolean visible);

    boolean isHit(int x, int y);

    void recycle();

    /** Lays the candidates out again from the current list (the list changed or the skin did). */
    void refresh();

    /** As {@link #refresh()}; with redraw the candidate view is also drawn again at once. */
    void refresh(boolean redraw);

    /** Drops the drag, fling and touch state of the candidate view. */
    void resetState();

    /** The index of the selected candidate, or -1 when none is selected. */
    int getSelectedIndex();

    /** The layout of the candidate bar (where each candidate sits). */
    CandidateLayoutManager getLayoutManager();

    /**
     * The source of the candidates that the host shows (read out under touch exploration), or
     * null when the host has none.
     */
    default CandidateSource getCandidateSource() {
        return null;
    }

    // ---- what the service and the views beside it ask of the candidate view ----

    /** Drops the candidates that the view shows. */
    void clear();

    /** The words row of the candidate view, or null before it is built. */
    CandidateBar2 getCandidateBar();

    /** A touch went down on the keyboard (ACTION_DOWN); the candidate view hears of it first. */
    void onTouchDown();

    /** The padding before the candidates on the left, in px. */
    int getLeftPadding();

    /** The bounds of the input-type button (handwriting, Cangjie), where its hint points. */
    Rect getTypeButtonRect();

    /** The bounds of the language (earth) button, where its hint points. */
    Rect getEarthButtonRect();

    /** How far the candidate view reaches above its bar, in px; with visibleOnly only while shown. */
    int getExtraHeight(boolean visibleOnly);

    /**
     * Drops the view's drag, fling and animation state before the candidates are laid out anew;
     * keepAnimation keeps a running animation, keepPosition the scroll position (as the candidate
     * drawer's applyFlags does).
     */
    void update(boolean keepAnimation, boolean keepPosition);
}
