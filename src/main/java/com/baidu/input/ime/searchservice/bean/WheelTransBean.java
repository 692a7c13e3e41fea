package com.baidu.input.ime.searchservice.bean;

import java.io.Serializable;

/**
 * One entry of the translation language wheel: the language's short code ("zh", "en", "auto")
 * and its display name.
 */
public class WheelTransBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String shorthand;
    private String lngName;

    public WheelTransBean() {
    }

    public WheelTransBean(String shorthand, String lngName) {
        this.shorthand = shorthand;
        this.lngName = lngName;
    }

    public String getShorthand() {
        return shorthand;
    }

    public void setShorthand(String shorthand) {
        this.shorthand = shorthand;
    }

    public String getLngName() {
        return lngName;
    }

    public void setLngName(String lngName) {
        this.lngName = lngName;
    }
}
