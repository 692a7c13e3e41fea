/*
 * Creates widgets from the torviria library and adjusts them through plain View references. The
 * factories return View or ProgressBar. The setters check the concrete widget type first, so any
 * other view passes through without change or error. The two background getters only expose
 * drawable resource ids.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.torviria.widget.components.progress.VProgressBar;
import com.torviria.widget.components.switches.VLoadingMoveBoolButton;

public class TorviRiaHelper {
    public static View newButton(Context context) {
        AppMethodBeat.i(12211);
        VButton vButton = new VButton(context);
        // Draw type, text size and weight are fixed here, so every button from this factory starts
        // alike; setButtonText and setButtonTextColor later change only text and color.
        vButton.setDrawType(1);
        vButton.getButtonTextView().setTextSize(2, 13.0f);
        vButton.setFontWeight(65);
        vButton.setTextColor(VThemeIconUtils.b(context, "torviria.button.text_color", ContextCompat.getColor(context, R.color.torviria_button_stroke_color_rom13_0)));
        AppMethodBeat.o(12211);
        return vButton;
    }

    public static View newLoadingSwitch(Context context) {
        AppMethodBeat.i(12192);
        VLoadingMoveBoolButton vLoadingMoveBoolButton = new VLoadingMoveBoolButton(context);
        AppMethodBeat.o(12192);
        return vLoadingMoveBoolButton;
    }

    public static ProgressBar newProgressBar(Context context) {
        AppMethodBeat.i(12190);
        VProgressBar vProgressBar = new VProgressBar(context);
        AppMethodBeat.o(12190);
        return vProgressBar;
    }

    public static void setButtonText(View view, String str) {
        AppMethodBeat.i(12217);
        // A view of any other type is left untouched, with no error raised.
        if (view instanceof VButton) {
            ((VButton) view).setText(str);
        }
        AppMethodBeat.o(12217);
    }

    public static void setButtonTextColor(View view, ColorStateList colorStateList) {
        AppMethodBeat.i(12222);
        if (view instanceof VButton) {
            ((VButton) view).setTextColor(colorStateList);
        }
        AppMethodBeat.o(12222);
    }

    public static void setFollowSystemColor(View view, boolean z) {
        AppMethodBeat.i(12199);
        // Affects only VLoadingMoveBoolButton, the type that newLoadingSwitch creates.
        if (view instanceof VLoadingMoveBoolButton) {
            VLoadingMoveBoolButton vLoadingMoveBoolButton = (VLoadingMoveBoolButton) view;
            vLoadingMoveBoolButton.enableFollowSystemColor(z);
        }
        AppMethodBeat.o(12199);
    }

    public static int getCardClickBackground() {
        // Returns a resource id, not a drawable; the caller must resolve it.
        return VClickDrawableResources.torviria_vclickdrawable_card_click_background;
    }

    public static int getCardDefaultBackground() {
        return VClickDrawableResources.torviria_vclickdrawable_card_default_background;
    }
}
