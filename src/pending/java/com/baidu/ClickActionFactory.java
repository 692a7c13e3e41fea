/*
 * Builds the click action of an ad from a JSON config in two lookups. The button id picks a button
 * object, and that object's click_type string names both the action type and the key of the object
 * that configures the action. For example, buttonId 0 with {"click_ad": {"click_type": "website",
 * "website": {...}}} yields a WebsiteAction built from the inner website object. parseActionType
 * turns the type name into a number, and createAction turns the number into the matching action
 * class; a gap at any step gives null.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class ClickActionFactory {

    private static final String TYPE_DOWNLOAD = "download";

    private static final String TYPE_DETAILS = "details";

    private static final String TYPE_WEBSITE = "website";

    private static final String TYPE_SHORTCUT = "shortcut";

    private static final String TYPE_BANNER_FOR_LITE = "banner_for_lite";

    private static final String TYPE_THIRD_APP = "third_app";

    private static final String BUTTON_ID_AD = "click_ad";

    private static final String BUTTON_ID_BACKUP_1 = "click_btn_1";

    private static final String BUTTON_ID_BACKUP_2 = "click_btn_2";

    private static final String KEY_CLICK_TYPE = "click_type";

    public static AdItem createClickAction(AdData adData, int buttonId, JSONObject config) {
        AppMethodBeat.i(75198);
        String actionTypeKey = null;
        ImageConfigParser imageConfig = ImageConfigParser.getInstance();
        // A null config, ad data or ImageConfigParser instance leaves the key null, as does any
        // buttonId other than 0, 1 or 2, and the method then returns null.
        if (config == null || adData == null || imageConfig == null) {
            // Error case.
        } else if (buttonId == 0) {
            actionTypeKey = BUTTON_ID_AD;
        } else if (buttonId == 1) {
            actionTypeKey = BUTTON_ID_BACKUP_1;
        } else if (buttonId == 2) {
            actionTypeKey = BUTTON_ID_BACKUP_2;
        }

        if (!TextUtils.isEmpty(actionTypeKey)) {
            JSONObject buttonConfig = config.optJSONObject(actionTypeKey);
            if (buttonConfig != null) {
                // optString gives an empty string, never null, for a missing click_type, so that
                // case gets type 0 from parseActionType and createAction returns null.
                String clickType = buttonConfig.optString(KEY_CLICK_TYPE);
                if (buttonConfig != null && clickType != null) {
                    JSONObject clickAction = buttonConfig.optJSONObject(clickType);
                    int actionType = ClickActionFactory.parseActionType(clickType);
                    AdItem action = createAction(adData, actionType, clickAction);
                    AppMethodBeat.o(75198);
                    return action;
                }
            }
        }
        AppMethodBeat.o(75198);
        return null;
    }

    /**
     * Returns null for a null config object or ad data and for the types with no branch, which are
     * 0 and 5 (banner_for_lite).
     */
    public static AdItem createAction(AdData adData, int actionType, JSONObject clickAction) {
        AppMethodBeat.i(75209);
        AdItem action = null;
        if (clickAction == null || adData == null) {
            action = null;
        } else if (actionType == 1) {
            action = new DownloadAction(adData, clickAction);
        } else if (actionType == 2) {
            action = new DetailsAction(adData, clickAction);
        } else if (actionType == 3) {
            action = new WebsiteAction(adData, clickAction);
        } else if (actionType == 4) {
            action = new ShortcutAction(adData, clickAction);
        } else if (actionType == 6) {
            action = new ThirdAppAction(adData, clickAction);
        }
        AppMethodBeat.o(75209);
        return action;
    }

    /**
     * Names are matched exactly and case-sensitively: "shortcut" gives 4 but "Shortcut" gives 0. A
     * null name or ImageConfigParser instance also gives 0.
     */
    public static int parseActionType(String clickType) {
        AppMethodBeat.i(75231);
        int actionType = 0;
        ImageConfigParser apiConfig = ImageConfigParser.getInstance();
        if (clickType != null && apiConfig != null) {
            if (clickType.equals(TYPE_DOWNLOAD)) {
                actionType = 1;
            } else if (clickType.equals(TYPE_DETAILS)) {
                actionType = 2;
            } else if (clickType.equals(TYPE_WEBSITE)) {
                actionType = 3;
            } else if (clickType.equals(TYPE_SHORTCUT)) {
                actionType = 4;
            } else if (clickType.equals(TYPE_BANNER_FOR_LITE)) {
                actionType = 5;
            } else if (clickType.equals(TYPE_THIRD_APP)) {
                actionType = 6;
            }
        }
        AppMethodBeat.o(75231);
        return actionType;
    }
}
