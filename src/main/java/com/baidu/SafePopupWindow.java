package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Popup whose showAsDropDown and update calls never throw an Exception: failures are printed and dropped, so
 * callers get no signal that the window was not shown or moved. Errors that are not Exceptions
 * still propagate.
 */
public class SafePopupWindow extends PopupWindow {
    public SafePopupWindow(Context context) {
        super(context);
        this.ownerContext = context;
    }

    @Override
    public void showAsDropDown(View view, int i, int i2) {
        AppMethodBeat.i(145686);
        try {
            super.showAsDropDown(view, i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145686);
    }

    @Override
    public void update(int i, int i2, int i3, int i4, boolean z) {
        AppMethodBeat.i(145682);
        try {
            super.update(i, i2, i3, i4, z);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145682);
    }

    @Override
    public void update(View view, int i, int i2) {
        AppMethodBeat.i(145683);
        try {
            super.update(view, i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145683);
    }

    @Override
    public void update() {
        AppMethodBeat.i(145684);
        try {
            super.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145684);
    }

    @Override
    public void update(View view, int i, int i2, int i3, int i4) {
        AppMethodBeat.i(145685);
        try {
            super.update(view, i, i2, i3, i4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(145685);
    }

    // ---- tip use: a text bubble placed by gravity next to an anchor ----

    /** The context the popup was made with, for the tip's views. */
    private final Context ownerContext;
    private android.widget.TextView tipText;
    private int tipGravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;

    /** Shows this text as the popup's content, in a small dark bubble. */
    public void setText(String text) {
        if (tipText == null) {
            Context context = ownerContext;
            tipText = new android.widget.TextView(context);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            tipText.setPadding(pad * 2, pad, pad * 2, pad);
            tipText.setTextColor(0xFFFFFFFF);
            tipText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 13);
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setColor(0xE6333333);
            bg.setCornerRadius(pad);
            tipText.setBackground(bg);
            setContentView(tipText);
            setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tipText.setText(text);
    }

    /** Where the tip goes against its anchor: a Gravity (TOP above it, else below; START or END side). */
    public void setStyle(int gravity) {
        tipGravity = gravity;
    }

    /** Shows the tip at the anchor, moved by x and y, placed by the style's gravity. */
    public void showAt(View anchor, int x, int y) {
        View content = getContentView();
        int yOff = y;
        if (content != null && (tipGravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.TOP) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            yOff = y - anchor.getHeight() - content.getMeasuredHeight();
        }
        try {
            super.showAsDropDown(anchor, x, yOff, tipGravity & android.view.Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
