/*
 * Tunes a popup panel button built on ButtonHelperBase. When idle it stays fully opaque. It hides
 * the inner content layout from focus and accessibility, so the root view speaks for the panel,
 * and it chooses the accessibility info by draw type and animation type. When default colors
 * change, it restores the base colors and, for animation type 5, the four state colors. Press
 * animations fade either the text alone or the whole root view.
 */
package com.baidu;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PopupPanelView extends ButtonHelperBase {
    public LinearLayout contentLayout;

    /**
     * The resting alpha is fully opaque.
     */
    @Override
    public float getNormalAlpha() {
        return 1.0f;
    }

    @Override
    public void onViewBound() {
        AppMethodBeat.i(96993);
        super.onViewBound();
        LinearLayout linearLayout = this.contentLayout;
        if (linearLayout != null) {
            linearLayout.setFocusable(false);
            this.contentLayout.setFocusableInTouchMode(false);
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the inner layout and
            // read the root view.
            this.contentLayout.setImportantForAccessibility(2);
        }
        this.rootView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
                AppMethodBeat.i(94729);
                // Lets the panel react to the event before the default event fields are filled.
                PopupPanelView.this.onAccessibilityFocusChanged(accessibilityEvent);
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                AppMethodBeat.o(94729);
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
                AppMethodBeat.i(94726);
                // Defaults are filled first, so the panel's own info replaces them.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Draw type 4 gives progress info while progress is below 1.0 and download info
                // once it reaches 1.0; otherwise animation type 5 gets selection info.
                if (PopupPanelView.this.drawType == 4 && PopupPanelView.this.progress < 1.0f) {
                    PopupPanelView.this.fillProgressAccessibilityInfo(accessibilityNodeInfo);
                } else if (PopupPanelView.this.drawType == 4 && PopupPanelView.this.progress >= 1.0f) {
                    PopupPanelView.this.fillDownloadAccessibilityInfo(accessibilityNodeInfo);
                } else if (PopupPanelView.this.animType == 5) {
                    PopupPanelView.this.fillSelectionAccessibilityInfo(accessibilityNodeInfo);
                } else {
                    PopupPanelView.this.fillAccessibilityInfo(accessibilityNodeInfo);
                }
                // Custom actions are added whichever branch ran.
                PopupPanelView.this.addAccessibilityActions(accessibilityNodeInfo);
                AppMethodBeat.o(94726);
            }
        });
        AppMethodBeat.o(96993);
    }

    @Override
    public void onDefaultColorChanged() {
        AppMethodBeat.i(96995);
        this.strokeColor = this.defaultStrokeColor;
        this.fillColor = this.originalFillColor;
        setTextColor3(this.textColor);
        if (this.subTitleView != null) {
            setSubTextColor(this.subTextColor);
        }
        // Type 5 also resets the unselected and selected text and fill colors before repainting
        // the state buttons.
        if (this.animType == 5) {
            this.unselectedTextColor = this.stateUnselectedText;
            this.selectedTextColor = this.stateSelectedText;
            this.unselectedFillColor = this.stateUnselectedFill;
            this.selectedFillColor = this.stateSelectedFill;
            updateStateButtonColors();
        }
        AppMethodBeat.o(96995);
    }

    @Override
    public void onPressAnimationUpdate(ValueAnimator valueAnimator) {
        AppMethodBeat.i(96991);
        // A white-text button fades only its text; other views fade as a whole.
        if ((this.rootView instanceof Button) && this.drawType == 3 && this.currentTextColor == Color.parseColor("#ffffff")) {
            // Only the text alpha factor follows the animated alpha; the root view keeps its own
            // alpha.
            this.textAlphaFactor = ((Float) valueAnimator.getAnimatedValue("alpha")).floatValue();
        } else {
            this.rootView.setAlpha(((Float) valueAnimator.getAnimatedValue("alpha")).floatValue());
        }
        AppMethodBeat.o(96991);
    }
}
