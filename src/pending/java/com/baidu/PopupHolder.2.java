package com.baidu;

/** The popup view of the keyboard (the bubble over the keys) that the holder shows. */
public class PopupHolder {
    /** The keyboard's popup view, null while none is made. */
    public ImePopupView imePopupView;
}
