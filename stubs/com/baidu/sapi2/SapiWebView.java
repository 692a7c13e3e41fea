/*
 * Stand-in for com.baidu.sapi2.SapiWebView of Baidu's passport (sign-in) SDK, which is not
 * available: the SDK's sign-in web page view. Only the members that the project uses are declared.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in: the sign-in SDK's web view. */
public class SapiWebView extends WebView {
    /** Extra parameter of a web login: the SMS login page also offers the social logins. */
    public static final String EXTRA_SMS_LOGIN_SHOW_SOCIAL_LOGIN = "sms_login_show_social_login";

    public SapiWebView(Context context) {
        super(context);
    }

    public SapiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
