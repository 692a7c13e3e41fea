package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Contracts between a keyboard panel and the content that it hosts.
 */
public final class KeyboardUi {

    private KeyboardUi() {
    }

    /**
     * Content that a {@link KeyboardPanel} hosts (handwriting, voice): it may size the panel,
     * draw below and above the keys and take touches first. Every hook does nothing by default.
     */
    public interface GestureHandler {
        default boolean hasCustomHeight() {
            return false;
        }

        default short getCustomHeight() {
            return 0;
        }

        default void onRefreshStart() {
        }

        default void onRefreshEnd() {
        }

        default void onCandidatesRefreshed() {
        }

        default boolean isAnimating() {
            return false;
        }

        default void onKeymapTypeChanged(byte keymapType) {
        }

        default void drawBefore(Canvas canvas, Paint paint, int alpha) {
        }

        default boolean shouldDrawPanel() {
            return true;
        }

        default void drawAfter(Canvas canvas, Paint paint, int alpha) {
        }

        default boolean hasBackPolicy() {
            return false;
        }

        default boolean shouldDrawBack() {
            return true;
        }

        default boolean shouldUpdateHeight() {
            return false;
        }

        default void release() {
        }

        default void onKeymapSwitched(byte keymapType) {
        }

        default boolean onInterceptTouchEvent(MotionEvent event) {
            return false;
        }
    }
}
