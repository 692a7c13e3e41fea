/*
 * Loads the game keyboard whitelist. Gson parses JSON bytes into GameCorpusBean items, which are
 * kept in items and handed to WhitelistManager. init must run first, because it sets key, the file
 * path used by every later save. If parsing fails, the expire time is reset to 0, the bundled
 * asset is written over the key file and parsed with CorpusStorage instead. setParams takes the
 * "data" string and saves it when it is valid JSON; otherwise it falls back to the asset only when
 * no file exists yet. apply builds a rule set that matches entries whose "wl_name" starts with a
 * known corpus.
 */
package com.baidu;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.whitelist.rule.WLRule;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GameWhitelistLoader extends AbstractListLoader {

    @Override
    public List<GameCorpusBean> parseBytes(byte[] bytes) {
        List<GameCorpusBean> newList = null;
        AppMethodBeat.i(144621);
        // Null input gives null and touches no files or preferences.
        if (bytes == null) {
            AppMethodBeat.o(144621);
            return null;
        }
        try {
            Gson jsonParser2 = new Gson();
            Type type = new TypeToken<List<GameCorpusBean>>() {
            }.getType();
            // Decodes the bytes with the platform default charset.
            newList = (List<GameCorpusBean>) jsonParser2.fromJson(new String(bytes), type);
            AppMethodBeat.o(144621);
            return newList;
        } catch (Exception e) {
            try {
                // 解析失败时回退到内置白名单
                setExpireTime(0);
                byte[] _words = AssetUtils.readAssetBytes(AppConfig3.getApplication(), "game_keyboard_whitelist");
                FileUtil.writeFile(key, _words);
                newList = CorpusStorage.parse(_words);
            } catch (Exception f) {
                // If the fallback fails too, a stat report carries the original parse error's
                // message and the method returns null.
                StatLogger.report(3073, AppConfig3.valueText + "|" + e.getMessage());
                AppMethodBeat.o(144621);
                return null;
            }
            AppMethodBeat.o(144621);
            return newList;
        }
    }

    @Override
    public void init() {
        AppMethodBeat.i(144618);
        // The whitelist file sits under the external files "game/" directory.
        key = FilePathManager.getInstance().getExternalFilesPath("game/") + "game_keyboard_whitelist";
        AppPrefs.legacyLog.getLong(315, 0L);
        AppMethodBeat.o(144618);
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(144619);
        super.onFinish();
        // "wl_game_keyboard" is reported with true only when no items were loaded.
        if (this.items == null) {
            ServiceLocator4.notifyResult("wl_game_keyboard", true, null);
        }
        AppMethodBeat.o(144619);
    }

    /**
     * The raw bytes are written asynchronously before parsing. The method returns true only when
     * parsing gave a non-null list, and only then are the list and the manager updated.
     */
    public final boolean saveWhitelist(byte[] bytes) {
        boolean booleanValue = false;
        AppMethodBeat.i(144620);
        if (bytes != null) {
            WhitelistManager.getInstance().writeFileAsync(key, bytes);
            this.items = parseBytes(bytes);
            if (this.items != null) {
                WhitelistManager.getInstance().setCorpusBeans(this.items);
                WhitelistManager.getInstance().saveAllBeans(this.items);
                booleanValue = true;
            }
        }
        AppMethodBeat.o(144620);
        return booleanValue;
    }

    public void setCorpusList(List<GameCorpusBean> corpusList) {
        AppMethodBeat.i(144626);
        // Null or empty input is ignored, so earlier items stay.
        if (corpusList == null || corpusList.size() == 0) {
            AppMethodBeat.o(144626);
            return;
        }
        this.items = corpusList;
        AppMethodBeat.o(144626);
    }

    public void setExpireTime(long value) {
        AppMethodBeat.i(144622);
        AppPrefs.legacyLog.putLong(315, value).apply();
        AppMethodBeat.o(144622);
    }

    @Override
    public PredicateMapper apply(List list)

    {
        AppMethodBeat.i(144623);
        // The single rule casts "wl_name" to String and matches when CorpusManager reports that
        // the name starts with a known corpus.
        WLRule wlRule = new WLRule(new RuleFilter() {
            @Override
            public boolean matches(Map<String, ?> map) {
                AppMethodBeat.i(118367);
                String name = (String) map.get("wl_name");
                boolean isInCorpus = CorpusManager.getInstance().startsWithCorpus(name);
                AppMethodBeat.o(118367);
                return isInCorpus;
            }
        });
        RuleSet ruleSet = new RuleSet(Arrays.asList(new WLRule[]{wlRule}));
        AppMethodBeat.o(144623);
        return ruleSet;
    }

    @Override
    public void setParams(Map map) {
        AppMethodBeat.i(144624);
        super.setParams(map);
        // The map must hold a String under "data", or this line throws. The bytes use the default
        // charset.
        byte[] wl_data = ((String) map.get("data")).getBytes();
        File file = new File(key);

        // Creates the parent directory before any write to the key file.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // Valid data is saved and a success flag is stored. Invalid data falls back to the bundled
        // asset only when no file exists, so a file saved earlier is kept.
        if (isValidJson(wl_data)) {
            saveWhitelist(wl_data);
            AppPrefs.defaultLog.putBoolean("game_corpuslist_has_request_success", true).apply();
        } else if (!file.exists()) {
            saveWhitelist(AssetUtils.readAssetBytes(AppConfig3.getApplication(), "game_keyboard_whitelist"));
        }
        AppMethodBeat.o(144624);
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(144625);
        // The call reaches the superclass only while no items are loaded; once items exist, it is
        // ignored.
        if (this.items == null || this.items.size() <= 0) {
            super.setEnabled(enabled);
        }
        AppMethodBeat.o(144625);
    }
}
