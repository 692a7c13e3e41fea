/*
 * Reads adjust-height colours and sizes once, when the class is initialised, and serves four of
 * them through static getters: background colour, board width, top padding and logo selected-text
 * colour. The logo colour comes from ShopSettingsProxy.getColor3; the other three come from the
 * application's resources.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class AdjustHeightStyle {
    public static final int adjustHeightBackgroundColor;
    public static final int boardWidth;
    public static final int logoTextSelectColor;
    public static final int paddingTop;

    static {
        // Runs once, on first use of the class, so AppConfig3.getApplication() must already return
        // the application by then; the final values then stay fixed and do not follow later
        // resource changes.
        AppMethodBeat.i(47849);
        adjustHeightBackgroundColor = AppConfig3.getApplication().getResources().getColor(R.color.adjust_height_background);
        AppConfig3.getApplication().getResources().getColor(R.color.adjust_height_button_background);
        AppConfig3.getApplication().getResources().getColor(R.color.adjust_height_textcolor);
        AppConfig3.getApplication().getResources().getDimensionPixelSize(R.dimen.adjust_height_button_textsize);
        logoTextSelectColor = ShopSettingsProxy.getColor3(R.color.logo_text_select);
        boardWidth = AppConfig3.getApplication().getResources().getDimensionPixelSize(R.dimen.adjust_height_board_width);
        paddingTop = AppConfig3.getApplication().getResources().getDimensionPixelSize(R.dimen.adjust_height_padding_top);
        AppMethodBeat.o(47849);
    }

    public static final int getBoardWidth() {
        return boardWidth;
    }

    public static final int getBackgroundColor() {
        return adjustHeightBackgroundColor;
    }

    public static final int getPaddingTop() {
        return paddingTop;
    }

    public static final int getLogoTextColor() {
        return logoTextSelectColor;
    }
}
