package com.baidu;

import android.content.Context;
import android.widget.SeekBar;

import com.torviria.widget.vgearseekbar.BaseVigourSeekbar;
import com.torviria.widget.vgearseekbar.VAbsSeekbarNewStyle;
import com.torviria.widget.vgearseekbar.VBaseSeekbar;

/**
 * Makes the seekbar that a seekbar layout holds: the custom bar in the classic or the new style
 * (for compatible layouts or not, in the maker's look or the library's), or the platform's bar.
 */
public class SeekbarFactory {

    /** The custom bar of the classic style. */
    public static class ClassicSeekbar extends BaseVigourSeekbar {
        public ClassicSeekbar(Context context) {
            super(context);
        }

        @Override
        public void initVSeekbar() {
            mIsNewStyle = false;
        }

        @Override
        public boolean isShowProgress() {
            return true;
        }

        /** The bar's own progress step; the base has already told the platform listener. */
        @Override
        public void vigourSeekbarProgressChange(int currentProgress, boolean fromUser) {
        }
    }

    /** The custom bar of the new style. */
    public static class NewStyleSeekbar extends VAbsSeekbarNewStyle {
        public NewStyleSeekbar(Context context) {
            super(context);
        }

        @Override
        public boolean isShowProgress() {
            return true;
        }

        /** The bar's own progress step; the base has already told the platform listener. */
        @Override
        public void vigourSeekbarProgressChange(int currentProgress, boolean fromUser) {
        }
    }

    /** A custom bar for a layout that is not a compatible one. */
    public VBaseSeekbar createSeekbar(Context context, boolean vigourStyle, boolean newStyle) {
        VBaseSeekbar bar = newStyle ? new NewStyleSeekbar(context) : new ClassicSeekbar(context);
        bar.setVigourStyle(vigourStyle);
        return bar;
    }

    /** A custom bar for a compatible layout. */
    public VBaseSeekbar createCompatibleSeekbar(Context context, boolean vigourStyle, boolean newStyle) {
        VBaseSeekbar bar = createSeekbar(context, vigourStyle, newStyle);
        bar.setCompatible(true);
        return bar;
    }

    /** The classic custom bar, in the maker's look or not. */
    public VBaseSeekbar createDefaultSeekbar(Context context, boolean vigourStyle) {
        return createSeekbar(context, vigourStyle, false);
    }

    /** The platform's bar in the maker's seekbar style (the library's when the system has none). */
    public SeekBar createSystemSeekbar(Context context) {
        int styleId = ViewIdUtil.getResourceId(context, "vivo:style/Widget.Vigour.SeekBar.Light", "null", "vivo");
        if (styleId == 0) {
            styleId = com.baidu.input_vivo.R.style.Widget_TorviRia_SeekBar;
        }
        return new SeekBar(context, null, 0, styleId);
    }
}
