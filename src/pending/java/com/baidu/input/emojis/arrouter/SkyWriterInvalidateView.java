/*
 * Builds a centred hint text that tells why sky writing is unavailable. It picks the message from
 * the orientation and keyboard mode, and its colours from the current skin.
 */
package com.baidu.input.emojis.arrouter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.SkinBackground;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;
import com.baidu.AppCore;
import com.baidu.AppContext;
import com.baidu.SkinColors;

public class SkyWriterInvalidateView extends AbstractARLoadingView {

    public SkyWriterInvalidateView(Context context) {
        super(context);
    }

    @Override
    // com.baidu.input.emojis.arrouter.AbstractARLoadingView
    public void initViews() {
        AppMethodBeat.i(126768);
        TextView tv = new ImeTextView(getContext());
        // 17 is Gravity.CENTER, which centres the text both horizontally and vertically.
        tv.setGravity(17);
        tv.setTextSize(15.0f);
        // This colour is always replaced by one of the two branches below.
        tv.setBackgroundColor(-1284);
        // Landscape is tested first, so a landscape keyboard in float or single mode still shows
        // the landscape hint. Only portrait with neither mode gets the generic message.
        if (!AppContext.isPortrait) {
            tv.setText(R.string.skywriter_land_hint);
        } else if (AppCore.isFloatMode()) {
            tv.setText(R.string.skywriter_float_mode_hint);
        } else if (AppCore.isSingleMode()) {
            tv.setText(R.string.skywriter_single_mode_hint);
        } else {
            tv.setText(R.string.skywriter_not_support_hint);
        }
        if (AppCore.service.theme.background instanceof SkinBackground) {
            tv.setBackgroundColor(SkinColors.getBackgroundColor());
            tv.setTextColor(SkinColors.getTextColor());
        } else {
            // -1 is opaque white.
            tv.setBackgroundColor(-1);
            tv.setTextColor(AppCore.getColor(R.color.color_skywriter_cand_text_normal));
        }
        // With an area mode the text spans only the area; for example, areaLeft 100 and areaRight
        // 980 give a width of 880. In both cases the height is the inherited shadowHeight.
        if (AppCore.areaMode > 0) {
            addView(tv, new FrameLayout.LayoutParams(AppCore.areaRight - AppCore.areaLeft, this.shadowHeight));
            AppMethodBeat.o(126768);
            return;
        }
        addView(tv, new FrameLayout.LayoutParams(AppContext.viewWidth, this.shadowHeight));
        AppMethodBeat.o(126768);
    }
}
