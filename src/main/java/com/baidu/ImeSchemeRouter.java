/*
 * Routes custom URLs. openUrl first asks the registered intercepts from ActionRegistry; on a match
 * it hands the URI to the intercept manager's router (or just clears the match) and reports true.
 * Otherwise it prefixes the app's scheme and starts one of two scheme activities. The overloads
 * taking an int mask replace a flag when a bit is set: 0x2 forces removal in matchIntercept and
 * 0x4 forces false in openUrl. Each method brackets its body with AppMethodBeat.i and .o under one
 * id, and early returns call .o first so the pairs stay matched.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.scheme.ImeInnerSchemeActivity;
import com.baidu.input.ImeSchemeActivity;
import com.baidu.input.imebusiness.scheme.ImeSchemeManager;

import java.util.List;

import kotlin.Pair;

public final class ImeSchemeRouter
{
    /**
     * Single shared router; matchIntercept and addIntercepts work on ActionRegistry's global
     * registry.
     */
    public static final ImeSchemeRouter INSTANCE;
    /**
     * Its router gets the first chance to handle an intercepted URI in openUrl.
     */
    public static final InterceptManager interceptManager;
    
    static {
        AppMethodBeat.i(4167);
        INSTANCE = new ImeSchemeRouter();
        interceptManager = new InterceptManager();
        AppMethodBeat.o(4167);
    }
    
    /**
     * Mask bit 0x2 forces removal, which is how the deferred runnable in openUrl clears a match;
     * the last argument is ignored.
     */
    public static Pair matchIntercept(final ImeSchemeRouter router, final String s, final boolean b, final int n, final Object o) {
        AppMethodBeat.i(4126);
        final Pair<Boolean, String> pair = router.matchIntercept(s, (n & 0x2) != 0x0 ? true : b);
        AppMethodBeat.o(4126);
        return pair;
    }
    
    /**
     * Returns (false, "") when nothing matches; otherwise the first registry entry containing the
     * URL wins, its token is returned, and with b the URL is removed from that entry.
     */
    public final Pair<Boolean, String> matchIntercept(final String s, final boolean b) {
        AppMethodBeat.i(4120);
        Pair<Boolean, String> pair = (Pair<Boolean, String>)new Pair((Object)false, (Object)"");
        for (final StorageAccess storageAccess : ActionRegistry.getRegistry()) {
            if (storageAccess.containsKey(s)) {
                pair = new Pair<Boolean, String>(true, storageAccess.getToken());
                if (b) {
                    storageAccess.remove(s);
                    break;
                }
                break;
            }
        }
        AppMethodBeat.o(4120);
        return pair;
    }
    
    /**
     * Adds each intercept not already in the registry, keeping list order and skipping duplicates.
     */
    public final void addIntercepts(final List<? extends StorageAccess> list) {
        AppMethodBeat.i(4142);
        Preconditions4.checkNotNullParameter(list, "intercepts");
        for (final StorageAccess element : list) {
            if (!ActionRegistry.getRegistry().contains(element)) {
                ActionRegistry.getRegistry().add(element);
            }
        }
        AppMethodBeat.o(4142);
    }
    
    /**
     * Uses mask 0x4, so b is false and the inner scheme activity is used.
     */
    public static final boolean openUrl(final Context context, final String s) {
        AppMethodBeat.i(4084);
        final boolean openUrl = openUrl(context, s, false, 4, null);
        AppMethodBeat.o(4084);
        return openUrl;
    }
    
    /**
     * Returns false when the context or parsed URI is null; otherwise it always returns true.
     */
    public static final boolean openUrl(final Context context, final String s, final boolean b) {
        AppMethodBeat.i(4073);
        Preconditions4.checkNotNullParameter(s, "customURL");
        final Uri parse = Uri.parse(s);
        if (context == null || parse == null) {
            AppMethodBeat.o(4073);
            return false;
        }
        // The match is checked without removal; the runnable removes it after the router finishes,
        // or at once when the router cannot handle the URI.
        final Pair<Boolean, String> matchIntercept = ImeSchemeRouter.INSTANCE.matchIntercept(s, false);
        if (matchIntercept.getFirst()) {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    AppMethodBeat.i(3956);
                    ImeSchemeRouter.matchIntercept(ImeSchemeRouter.INSTANCE, s, false, 2, null);
                    AppMethodBeat.o(3956);
                }
            };
            if (ImeSchemeRouter.interceptManager.getRouter().canHandle(parse)) {
                ImeSchemeRouter.interceptManager.getRouter().route(context, parse, runnable, null);
            }
            else {
                runnable.run();
            }
            AppMethodBeat.o(4073);
            return true;
        }
        final String s2 = ImeSchemeManager.Companion.getInstance().getScheme() + "://";
        final Intent intent = new Intent();
        // b selects ImeSchemeActivity; false selects ImeInnerSchemeActivity.
        intent.setClass(context, b ? ImeSchemeActivity.class : ImeInnerSchemeActivity.class);
        intent.setData(Uri.parse(s2 + s));
        // The two extra flags are added only when the context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
            intent.addFlags(134217728);
        }
        context.startActivity(intent);
        AppMethodBeat.o(4073);
        return true;
    }
    
    public static boolean openUrl(final Context context, final String s, final boolean b, final int n, final Object o) {
        AppMethodBeat.i(4079);
        // Mask bit 0x4 forces b to false; the last argument is ignored.
        final boolean openUrl = openUrl(context, s, (n & 0x4) != 0x0 ? false : b);
        AppMethodBeat.o(4079);
        return openUrl;
    }
}
