package com.baidu;

import android.graphics.Rect;

/**
 * The scenes of a dynamic skin's candidate area: the touch rects of its hot spots, the action that
 * each one triggers (0 next scene, 1 previous, 2 reset, 3 select that one), each spot's state (a
 * negative state switches the spot off), whether a drag may move between scenes, and the index of
 * the scene shown.
 */
public class CandidateView {
    public Rect[] rects;
    public int[] actions;
    public int[] states;
    public int moveFlag;
    public int sceneIndex;
    /** Run by refresh, to redraw whatever shows the scenes. */
    public Runnable refreshListener;

    public Rect[] getRects() {
        return rects;
    }

    public void setRects(Rect[] rects) {
        this.rects = rects;
    }

    public int[] getActions() {
        return actions;
    }

    public void setActions(int[] actions) {
        this.actions = actions;
    }

    public int[] getStates() {
        return states;
    }

    public void setStates(int[] states) {
        this.states = states;
    }

    public int getMoveFlag() {
        return moveFlag;
    }

    public void setMoveFlag(int moveFlag) {
        this.moveFlag = moveFlag;
    }

    public int getSceneIndex() {
        return sceneIndex;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

    /** Goes back to the first scene. */
    public void resetScene() {
        sceneIndex = 0;
    }

    public void setRefreshListener(Runnable refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Asks for a redraw of the scenes. */
    public void refresh() {
        Runnable listener = refreshListener;
        if (listener != null) {
            listener.run();
        }
    }
}
