/*
 * Holds a panel height and a horizontal anchor span, and writes them into contentView's layout
 * params. The constructor seeds the height from the keyboard area height. It then builds a size
 * listener that updates the anchors and height from a reported result and calls applyLayoutSize.
 * contentView must be set before applyLayoutSize runs, since its params are read and its layout
 * requested.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.ViewSizeListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppCore;
import com.baidu.PresenterResult;
import com.baidu.JoinPointFactory;

public class FontMenuPanel {
    public int panelHeight;
    public View contentView;
    /**
     * applyLayoutSize uses anchorRight minus anchorLeft as the width, so the width stays 0 until a
     * size callback arrives that carries a rect.
     */
    public int anchorLeft;
    public int anchorRight;

    static {
        AppMethodBeat.i(131547);
        initJoinPoints();
        AppMethodBeat.o(131547);
    }

    public FontMenuPanel(Context context) {
        AppMethodBeat.i(131519);
        this.panelHeight = AppCore.keyboardAreaHeight;
        new ViewSizeListener() {
            @Override
            public boolean onViewSizeChangeListener(PresenterResult it) {
                AppMethodBeat.i(139527);
                // Without a rect only the height changes, taken from the total height. With a rect
                // the horizontal span is copied as well. The added term is how far
                // candidateBarHeight exceeds getMinHeight, which is 0 while getMinHeight returns
                // candidateBarHeight.
                if (it.getRect() == null) {
                    FontMenuPanel.this.panelHeight = it.getTotalHeight() + Math.max(0, AppCore.candidateBarHeight - FontMenuPanel.this.getMinHeight());
                } else {
                    FontMenuPanel panel = FontMenuPanel.this;
                    panel.anchorLeft = it.getRect().left;
                    panel.anchorRight = it.getRect().right;
                    panel = FontMenuPanel.this;
                    panel.panelHeight = it.getRect().height() + Math.max(0, AppCore.candidateBarHeight - FontMenuPanel.this.getMinHeight());
                }
                // Applied after each update so the new height and span reach contentView straight
                // away.
                FontMenuPanel.this.applyLayoutSize();
                AppMethodBeat.o(139527);
                return false;
            }
        };

        new LinearLayout(context);

        new Bundle();
        AppMethodBeat.o(131519);
    }

    public final int getMinHeight() {
        return AppCore.candidateBarHeight;
    }

    public final void applyLayoutSize() {
        AppMethodBeat.i(131533);
        // Example: anchors 40 and 1040 give a width of 1000. Only MarginLayoutParams are resized;
        // other params types keep their size, but a relayout and redraw are still requested.
        int width = this.anchorRight - this.anchorLeft;
        android.view.ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            params.height = this.panelHeight;
            params.width = width;
        }

        this.contentView.requestLayout();
        this.contentView.invalidate();
        AppMethodBeat.o(131533);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(131548);
        // Builds a call-site descriptor for LinearLayout.removeAllViews once, during class
        // initialisation.
        JoinPointFactory factory = new JoinPointFactory("FontMenuPanel.java", FontMenuPanel.class);
        factory.createStaticPart("method-call", factory.createMethodSignature("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 285);
        AppMethodBeat.o(131548);
    }
}
