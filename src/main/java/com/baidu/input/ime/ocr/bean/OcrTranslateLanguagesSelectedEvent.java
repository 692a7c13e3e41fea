/*
 * Carries one WheelLangSelectedBean in a final field, set once by the constructor and returned by
 * getSelectedResult.
 */
package com.baidu.input.ime.ocr.bean;

import com.baidu.input.ime.searchservice.bean.WheelLangSelectedBean;
import com.baidu.Event;

public class OcrTranslateLanguagesSelectedEvent implements Event {
    public final WheelLangSelectedBean resultBean;

    public OcrTranslateLanguagesSelectedEvent(WheelLangSelectedBean resultBean) {
        this.resultBean = resultBean;
    }

    public WheelLangSelectedBean getSelectedResult() {
        return this.resultBean;
    }

    /**
     * Returns false for every instance.
     */
    @Override
    public boolean isSticky() {
        return false;
    }
}
