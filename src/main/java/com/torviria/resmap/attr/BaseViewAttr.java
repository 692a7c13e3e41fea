/*
 * Mutable holder for the size, padding, margin, background and font values of one view. It keeps
 * an ActiveMode int for each group and a nested Config that records screen and UI-mode strings.
 * Values are filled through the setters. The four-int setMargins and setPaddings write into the
 * current EdgeParam objects and skip zero arguments, so repeated calls merge values rather than
 * reset them. Config's static helpers build their strings from the view's current Configuration
 * and fall back to fixed literals when the view has no resources.
 */
package com.torviria.resmap.attr;

import android.content.res.Configuration;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BaseViewAttr {
    public int background;
    public int globalBackground;
    public int height;
    public int minHeight;
    public int minWidth;
    public int width;
    public boolean fitSymbol = false;
    /**
     * Final, so the Config object itself never changes; only its screen and uiMode strings do.
     */
    public final Config config = new Config();
    /**
     * Each ActiveMode field starts at 31 and fontLimit starts at 7; this class only stores these
     * values and attaches no meaning to them.
     */
    public int sizeActiveMode = 31;
    /**
     * Each instance gets its own EdgeParam objects, so the four-int setters touch another
     * instance's edges only if an EdgeParam was shared through setPaddings or setMargins.
     */
    public ParserUtil.EdgeParam paddings = new ParserUtil.EdgeParam();
    public int paddingActiveMode = 31;
    public ParserUtil.EdgeParam margins = new ParserUtil.EdgeParam();
    public int marginActiveMode = 31;
    public int backgroundActiveMode = 31;
    public int fontLimit = 7;

    public static class Config {
        public String screen;
        public String uiMode;

        /**
         * Builds "width-height" from the configuration's dp sizes, so 411 wide and 891 tall gives
         * "411-891". With no resources, the fixed fallback string is returned.
         */
        public static String getScreenInfo(View view) {
            AppMethodBeat.i(59816);
            String str = "360-765";
            if (view.getResources() != null) {
                Configuration configuration = view.getResources().getConfiguration();
                str = configuration.screenWidthDp + "-" + configuration.screenHeightDp;
            }
            AppMethodBeat.o(59816);
            return str;
        }

        /**
         * Formats uiMode as lower-case hex without padding, so 33 becomes "21". With no resources,
         * the literal "11" is returned.
         */
        public static String getUiModeInfo(View view) {
            AppMethodBeat.i(59818);
            String hexString = view.getResources() != null ? Integer.toHexString(view.getResources().getConfiguration().uiMode) : "11";
            AppMethodBeat.o(59818);
            return hexString;
        }

        public String getScreen() {
            return this.screen;
        }

        public String getUiMode() {
            return this.uiMode;
        }

        public void setScreen(String str) {
            this.screen = str;
        }

        public void setUiMode(String str) {
            this.uiMode = str;
        }
    }

    public BaseViewAttr() {
        AppMethodBeat.i(59621);
        AppMethodBeat.o(59621);
    }

    public int getBackground() {
        return this.background;
    }

    public int getBackgroundActiveMode() {
        return this.backgroundActiveMode;
    }

    public Config getConfig() {
        return this.config;
    }

    public int getFontLimit() {
        return this.fontLimit;
    }

    public int getGlobalBackground() {
        return this.globalBackground;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMarginActiveMode() {
        return this.marginActiveMode;
    }

    public ParserUtil.EdgeParam getMargins() {
        return this.margins;
    }

    public int getMinHeight() {
        return this.minHeight;
    }

    public int getMinWidth() {
        return this.minWidth;
    }

    public int getPaddingActiveMode() {
        return this.paddingActiveMode;
    }

    public ParserUtil.EdgeParam getPaddings() {
        return this.paddings;
    }

    public int getSizeActiveMode() {
        return this.sizeActiveMode;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isFitSymbol() {
        return this.fitSymbol;
    }

    public void setBackground(int i) {
        this.background = i;
    }

    public void setBackgroundActiveMode(int i) {
        this.backgroundActiveMode = i;
    }

    public void setFitSymbol(boolean z) {
        this.fitSymbol = z;
    }

    public void setFontLimit(int i) {
        this.fontLimit = i;
    }

    public void setGlobalBackground(int i) {
        this.globalBackground = i;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setMarginActiveMode(int i) {
        this.marginActiveMode = i;
    }

    /**
     * Stores the reference as given, so later four-int setMargins calls write into that same
     * object.
     */
    public void setMargins(ParserUtil.EdgeParam edgeParam) {
        this.margins = edgeParam;
    }

    public void setMinHeight(int i) {
        this.minHeight = i;
    }

    public void setMinWidth(int i) {
        this.minWidth = i;
    }

    public void setPaddingActiveMode(int i) {
        this.paddingActiveMode = i;
    }

    /**
     * Replaces the EdgeParam reference, so the four-int setPaddings and its fitRtl check then use
     * this object.
     */
    public void setPaddings(ParserUtil.EdgeParam edgeParam) {
        this.paddings = edgeParam;
    }

    public void setSizeActiveMode(int i) {
        this.sizeActiveMode = i;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    /**
     * Zero means leave that edge as is, so this can change an edge but never reset it to 0. For
     * example, (8, 0, 0, 4) sets left to 8 and bottom to 4 and keeps top and right.
     */
    public void setMargins(int i, int i2, int i3, int i4) {
        if (i != 0) {
            this.margins.left = i;
        }
        if (i2 != 0) {
            this.margins.top = i2;
        }
        if (i3 != 0) {
            this.margins.right = i3;
        }
        if (i4 != 0) {
            this.margins.bottom = i4;
        }
    }

    /**
     * Follows the same zero-skipping rule as setMargins. When paddings.fitRtl is true, the first
     * and third values go to start and end instead of left and right. For example, (6, 0, 6, 0)
     * with fitRtl sets start and end to 6 and leaves left and right alone.
     */
    public void setPaddings(int i, int i2, int i3, int i4) {
        if (i != 0) {
            if (this.paddings.fitRtl) {
                this.paddings.start = i;
            } else {
                this.paddings.left = i;
            }
        }
        if (i2 != 0) {
            this.paddings.top = i2;
        }
        if (i3 != 0) {
            if (this.paddings.fitRtl) {
                this.paddings.end = i3;
            } else {
                this.paddings.right = i3;
            }
        }
        if (i4 != 0) {
            this.paddings.bottom = i4;
        }
    }
}
