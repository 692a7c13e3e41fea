package com.baidu;

import com.baidu.input.ime.searchservice.bean.SuggestEventBean;

/**
 * Cloud suggestions for an editor that the search service shows itself (editor ids from 101 on),
 * posted on the event bus. Not sticky.
 */
public class SugEvent implements Event {
    public final SuggestEventBean bean;

    public SugEvent(SuggestEventBean bean) {
        this.bean = bean;
    }

    public SuggestEventBean getBean() {
        return bean;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
