/*
 * Exposes one fixed int resource id as a public compile-time constant.
 */
package com.baidu;

public final class WebviewRadiusResource {
    public static final int validate_webview_radius = 2131167527;
}
