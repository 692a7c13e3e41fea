/*
 * Parses return URLs and bridge calls that arrive from a WebView page, and runs script files
 * stored in the app's assets inside a WebView. executeJs depends on readAssetScript for the script
 * text.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import android.webkit.WebView;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsBridgeUtils {
    public static String extractReturnParam(String str) {
        AppMethodBeat.i(133652);
        str = str.replace("baiduinput://return/", "");
        int indexOf = str.indexOf("/");
        str = indexOf != -1 ? str.substring(indexOf + 1) : "";
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(133652);
            return null;
        }
        AppMethodBeat.o(133652);
        return str;
    }

    public static String extractReturnName(String str) {
        AppMethodBeat.i(133653);
        str = str.replace("baiduinput://return/", "");
        String[] parts = str.split("/");
        if (parts == null || parts.length < 1) {
            AppMethodBeat.o(133653);
            return null;
        }
        String str2 = parts[0];
        AppMethodBeat.o(133653);
        return str2;
    }

    /**
     * For example, "javascript:baiduInputJSBridge.foo(1);" yields "foo". The greedy pattern
     * removes from the first "(" to the last ");", and a call without a trailing ";" keeps its
     * arguments.
     */
    public static String extractJsMethodName(String str) {
        AppMethodBeat.i(133651);
        str = str.replace("javascript:baiduInputJSBridge.", "");
        str = str.replaceAll("\\(.*\\);", "");
        AppMethodBeat.o(133651);
        return str;
    }

    public static void executeJs(WebView bdSailorWebView, String str) {
        AppMethodBeat.i(133656);
        // Reading through readAssetScript means the result has full-line comments dropped and all
        // lines joined.
        bdSailorWebView.loadUrl("javascript:" + readAssetScript(bdSailorWebView.getContext(), str));
        AppMethodBeat.o(133656);
    }

    /**
     * Lines are joined with no separator, so each line must end where a statement can end; that is
     * also why full-line "//" comments are dropped, since they would otherwise comment out
     * everything after them. The reader uses the platform default charset. Any exception gives
     * null.
     */
    public static String readAssetScript(Context context, String str) {
        AppMethodBeat.i(133657);
        InputStream open = null;
        try {
            open = context.getAssets().open(str);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                // Lines that are only "//" comments are skipped.
                if (readLine != null && !readLine.matches("^\\s*\\/\\/.*")) {
                    stringBuilder.append(readLine);
                }
                if (readLine == null) {
                    bufferedReader.close();
                    open.close();
                    str = stringBuilder.toString();
                    if (open != null) {
                        try {
                            open.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    AppMethodBeat.o(133657);
                    return str;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } catch (Throwable th) {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            AppMethodBeat.o(133657);
            throw th;
        }
        if (open != null) {
            try {
                open.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
        AppMethodBeat.o(133657);
        return null;
    }
}
