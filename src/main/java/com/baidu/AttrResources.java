package com.baidu;

/** Theme attribute ids that the code resolves. */
public final class AttrResources {
    /** The theme's accent colour (appcompat's colorAccent). */
    public static final int colorAccent = com.baidu.input_vivo.R.attr.colorAccent;

    private AttrResources() {
    }
}
