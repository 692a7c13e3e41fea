/*
 * Builds a JSON array of theme ids and version codes. When the array is not empty, it sends the
 * array to a remote version-check service on a background executor and passes the response text to
 * SkinUpdateHelper.applyUpdates. With both flags false, every theme in the installed list is
 * considered. Either flag narrows the input to the current theme, and reportCurrentOnly also takes
 * the version from a stored preference instead of the theme object. JSON errors, body read errors
 * and request failures are all swallowed, so the caller gets no result and no error.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.theme.ThemeInfo;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

public class ThemeVersionReporter {
    public boolean includeAll;
    public boolean reportCurrentOnly;

    public ThemeVersionReporter() {
        this(false);
    }

    /**
     * The single-flag form leaves reportCurrentOnly false.
     */
    public ThemeVersionReporter(boolean z) {
        this(z, false);
    }

    public ThemeVersionReporter(boolean z, boolean z2) {
        this.includeAll = z;
        this.reportCurrentOnly = z2;
    }

    public void uploadThemeVersions() {
        AppMethodBeat.i(65232);
        ArrayList<ThemeInfo> themes;
        // includeAll alone yields a one-element list holding the current theme, which still has to
        // pass the type filter in the loop below.
        if (!this.includeAll && !this.reportCurrentOnly) {
            themes = InputContext.getInstance().getThemeList();
        } else {
            themes = new ArrayList<>();
            themes.add(InputContext.getInstance().getCurrentTheme());
        }
        // A null theme list counts as empty, so the loop is skipped.
        int size = themes == null ? 0 : themes.size();
        JSONArray jSONArray = new JSONArray();
        try {
            // This branch adds exactly one entry whatever the theme type. The id gets an "s"
            // prefix, and the id part is empty when there is no current theme.
            if (this.reportCurrentOnly) {
                PreferenceStore preferenceStore = AppPrefs.legacyLog;
                ThemeInfo current = InputContext.getInstance().getCurrentTheme();
                String themeId = current == null ? "" : current.id;
                // The version comes from the legacy log preferences and defaults to an empty
                // string.
                String string = preferenceStore.getString(PreferenceKeys.getInstance().getKey(209), "");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("id", "s" + themeId);
                jSONObject.put("version_code", string);
                jSONArray.put(jSONObject);
            } else {
                for (int i = 0; i < size; i++) {
                    ThemeInfo themeInfo = themes.get(i);
                    // Only theme types 3 and 4 are reported, and null entries are skipped. For
                    // example, a skin with id 12 becomes {"id":"s12"}, while any other qualifying
                    // theme with that id becomes "t12".
                    if (themeInfo != null && (themeInfo.type == 3 || themeInfo.type == 4)) {
                        JSONObject jSONObject2 = new JSONObject();
                        if (themeInfo.isSkin()) {
                            jSONObject2.put("id", "s" + themeInfo.id);
                        } else {
                            jSONObject2.put("id", "t" + themeInfo.id);
                        }
                        jSONObject2.put("version_code", themeInfo.versionCode);
                        jSONArray.put(jSONObject2);
                    }
                }
            }
        } catch (JSONException e) {
        }
        // Nothing is sent when no entry was built, for example when no theme passes the type
        // filter.
        if (jSONArray.length() > 0) {
            ObservableWrapper.wrap(RequestManager.getService().checkThemeVersions(jSONArray.toString())).subscribeOn(ThreadPool2.getExecutor()).subscribe(new ResponseCallback2<ResponseBody>() {
                public void handleResponse(ResponseBody responseBody) {
                    AppMethodBeat.i(145778);
                    try {
                        // If reading the body throws, no update is applied and nothing is
                        // reported.
                        SkinUpdateHelper.applyUpdates(responseBody.string());
                    } catch (IOException e2) {
                    }
                    AppMethodBeat.o(145778);
                }

                @Override
                public void onSuc(ResponseBody responseBody) {
                    AppMethodBeat.i(145779);
                    handleResponse(responseBody);
                    AppMethodBeat.o(145779);
                }

                @Override
                public void onFail(int i2, String str) {
                }
            });
        }
        AppMethodBeat.o(65232);
    }
}
