/*
 * Guide overlay for the floating keyboard. Construction inflates the float_keyboard_guide layout
 * into this frame, then styles the layout's arrow image and bottom view.
 * VivoNightModeHelper.isNightModeEnabled picks the night or the light drawable pair, checked once
 * on each applyGuideStyle call.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import kotlin.jvm.internal.Intrinsics;

public final class FloatKeyboardGuideView extends FrameLayout {

    public FloatKeyboardGuideView(Context context) {
        super(context);
        // Throws if context is null, before anything is inflated.
        Intrinsics.checkNotNullParameter(context, "context");
        AppMethodBeat.i(148387);
        applyGuideStyle(context);
        AppMethodBeat.o(148387);
    }

    public final void applyGuideStyle(Context context) {
        AppMethodBeat.i(148388);
        // Inflating with this frame as root attaches the layout's views to it, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.float_keyboard_guide, this);
        ImageView arrow = (ImageView) findViewById(R.id.iv_arrow);
        View bottom = findViewById(R.id.view_bottom);
        if (VivoNightModeHelper.isNightModeEnabled(context)) {
            arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.float_board_guide_arrow_night));
            bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_float_guide_bottom_bg_night));
        } else {
            arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.float_board_guide_arrow_light));
            bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_float_guide_bottom_bg_light));
        }
        AppMethodBeat.o(148388);
    }
}
