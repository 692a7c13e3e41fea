/*
 * Sends a schema type string and its JSON payload to an action: open a client URL, open a schema
 * tab, or switch the keyboard panel on a background executor. routeSafely checks its arguments and
 * calls route, which passes the two URL types to routeByType. routeByType then parses the payload
 * with org.json and calls UrlOpener.openUrl. A bad payload surfaces as JSONException, and only
 * routeSafely catches and logs it.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public final class SchemaRouter {
    /**
     * route does no null checks of its own, so a null schemaType makes the String switch throw
     * NullPointerException. Unknown types leave the switch without any log line.
     */
    public static final void route(String schemaType, String schemaInfo) throws JSONException {
        AppMethodBeat.i(124487);
        switch (schemaType) {
            case "schema":
            case "client_url":
                routeByType(schemaType, schemaInfo);
                break;
            case "open_emoji_tab":
                openEmojiTab();
                break;
            case "get_coupon":
            case "reward_energy":
            case "open_energy":
            case "write_tab":
            case "open_ai":
                // no action for these types
                break;
        }
        AppMethodBeat.o(124487);
    }

    /**
     * Tests the type again itself, so it can be called directly. Any type other than client_url or
     * schema is logged through Logger11 and then ignored.
     */
    public static final void routeByType(String schemaType, String schemaInfo) throws JSONException {
        AppMethodBeat.i(124491);
        Preconditions4.checkNotNullParameter(schemaType, "schemaType");
        Preconditions4.checkNotNullParameter(schemaInfo, "schemaInfo");
        if (Preconditions4.areEqual((Object) schemaType, (Object) "client_url")) {
            openClientUrl(schemaInfo);
        } else if (Preconditions4.areEqual((Object) schemaType, (Object) "schema")) {
            openSchemaTab(schemaInfo);
        } else {
            Logger11.logMessage(Preconditions4.stringPlus("not support schemaType：", (Object) schemaType));
        }
        AppMethodBeat.o(124491);
    }

    public static final void routeSafely(String schemaType, String schemaInfo) {
        AppMethodBeat.i(124485);
        Preconditions4.checkNotNullParameter(schemaType, "schemaType");
        Preconditions4.checkNotNullParameter(schemaInfo, "schemaInfo");
        try {
            route(schemaType, schemaInfo);
        } catch (JSONException e) {
            Logger11.logError((Object) e);
        }
        AppMethodBeat.o(124485);
    }

    public static final void openClientUrl(String schemaInfo) throws JSONException {
        AppMethodBeat.i(124496);
        JSONObject extraData = new JSONObject(schemaInfo);
        // optInt gives 0 when client_url_type is absent or not numeric. So a payload holding only
        // client_url u opens u with second argument 1, while client_url_type 2 gives 0.
        int clientUrlType = extraData.optInt("client_url_type");
        // Mask 24 of the Kotlin defaults: browseFlag true and checkBlocked false.
        UrlOpener.openUrl(extraData.optString("client_url"), (clientUrlType == 0 ? true : false) ? 1 : 0, "", true, false);
        AppMethodBeat.o(124496);
    }

    public static final void openSchemaTab(String schemaInfo) throws JSONException {
        AppMethodBeat.i(124499);
        JSONObject extraData = new JSONObject(schemaInfo);
        String schemaTab = extraData.optString("schema_tab");
        // When the first value of matchIntercept's pair is true, the whole raw schemaInfo JSON is
        // added as the URL-encoded inner_value parameter, so tab u becomes
        // u?inner_key=schema&inner_value=... before opening.
        if (ImeSchemeRouter.INSTANCE.matchIntercept(schemaTab, false).getFirst().booleanValue()) {
            schemaTab = Uri.parse(schemaTab).buildUpon().appendQueryParameter("inner_key", "schema").appendQueryParameter("inner_value", schemaInfo).build().toString();
        }
        // Mask 30 of the Kotlin defaults: only the url is used (browse type 1, no global id, browseFlag
        // true, checkBlocked false).
        UrlOpener.openUrl(schemaTab, 1, "", true, false);
        AppMethodBeat.o(124499);
    }

    public static final void openEmojiTab() {
        AppMethodBeat.i(124501);
        // Returns at once; enableEnergyMode runs whenever ThreadPool2's executor schedules it.
        ThreadPool2.getExecutor().execute(SchemaRouter::enableEnergyMode);
        AppMethodBeat.o(124501);
    }

    public static final void enableEnergyMode() {
        AppMethodBeat.i(124504);
        // The pending flag is set before the tab switch and update, so it is already in place when
        // those calls run.
        EmotionScene.pendingWeixinEmoji = true;
        ImeGlobal.imeService.panelSwitcher.switchTab(7);
        ImeGlobal.imeService.update();
        AppMethodBeat.o(124504);
    }
}
