/*
 * Holds integer resource IDs as public static fields for other code to read.
 */
package com.baidu;

/**
 * 账号的资源ID中转<br></br>
 */
public final class AccountResIds {
    public static final int authorize = 2131886437;
    public static final int vivo_account_web_ssl_error_content = 2131889967;
    /**
     * This field and the next are assigned in the static block, so, unlike the other constants,
     * they are not inlined into callers at compile time.
     */
    public static final int vivo_account_web_ssl_error_continue;
    public static final int vivo_account_web_ssl_error_exit;
    public static final int vivo_account_web_ssl_error_title = 2131889970;
    public static final int vivo_account_webview_error_hint = 2131889971;
    public static final int vivo_account_webview_refresh = 2131889972;

    static {
        vivo_account_web_ssl_error_continue = 2131889968;
        vivo_account_web_ssl_error_exit = 2131889969;
    }
}
