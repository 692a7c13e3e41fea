package com.baidu;

/**
 * The name that the drawing helpers (rounded corners, blur, grid) use for the widget debug marks;
 * all of it is {@link TorviRiaDebug}'s (inherited static members).
 */
public class ViewTraceUtil extends TorviRiaDebug {
}
