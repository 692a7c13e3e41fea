/*
 * Configures a WebView at construction: each of the three constructors runs init after super. init
 * turns off file access and cross access from file URLs, removes several named JavaScript
 * interfaces on API 20 and lower, turns off password saving, and sets mixed content to
 * compatibility mode. All of init is in one try block, so an exception in any step skips the steps
 * after it and is only printed.
 */
package com.baidu.simeji.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class AppCompatWebView extends WebView {

    public static final int MIXED_CONTENT_ALWAYS_ALLOW = 0;

    public AppCompatWebView(Context context) {
        super(context);
        AppMethodBeat.i(53017);
        init();
        AppMethodBeat.o(53017);
    }

    private void init() {
        AppMethodBeat.i(53052);
        try {

            getSettings().setAllowFileAccess(false);

            // These two setters exist from API 16, hence the guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getSettings().setAllowUniversalAccessFromFileURLs(false);
                getSettings().setAllowFileAccessFromFileURLs(false);
            }

            // KITKAT_WATCH is API 20, so the removal runs only on devices up to that level.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                removeJavascriptInterface("searchBoxJavaBridge_");
                removeJavascriptInterface("accessibility");
                removeJavascriptInterface("accessibilityTraversal");
            }
            getSettings().setSavePassword(false);

            //5.0 以上的需要打开 mixed content
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            } else {
                // Below API 21 the setter is looked up by reflection with an int parameter; when
                // getMethod finds no such method it throws NoSuchMethodException, which the catch
                // below absorbs.
                Class argTypes = Integer.TYPE;
                Method method = WebSettings.class.getMethod("setMixedContentMode", argTypes);
                if (method != null) {
                    method.invoke(getSettings(), WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(53052);
    }

    public AppCompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(53022);
        init();
        AppMethodBeat.o(53022);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(53028);
        init();
        AppMethodBeat.o(53028);
    }

}
