/*
 * Keeps an update mark, state 4 plus a url, on themes held by InputContext and carries it across
 * runs. applyUpdates takes a JSON list, marks each listed theme it finds by token plus file-type
 * suffix, and may start a silent update of the current theme. saveUpdateState writes every marked
 * theme through buildUpdateJson to skin_update/skin_update under the external files path.
 * loadUpdateState reads that file back and reapplies the marks, so both sides must agree on the
 * list format and on how the key is built.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.ThemeInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkinUpdateHelper {
    public static void applyUpdates(String skinUpdate) {
        AppMethodBeat.i(121811);
        // Only null or "" returns here; other text reaches the JSON parser.
        if (TextUtils.isEmpty(skinUpdate)) {
            AppMethodBeat.o(121811);
            return;
        }
        // Stays null when there is no current theme, and then no entry can start a silent update.
        String currentSkinToken = null;
        boolean hasOnlineSkinUpdated = false;
        ThemeInfo info = InputContext.getInstance().getCurrentTheme();
        if (info != null) {
            currentSkinToken = info.token;
        }
        // Only the JSONObject constructor can throw JSONException here, because the opt methods
        // return defaults, so unparsable text changes no theme.
        try {
            JSONObject updateStateObj = new JSONObject(skinUpdate);
            // optJSONArray gives null when "list" is absent, and then no theme is changed.
            JSONArray updateList = updateStateObj.optJSONArray("list");
            int len = updateList == null ? 0 : updateList.length();
            InputContext ic = InputContext.getInstance();
            for (int i = 0; i < len; i++) {
                JSONObject json = updateList.optJSONObject(i);
                String skinToken = json.optString("token");
                String skinUrl = json.optString("url");
                int isSilentUp = json.optInt("silent_up");
                int isForceUpdate = json.optInt("force_update_client");
                int skinFileType = json.optInt("skin_file_type");
                // Themes are keyed by token plus a suffix from the file type, so the same token
                // with another skin_file_type names a different theme. The byte cast keeps only
                // the low 8 bits, and a missing skin_file_type reads as 0.
                String rkey = skinToken + InputContext.getInstance().getTypeSuffix((byte) skinFileType);
                info = ic.findTheme(rkey);
                if (info != null) {
                    // Only force_update_client equal to 1 sets the flag; a missing key reads as 0
                    // and clears any earlier value.
                    info.forceUpdateClient = isForceUpdate == 1;
                    info.state = 4;
                    info.url = skinUrl;
                    Logger.log("bdimelog", "skin update:" + rkey + " " +
                            currentSkinToken + " " + skinToken + " " +
                            hasOnlineSkinUpdated + " " + (currentSkinToken == null) + " " + isSilentUp + " " +
                            info.forceUpdateClient);
                    // Only the first listed entry that names an existing theme with the current
                    // token is considered, since the flag is set even when no update starts. A
                    // silent update starts only when silent_up is 1 and the entry does not force a
                    // client update.
                    if (!hasOnlineSkinUpdated && currentSkinToken != null && skinToken.equals(currentSkinToken)) {
                        hasOnlineSkinUpdated = true;
                        if (isSilentUp == 1 && !info.forceUpdateClient) {
                            SkinUpdater.getInstance().startUpdate(rkey);
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
        AppMethodBeat.o(121811);
    }

    public static void loadUpdateState() {
        AppMethodBeat.i(121827);
        String skinUpdatePath = FilePathManager.getInstance().getExternalFilesPath("skin_update/skin_update");
        File file = new File(skinUpdatePath);
        if (!file.exists()) {
            AppMethodBeat.o(121827);
            return;
        }
        BufferedReader reader = null;
        // Each catch closes the reader itself. File, IO and JSON failures are swallowed; any other
        // Throwable is rethrown after closing.
        try {
            reader = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            String str = null;
            // Lines are joined without separators, which the JSON parser accepts because line
            // breaks between tokens are only whitespace.
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
            JSONObject updateStateObj = new JSONObject(sb.toString());
            JSONArray updateList = updateStateObj.optJSONArray("list");
            int len = updateList.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = updateList.optJSONObject(i);
                String skinToken = json.optString("token");
                String skinUrl = json.optString("url");
                int skinFileType = json.optInt("skin_file_type");
                String rkey = skinToken + InputContext.getInstance().getTypeSuffix((byte) skinFileType);
                ThemeInfo info = InputContext.getInstance().findTheme(rkey);
                // Only state and url are restored; the saved entries carry no force-update value,
                // so forceUpdateClient keeps whatever it holds.
                if (info != null) {
                    info.state = 4;
                    info.url = skinUrl;
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e2) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e3) {
                }
            }
        } catch (IOException e4) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e5) {
                }
            }
        } catch (JSONException e6) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e7) {
                }
            }
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e8) {
                }
            }
            AppMethodBeat.o(121827);
            throw th;
        }
        AppMethodBeat.o(121827);
    }

    public static void saveUpdateState() {
        AppMethodBeat.i(121838);
        // The directory is created first so that createNewFile and FileWriter can open the file
        // inside it.
        String skinUpdatePath = FilePathManager.getInstance().getExternalFilesPath("skin_update/");
        String skinXmlPath = FilePathManager.getInstance().getExternalFilesPath("skin_update/skin_update");
        File skinDir = new File(skinUpdatePath);
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        File skinFile = new File(skinXmlPath);
        BufferedWriter writer = null;
        try {
            if (!skinFile.exists()) {
                skinFile.createNewFile();
            }
            // FileWriter truncates the file, so each save replaces the whole previous list rather
            // than appending to it.
            writer = new BufferedWriter(new FileWriter(skinFile));
            String skinUpdate = buildUpdateJson();
            writer.write(skinUpdate);
        } catch (IOException e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e2) {
                }
            }
            AppMethodBeat.o(121838);
            return;
        } catch (Throwable th) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e3) {
                }
            }
            AppMethodBeat.o(121838);
            throw th;
        }
        // Closing flushes any text still held by the BufferedWriter; a failing close is ignored.
        try {
            writer.close();
        } catch (IOException e4) {
        }
        AppMethodBeat.o(121838);
    }

    /**
     * Serialises every theme in state 4, e.g.
     * {"list":[{"token":"t","is_skin":1,"skin_file_type":7,"url":"u"}]}, the file type giving
     * loadUpdateState the theme's key suffix. Null entries are skipped.
     */
    public static String buildUpdateJson() {
        String str;
        AppMethodBeat.i(121850);
        JSONArray array = new JSONArray();
        JSONObject updateState = new JSONObject();
        ArrayList<ThemeInfo> themeInfos = InputContext.getInstance().getThemeList();
        int size = themeInfos.size();
        ThemeInfo info = null;
        try {
            // If a put throws, "list" is never added and the result is "{}".
            for (int i = 0; i < size; i++) {
                info = themeInfos.get(i);
                if (info != null && info.state == 4) {
                    JSONObject json = new JSONObject();
                    boolean isSkin = info.isSkin();
                    json.put("token", info.token);
                    json.put("is_skin", isSkin ? 1 : 0);
                    json.put("skin_file_type", info.type);
                    json.put("url", info.url);
                    array.put(json);
                }
            }
            updateState.put("list", array);
        } catch (JSONException e) {
        }
        str = updateState.toString();
        AppMethodBeat.o(121850);
        return str;
    }
}
