package com.baidu;

/**
 * The {@link PointerHandler} of the keyboard panel, which follows two fingers (for example a
 * shift held while another key is typed).
 */
public class PanelPointerHandler extends PointerHandler {
    public PanelPointerHandler() {
        super(2);
    }
}
