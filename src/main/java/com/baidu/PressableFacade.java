/*
 * Tracks press state for a rectangular touch target drawn inside a host view, and calls the
 * subclass's onClick when a touch that started inside the bounds ends while still pressed.
 * updateLayout must run first: it sets the bounds, the normal and pressed styles and their
 * filters, and onTouchEvent ignores every event until bounds exist. Each event it processes
 * invalidates the host view so it can redraw in the new state.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input.ime.params.enumtype.FacadeState;

public abstract class PressableFacade implements TouchablePanel
{
    public Rect bounds;
    public ColorFilter normalFilter;
    public FacadeDrawer normalStyle;
    /**
     * Set by a down inside the bounds; cleared by a new down, a move outside the bounds, or the up
     * that fires onClick.
     */
    public boolean pressed;
    public ColorFilter pressedFilter;
    public FacadeDrawer pressedStyle;
    public View view;
    
    public PressableFacade(final View view) {
        this.pressed = false;
        this.view = view;
    }
    
    /**
     * Draws nothing when the drawer is null; the boolean picks the PRESSED or NORMAL facade state.
     */
    public void drawFacade(final FacadeDrawer facadeDrawer, final Canvas canvas, final Rect rect, final Paint paint, final boolean b) {
        if (facadeDrawer != null) {
            facadeDrawer.draw(canvas, paint, rect, b ? FacadeState.PRESSED : FacadeState.NORMAL, (byte)0);
        }
    }
    
    public Rect getBounds() {
        return this.bounds;
    }
    
    public ColorFilter getPressedFilter() {
        return this.pressedFilter;
    }
    
    public ColorFilter getNormalFilter() {
        return this.normalFilter;
    }
    
    public int getNormalBorderColor() {
        if (this.normalStyle != null) {
            return this.normalStyle.normalBorderColor;
        }
        return 0;
    }
    
    public int getNormalColor() {
        if (this.normalStyle != null) {
            return this.normalStyle.normalColor;
        }
        return -16777216;
    }
    
    public Rect getOuterBounds() {
        return this.bounds;
    }
    
    public int getPressedBorderColor() {
        if (this.normalStyle != null) {
            return this.normalStyle.pressedBorderColor;
        }
        return -16777216;
    }
    
    public abstract void onClick();
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // Before updateLayout the bounds are null, so every event is left unhandled and the view
        // is not invalidated.
        final Rect bounds = this.getBounds();
        if (bounds == null) {
            return false;
        }
        final int action = motionEvent.getAction();
        final int x = (int)motionEvent.getX();
        final int y = (int)motionEvent.getY();
        // Only two cases report the event as handled: a down inside the bounds, and an up that
        // arrives while still pressed. A move outside the bounds cancels the press, so lifting
        // later does not click, and moving back inside does not restore it.
        final boolean notHandled = false;
        boolean handled = false;
        actionSwitch: {
            switch (action) {
                default: {
                    handled = notHandled;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    handled = notHandled;
                    if (this.pressed) {
                        handled = notHandled;
                        if (!this.getBounds().contains(x, y)) {
                            this.pressed = false;
                            handled = notHandled;
                            break;
                        }
                        break;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (this.pressed) {
                        this.onClick();
                        handled = true;
                        this.pressed = false;
                        break;
                    }
                    handled = notHandled;
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    this.pressed = false;
                    handled = notHandled;
                    if (this.getBounds().contains(x, y)) {
                        this.pressed = true;
                        handled = true;
                        break actionSwitch;
                    }
                    break actionSwitch;
                }
            }
        }
        // Runs for every event once bounds exist, including unhandled ones, so the host redraws
        // the current press state.
        if (this.view != null) {
            this.view.invalidate();
        }
        return handled;
    }
    
    @Override
    public void updateLayout(final Rect rect, final StyleIndex styleIndex, final StyleIndex styleIndex2) {
        // Copies the rect so later changes to the caller's Rect do not move this target. A null
        // style index keeps the style from an earlier call.
        this.bounds = new Rect(rect);
        if (styleIndex != null) {
            this.normalStyle = styleIndex.getShape();
        }
        if (styleIndex2 != null) {
            this.pressedStyle = styleIndex2.getShape();
        }
        // With a multiplier of 0, LightingColorFilter drops the source colour and adds the given
        // one, so content draws flat in that colour while its alpha is kept.
        this.normalFilter = new LightingColorFilter(0, this.getNormalColor());
        this.pressedFilter = new LightingColorFilter(0, this.getPressedBorderColor());
    }
}
