/*
 * Binds a two-button action layout and returns the binding's root view. It fills the left and
 * right labels from the data and shows an optional struck-through third label. It greys the left
 * button's background with a fixed color matrix. It attaches debounced click listeners that
 * forward to the caller's listeners only when those are non-null.
 */
package com.baidu;

import android.graphics.ColorFilter;
import android.text.TextUtils;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 按钮ViewFactory
 */
public final class ButtonBinder implements ViewFactory {

    public final ColorFilter disabledFilter;

    public ButtonBinder() {
        AppMethodBeat.i(129862);
        // Each RGB channel becomes 0.4 × value + 153 and alpha is unchanged; black maps to 153 and
        // white to 255 (0.4 × 255 + 153), giving a washed-out grey.
        disabledFilter = new ColorMatrixColorFilter(new float[]{
            0.4f, 0, 0, 0, 153,
            0, 0.4f, 0, 0, 153,
            0, 0, 0.4f, 0, 153,
            0, 0, 0, 1, 0
        });
        AppMethodBeat.o(129862);
    }

    @Override
    public View createView(ActionButtonBinding viewBinding, ActionButtonData param, View.OnClickListener onClickListener, View.OnClickListener secondaryClickListener) {
        AppMethodBeat.i(129868);
        Preconditions4.checkNotNullParameter(viewBinding, "binding");
        Preconditions4.checkNotNull(param);
        viewBinding.textLeft.setText(param.getPrimaryText());
        // mutate() gives this background its own drawable state, so the filter does not tint other
        // views sharing the same drawable.
        viewBinding.btnLeft.getBackground().mutate().setColorFilter(disabledFilter);
        viewBinding.textRight.setText(param.getSecondaryText());
        // The third label is only made visible here, never hidden.
        if (!TextUtils.isEmpty(param.getTertiaryText())) {
            viewBinding.textLeft1.setText(param.getTertiaryText());
            viewBinding.textLeft1.setVisibility(View.VISIBLE);
            viewBinding.textLeft1.setPaintFlags(viewBinding.textLeft1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        LinearLayout linearLayout = viewBinding.btnLeft;
        Preconditions4.checkNotNullExpressionValue(linearLayout, "binding.btnLeft");
        // 400L is passed as the debounce interval; clicks go through dispatchClick, which drops
        // them when the listener is null.
        ActionButtonHelper.setDebouncedClickListener(linearLayout, (v) -> dispatchClick(onClickListener, v), 400L);

        LinearLayout linearLayout2 = viewBinding.btnRight;
        Preconditions4.checkNotNullExpressionValue(linearLayout2, "binding.btnRight");
        ActionButtonHelper.setDebouncedClickListener(linearLayout2, (v) -> dispatchClickSecondary(secondaryClickListener, v), 400L);
        FrameLayout root = viewBinding.getRoot();
        Preconditions4.checkNotNullExpressionValue(root, "binding.root");
        AppMethodBeat.o(129868);
        return root;
    }

    public static final void dispatchClick(View.OnClickListener listener, View it) {
        AppMethodBeat.i(129873);
        if (listener != null) {
            listener.onClick(it);
        }
        AppMethodBeat.o(129873);
    }

    public static final void dispatchClickSecondary(View.OnClickListener listener, View it) {
        AppMethodBeat.i(129877);
        if (listener != null) {
            listener.onClick(it);
        }
        AppMethodBeat.o(129877);
    }
}
