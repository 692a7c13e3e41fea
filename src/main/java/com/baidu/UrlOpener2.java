/*
 * Routes a suggestion click. A query ending in a known domain suffix opens through
 * WordClickAction. Otherwise, in the URL template every ** is replaced with the encoded query. The
 * result then goes either to UrlOpener for in-app handling or to a VIEW intent restricted to the
 * package from AppConfig3. If nothing can take that intent, it falls back to WordClickAction with
 * the query.
 */
package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.search.CSrc;

public class UrlOpener2 {
    /**
     * Matched case-insensitively against the end of the string, so "News.COM" matches and
     * "example.io" does not.
     */
    public static final String[] DOMAIN_SUFFIXES = new String[]{".com", ".cn", ".com.cn", ".net", ".org", ".org.cn"};

    public static boolean isDomainUrl(String str) {
        AppMethodBeat.i(141869);
        if (str != null) {
            for (int i = 0; i < DOMAIN_SUFFIXES.length; i++) {
                if (str.toLowerCase().endsWith(DOMAIN_SUFFIXES[i])) {
                    AppMethodBeat.o(141869);
                    return true;
                }
            }
        }
        AppMethodBeat.o(141869);
        return false;
    }

    public static void openInWebView(String str, boolean z) {
        AppMethodBeat.i(141870);
        // The third argument is true here and false in the browser fallback.
        new WordClickAction(str, z, true).isOpen();
        AppMethodBeat.o(141870);
    }

    public static void openInBrowser(String str, String str2, boolean z) {
        AppMethodBeat.i(141872);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a service context.
        intent.addFlags(268435456);
        intent.setPackage(AppConfig3.getPackageName2());
        // Checked first so the WordClickAction fallback runs instead of a failed start. The catch
        // still logs if the start fails anyway.
        if (FrontUtils.canHandleIntent(ImeGlobal.imeService, intent)) {
            try {
                ImeGlobal.imeService.startActivity(intent);
                // The keyboard is hidden only after the activity started without an exception.
                ImeGlobal.imeService.hideSoft(true);
            } catch (ActivityNotFoundException e) {
                Logger5.error("SugClick", e.getMessage());
            }
        } else {
            new WordClickAction(str2, z, false).isOpen();
        }
        AppMethodBeat.o(141872);
    }

    public static void handleUrl(String str, String str2, boolean z) {
        AppMethodBeat.i(141871);
        if (str != null) {
            // replace substitutes every ** in the template, not just the first.
            if (str.indexOf("**") > -1) {
                str = str.replace("**", AppConfig3.urlEncode(str2));
            }
            if (UrlOpener.shouldHandleInApp(str)) {
                // openExternal tests shouldHandleInApp again and opens the link with an empty
                // global id.
                openExternal(str, "");
            } else {
                // The source parameter added here tags the link as automatic suggestion input.
                openInBrowser(QueryEncoder.addSource(str, new CSrc(CSrc.SubdivisionSource.SUGINPUT, CSrc.InputType.AUTO)), str2, z);
            }
        }
        AppMethodBeat.o(141871);
    }

    public static void routeUrl(String str, String str2, boolean z) {
        AppMethodBeat.i(141873);
        // The domain test looks at the query (str2), not at the URL template.
        if (isDomainUrl(str2)) {
            openInWebView(str2, z);
        } else {
            handleUrl(str, str2, z);
        }
        AppMethodBeat.o(141873);
    }

    public static void openExternal(String str, String str2) {
        AppMethodBeat.i(141874);
        if (UrlOpener.shouldHandleInApp(str)) {
            UrlOpener.openUrlWithGlobalId(str, str2);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            // setFlags replaces any existing flags. This intent has no package restriction, and
            // any exception from the start is logged.
            intent.setFlags(268435456);
            try {
                ImeGlobal.imeService.startActivity(intent);
            } catch (Exception e) {
                Logger5.error("SugClick", e.getMessage());
            }
        }
        AppMethodBeat.o(141874);
    }

    /** Same as {@link #openExternal(String, String)}: opens the link in the app or in a viewer. */
    public static void open(String url, String globalId) {
        openExternal(url, globalId);
    }
}
