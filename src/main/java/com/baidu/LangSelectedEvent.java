/*
 * Wraps a WheelLangSelectedBean as a non-sticky Event; the constructor sets the bean once and does
 * not check it for null.
 */
package com.baidu;

import com.baidu.input.ime.searchservice.bean.WheelLangSelectedBean;

public class LangSelectedEvent implements Event {
    public final WheelLangSelectedBean bean;

    public LangSelectedEvent(WheelLangSelectedBean wheelLangSelectedBean) {
        this.bean = wheelLangSelectedBean;
    }

    public WheelLangSelectedBean getBean() {
        return this.bean;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
