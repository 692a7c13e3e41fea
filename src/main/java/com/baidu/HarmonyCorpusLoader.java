/*
 * Loads a list of CorpusGroup entries from Base64-encoded JSON and turns it into whitelist
 * replacements. init points this.key at a harmony_corpus file under the external game/ directory.
 * setParams takes new data from the map and saves it to that file when it decodes to valid JSON;
 * otherwise it seeds the file from a bundled asset, but only if no file exists yet. The parsed
 * items then feed WhitelistManager, and onFinish sends a notification when no items were loaded.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class HarmonyCorpusLoader extends AbstractListLoader {
    /**
     * The bytes are Base64-decoded and then read by Gson as a list. Null input returns null, and a
     * decode or parse failure is reported to StatLogger and also returns null.
     */
    @Override
    public List<CorpusGroup> parseBytes(byte[] bytes) {
        AppMethodBeat.i(56551);
        if (bytes == null) {
            AppMethodBeat.o(56551);
            return null;
        }
        try {
            Gson jsonParser = new Gson();
            Type type = new TypeToken<List<CorpusGroup>>() {
            }.getType();
            List<CorpusGroup> list = jsonParser.fromJson(new String(Base64Encoder.B64Decode(bytes)), type);
            AppMethodBeat.o(56551);
            return list;
        } catch (Exception e) {
            StatLogger.report(3073, AppConfig3.valueText + "|" + e.getMessage());
            AppMethodBeat.o(56551);
            return null;
        }
    }

    @Override
    public void init() {
        AppMethodBeat.i(56540);
        this.key = FilePathManager.getInstance().getExternalFilesPath("game/") + "harmony_corpus";
        AppPrefs.defaultLog.getLong("harmony_corpus_update_timestamp", 0L);
        AppMethodBeat.o(56540);
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(56543);
        super.onFinish();
        // ServiceLocator4 is notified only when items is still null after the base finish.
        if (this.items == null) {
            ServiceLocator4.notifyResult("wl_harmony_corpus", true, null);
        }
        AppMethodBeat.o(56543);
    }

    @Override
    public void setParams(Map map) {
        AppMethodBeat.i(56564);
        String data = (String) map.get("data");
        try {
            File file = new File(this.key);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                FileUtils.forceMkdir(file.getParentFile());
            }
            // Valid new data replaces both items and the file; invalid data with an existing file
            // leaves both unchanged. A missing data entry throws inside the try and is swallowed,
            // so nothing changes.
            if (isValidJson(Base64Encoder.B64Decode(data.getBytes()))) {
                this.items = parseBytes(data.getBytes());
                FileUtil.writeFile(this.key, data.getBytes());
            } else if (!file.exists()) {
                byte[] readAssetBytes = AssetUtils.readAssetBytes(AppConfig3.getApplication(), "game_harmony_whitelist");
                this.items = parseBytes(readAssetBytes);
                FileUtil.writeFile(this.key, Base64Encoder.B64Encode(readAssetBytes));
            }
            // Replacements are installed only when the result is non-empty, so a null or empty
            // result keeps the ones already set.
            Map<String, String> buildReplacements = WhitelistManager.getInstance().buildReplacements(this.items);
            if (buildReplacements != null && !buildReplacements.isEmpty()) {
                WhitelistManager.getInstance().setReplacements(buildReplacements);
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(56564);
    }
}
