/*
 * Builds the floating-keyboard guide overlay. The constructor inflates float_keyboard_guide into
 * this FrameLayout, then chooses night or light drawables for the arrow image and the bottom strip
 * from ThemeUtils.isNightMode. The theme is read only once, at construction, so a view built
 * before a theme switch keeps its old drawables until it is recreated.
 */
package com.baidu.input.ime.floatmode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.DrawableLoader;
import com.baidu.ThemeUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class FloatBoardGuideView extends FrameLayout {

    public FloatBoardGuideView(Context context) {
        super(context);
        AppMethodBeat.i(137976);
        initView(context);
        AppMethodBeat.o(137976);
    }

    public final void initView(Context context) {
        AppMethodBeat.i(137977);
        // Inflating with this as the root attaches the layout's children here, so iv_arrow and
        // view_bottom can be found only after this call.
        LayoutInflater.from(context).inflate(R.layout.float_keyboard_guide, this);
        ImageView imageView = findViewById(R.id.iv_arrow);
        View viewBottom = findViewById(R.id.view_bottom);
        if (ThemeUtils.isNightMode(context)) {
            imageView.setImageDrawable(DrawableLoader
                    .getDrawable(context, R.drawable.float_board_guide_arrow_night));
            viewBottom.setBackground(DrawableLoader
                    .getDrawable(context, R.drawable.shape_float_guide_bottom_bg_night));
        } else {
            imageView.setImageDrawable(DrawableLoader
                    .getDrawable(context, R.drawable.float_board_guide_arrow_light));
            viewBottom.setBackground(DrawableLoader
                    .getDrawable(context, R.drawable.shape_float_guide_bottom_bg_light));
        }
        AppMethodBeat.o(137977);
    }
}
