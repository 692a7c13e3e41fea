package com.baidu;

import com.baidu.input_vivo.R;

/** The styles of the about screen (VAboutView): domestic, domestic from ROM 15, overseas. */
public final class AboutStyles {

    private AboutStyles() {
    }

    public static final int VAboutViewDomestic = R.style.VAboutViewDomestic;
    public static final int VAboutViewDomestic_Rom15_0 = R.style.VAboutViewDomestic_Rom15_0;
    public static final int VAboutViewOverseas = R.style.VAboutViewOverseas;
}
