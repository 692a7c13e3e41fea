package com.baidu;

/**
 * The build's constants that the SDKs are told.
 */
public final class ImeBuild {
    /** The channel this build is published through. */
    public static final String CHANNEL = "input_vivo";

    private ImeBuild() {
    }
}
