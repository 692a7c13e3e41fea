/*
 * Static helpers for the logo-menu banner. openUriWithSource adds source query parameters to a URI
 * and passes it to routeUri, which picks how to open it from its prefix. applyNightMode converts a
 * colour only when a setting is on. setUserExperienceClickAction opens ImeUserExperienceActivity
 * and runs a caller action when the user confirms there.
 */
package com.baidu;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.pub.AppEntrySourceModule;
import com.baidu.input.pub.AppEntrySourcePage;
import com.baidu.util.GraphicsLibrary;

public final class LogoBannerRouter {
    public static final void openUriWithSource(Context context, String uri) {
        AppMethodBeat.i(130078);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(uri, "uri");
        String ecs = EcsBuilder.build(AppEntrySourcePage.MENU, AppEntrySourceModule.LOGO_BANNER, null, 4, null);
        Uri parsed = Uri.parse(uri);
        Uri.Builder builder = parsed.buildUpon();
        // Each parameter is added only when it is absent, so a page_source or ecs the caller
        // supplied survives; an empty ecs value counts as present here, unlike in routeUri.
        if (parsed.getQueryParameter("page_source") == null) {
            builder.appendQueryParameter("page_source", "Logo菜单Banner");
        }
        if (parsed.getQueryParameter("ecs") == null) {
            builder.appendQueryParameter("ecs", ecs);
        }
        String it = builder.build().toString();
        Preconditions4.checkNotNullExpression(it, "parse(uri).let {\n       \u2026.build().toString()\n    }");
        routeUri(context, it);
        AppMethodBeat.o(130078);
    }

    public static final void routeUri(Context context, String uri) {
        AppMethodBeat.i(130081);
        Preconditions4.checkNotNullParameter(context, "context");
        // A null uri does nothing. Every branch ends with its own AppMethodBeat.o call that
        // matches the entry call.
        if (uri == null) {
            AppMethodBeat.o(130081);
        } else if (uri.startsWith("baiduinputoem")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                Uri data = Uri.parse(uri);
                CharSequence ecsValue = data.getQueryParameter("ecs");
                boolean missingEcs = true;
                // A missing ecs and an empty ecs are treated alike. Both get the POP_ACTIVITY
                // source value, which is also written under the open-app-from key.
                if (ecsValue != null && ecsValue.length() != 0) {
                    missingEcs = false;
                }
                if (missingEcs) {
                    data = data.buildUpon()
                            .appendQueryParameter("ecs", EcsBuilder.build(AppEntrySourcePage.MENU, AppEntrySourceModule.POP_ACTIVITY, null, 4, null))
                            .appendQueryParameter(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), EcsBuilder.build(AppEntrySourcePage.MENU, AppEntrySourceModule.POP_ACTIVITY, null, 4, null)).build();
                }
                Uri uri2 = data;
                intent.setData(uri2);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                // context is not an Activity.
                intent.setFlags(268435456);
                context.startActivity(intent);
                AppMethodBeat.o(130081);
            } catch (Exception e) {
                Logger5.error("logo-router", "executeRoute: " + uri + ", error: " + e.getMessage());
                AppMethodBeat.o(130081);
            }
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            ClickHandler.openWebUrl(uri);
            AppMethodBeat.o(130081);
        } else {
            UrlOpener.openUrl$default(uri, 0, null, false, false, 30, null);
            AppMethodBeat.o(130081);
        }
    }

    public static final int applyNightMode(int color) {
        AppMethodBeat.i(130083);
        // The colour is converted only while ImeSettingsLoader.candidateEnabled is set; otherwise
        // it is returned unchanged.
        if (!ImeSettingsLoader.candidateEnabled) {
            AppMethodBeat.o(130083);
            return color;
        }
        int changeToNightMode = GraphicsLibrary.changeToNightMode(color);
        AppMethodBeat.o(130083);
        return changeToNightMode;
    }

    public static final void setUserExperienceClickAction(Context context, final Function0<Unit> clickAction) {
        AppMethodBeat.i(130086);
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(clickAction, "clickAction");
        ActivityRouter2.navigate(context, (byte) 37, "42");
        // The callback is a static field that each call replaces, so only the latest clickAction
        // runs. Confirm invokes it and cancel does nothing.
        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
            @Override
            public void onConfirm(byte type) {
                AppMethodBeat.i(139337);
                clickAction.invoke();
                AppMethodBeat.o(139337);
            }

            @Override
            public void onCancel(byte type) {
            }
        };
        AppMethodBeat.o(130086);
    }
}
