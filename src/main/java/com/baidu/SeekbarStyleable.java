package com.baidu;

import com.baidu.input_vivo.R;

/** The seek bar's own attributes: the SeekBar array and the index of each attribute in it. */
public final class SeekbarStyleable {

    private SeekbarStyleable() {
    }

    public static final int[] SeekBar = R.styleable.SeekBar;
    public static final int SeekBar_isAllowStretch = R.styleable.SeekBar_isAllowStretch;
    public static final int SeekBar_isCompatible = R.styleable.SeekBar_isCompatible;
    public static final int SeekBar_isProgressInThumbCenter = R.styleable.SeekBar_isProgressInThumbCenter;
    public static final int SeekBar_endViewDrawable = R.styleable.SeekBar_endViewDrawable;
    public static final int SeekBar_endViewHeight = R.styleable.SeekBar_endViewHeight;
    public static final int SeekBar_endViewMarginEnd = R.styleable.SeekBar_endViewMarginEnd;
    public static final int SeekBar_endViewMarginStart = R.styleable.SeekBar_endViewMarginStart;
    public static final int SeekBar_endViewWidth = R.styleable.SeekBar_endViewWidth;
    public static final int SeekBar_isAdapterFontSize = R.styleable.SeekBar_isAdapterFontSize;
    public static final int SeekBar_isShowEffectColor = R.styleable.SeekBar_isShowEffectColor;
    public static final int SeekBar_isShowThumbMaterial = R.styleable.SeekBar_isShowThumbMaterial;
    public static final int SeekBar_limitFontSizeLevel = R.styleable.SeekBar_limitFontSizeLevel;
    public static final int SeekBar_startViewDrawable = R.styleable.SeekBar_startViewDrawable;
    public static final int SeekBar_startViewHeight = R.styleable.SeekBar_startViewHeight;
    public static final int SeekBar_startViewMarginEnd = R.styleable.SeekBar_startViewMarginEnd;
    public static final int SeekBar_startViewMarginStart = R.styleable.SeekBar_startViewMarginStart;
    public static final int SeekBar_startViewWidth = R.styleable.SeekBar_startViewWidth;
}
