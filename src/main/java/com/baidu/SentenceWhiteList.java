/*
 * Loads a sentence whitelist from an internal file and matches words against its rules. The file
 * holds Base64 text that decodes to JSON. Only the map stored under key 6 is kept in whiteList. On
 * first use, a legacy file is copied in if the internal file is missing. setEnabled runs that
 * first load once, either inline or on a pool thread. setParams rewrites the file and reloads it.
 * findMatch then looks up a word's rules, and matchRules picks the first active rule whose pattern
 * matches.
 */
package com.baidu;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SentenceWhiteList implements ValueProvider3 {
    /**
     * Becomes true only after prepareFile returns. From then on, setEnabled returns at once.
     */
    public AtomicBoolean loaded;

    public final String path;

    /**
     * Stays null until a parse succeeds and finds key 6. A failed or empty parse keeps the
     * previous map.
     */
    public Map<String, List<SentenceWhiteListBean>> whiteList;

    public SentenceWhiteList() {
        AppMethodBeat.i(148528);
        loaded = new AtomicBoolean(false);
        // The function ignores its map argument and always builds an EditorInfoConverter2 over
        // this instance.
        factory = map -> {
            AppMethodBeat.i(148540);
            EditorInfoConverter2 predicateMapper = new EditorInfoConverter2(SentenceWhiteList.this);
            AppMethodBeat.o(148540);
            return predicateMapper;
        };
        this.path = FilePathManager.getInstance().getInternalFilesPath("sentence_entry_new_whitelist");
        AppMethodBeat.o(148528);
    }

    public io.reactivex.functions.Function<Map<String, List<SentenceWhiteListBean>>, PredicateMapper> factory;

    /**
     * Copies the legacy file only if it exists, is a regular file and is readable. A copy failure
     * is logged, and loading still goes ahead.
     */
    public final void prepareFile() {
        AppMethodBeat.i(148530);
        File file = new File(path);
        if (!file.exists()) {
            try {
                File oldFile = new File(PathUtils.getLegacyWhiteListPath());
                if (oldFile.exists() && oldFile.isFile() && oldFile.canRead()){
                    FileUtils8.copyFileOrDirectory(oldFile, file);
                }
            } catch (Exception e) {
                Logger11.logException(e);
            }
        }
        loadFromFile();
        AppMethodBeat.o(148530);
    }

    /**
     * Synchronized so that loads from the pool threads, setParams and loadFileAsync parse one at a
     * time.
     */
    public final synchronized void loadFromFile() {
        AppMethodBeat.i(148532);
        byte[] data = FileUtils8.readFileBytes(path);
        parseWhiteList(data);
        AppMethodBeat.o(148532);
    }

    /**
     * Returns the current map. It may be null before the first successful load.
     */
    @Override
    public Object get2() {
        AppMethodBeat.i(148539);
        Map<String, List<SentenceWhiteListBean>> whiteList = getWhiteListMap();
        AppMethodBeat.o(148539);
        return whiteList;
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(148529);
        if (loaded.get()) {
            AppMethodBeat.o(148529);
            return;
        }
        // true loads on a pool thread, so a findMatch called right after may still see a null map.
        // false loads on the caller's thread.
        if (enabled) {
            ThreadPool2.executor().execute(() -> {
                AppMethodBeat.i(148541);
                prepareFile();
                loaded.set(true);
                AppMethodBeat.o(148541);
            });
        } else {
            prepareFile();
            loaded.set(true);
        }
        AppMethodBeat.o(148529);
    }

    @Override
    public void setParams(Map map) {
        AppMethodBeat.i(148531);
        // Only a String under the key "data" is used. If it is null, the file and map are left
        // untouched.
        String data = (String) map.get("data");
        if (data != null) {
            PrintWriter output = null;
            try {
                File file = new File(path);
                if (file.exists()) {
                    FileUtils8.forceDelete(file);
                }
                FileUtils8.createFile(file);
                output = new PrintWriter(path);
                // println adds a line separator after the data. PrintWriter(path) writes in the
                // platform default charset.
                output.println(data);
            } catch (Exception e) {
                Logger11.logException(e);
            } finally {
                if (output != null) {
                    output.close();
                }
            }
            // Reloads even if the write failed, so the map then reflects whatever the file now
            // holds.
            loadFromFile();
        }
        AppMethodBeat.o(148531);
    }

    public void loadFileAsync(boolean withPerm) {
        AppMethodBeat.i(148538);
        // When withPerm is false, this does nothing.
        if (withPerm) {
            ThreadPool2.ioExecutor().execute(this::loadFromFile);
        }
        AppMethodBeat.o(148538);
    }

    public Map<String, List<SentenceWhiteListBean>> getWhiteListMap() {
        return whiteList;
    }

    public final void parseWhiteList(byte[] data) {
        AppMethodBeat.i(148533);
        try {
            if (data == null) {
                Logger11.debug("cdf", "SentenceWhiteList parseWhiteList data null ");
                AppMethodBeat.o(148533);
                return;
            }
            // The raw bytes become a String in the default charset. That String is then
            // Base64-decoded as UTF-8 text.
            String content = Base64Encoder.B64Decode(new String(data), "UTF-8");
            Logger11.debug("cdf", "SentenceWhiteList parseWhiteList data = " + content);
            if (content != null) {
                // The TypeToken keeps the generic types, so Gson builds beans rather than plain
                // maps. Malformed Base64 or JSON lands in the catch and leaves whiteList as it
                // was.
                Map<Integer, Map<String, List<SentenceWhiteListBean>>> whiteList = (Map<Integer, Map<String, List<SentenceWhiteListBean>>>) new Gson().fromJson(content, new TypeToken<Map<Integer, Map<String, List<SentenceWhiteListBean>>>>() {}.getType());
                if (!CollectionUtils2.isEmpty(whiteList) && whiteList.containsKey(6)) {
                    this.whiteList = whiteList.get(6);
                }
            }
        } catch (Exception e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(148533);
    }

    /**
     * The word is only the map key. Note the swapped order: this method takes suffix first, while
     * matchRules takes prefix first. Both values are passed through by name, and the word argument
     * is passed on as null. Type 6 matches the key kept by parseWhiteList.
     */
    public final MatchResult2 findMatch(int suffix, int prefix, String word) {
        AppMethodBeat.i(148534);
        if (whiteList != null && whiteList.containsKey(word)) {
            List<SentenceWhiteListBean> list = whiteList.get(word);
            if (!CollectionUtils2.isEmpty(list)) {
                MatchResult2 result = matchRules(6, list, prefix, suffix, null);
                AppMethodBeat.o(148534);
                return result;
            }
        }
        MatchResult2 result2 = new MatchResult2(6, null, 0);
        AppMethodBeat.o(148534);
        return result2;
    }

    /**
     * Scenes 0 and 3 are always active. Scene 2 is active only in portrait and scene 1 only
     * outside portrait. Any other value is inactive. For example, scene 2 in landscape gives
     * false.
     */
    public final boolean isActiveRule(SentenceWhiteListBean rule) {
        AppMethodBeat.i(148535);
        if (rule == null) {
            AppMethodBeat.o(148535);
            return false;
        }
        int scene = rule.getScene();
        if (scene == 0) {
            AppMethodBeat.o(148535);
            return true;
        }
        boolean res = ( (scene == 3 || (AppConfig3.isPortrait && scene == 2))
                || (!AppConfig3.isPortrait && scene == 1));
        AppMethodBeat.o(148535);
        return res;
    }

    public final MatchResult2 matchRules(int dict, List<SentenceWhiteListBean> rules, int prefix, int suffix, CharSequence word) {
        AppMethodBeat.i(148536);
        // pre keeps bits 4–11 of prefix, the low nibble is checked separately, and suf keeps the
        // low byte of suffix. Example: prefix 0x123 gives pre 0x120 and nibble 3. Suffix 0x1FF
        // gives suf 0xFF.
        int pre = prefix & 0xff0;
        int suf = suffix & 255;
        if (TextFlagUtils.isSpecialCode(pre, prefix & 0xf)) {
            MatchResult2 result = new MatchResult2(dict, null, 0);
            AppMethodBeat.o(148536);
            return result;
        }
        // Rules are tried in list order, and the first match wins. Rules with a null pattern or an
        // inactive scene are skipped.
        for (SentenceWhiteListBean bean : rules) {
            if (bean.getPattern() != null) {
                if (isActiveRule(bean)) {
                    // An empty filter passes null, and any other filter is passed as a one-element
                    // array.
                    int pos = TextFlagUtils.findFirstMatch(bean.getPattern(), suf, pre, word, TextUtils.isEmpty(bean.getFilter()) ? null : new String[]{bean.getFilter()});
                    if (pos != -1) {
                        MatchResult2 result2 = new MatchResult2(dict, bean, pos);
                        AppMethodBeat.o(148536);
                        return result2;
                    }
                }
            }
        }
        // No match gives a null rule and position 0. Callers must test rule, because a real match
        // can also sit at position 0.
        MatchResult2 result3 = new MatchResult2(dict, null, 0);
        AppMethodBeat.o(148536);
        return result3;
    }

    /**
     * Result of a lookup. A null rule means no match. type carries the dict value the caller
     * passed in.
     */
    public static class MatchResult2 {

        public final SentenceWhiteListBean rule;
        public final int type;
        public final int position;

        public MatchResult2(int type, SentenceWhiteListBean rule, int position) {
            this.type = type;
            this.rule = rule;
            this.position = position;
        }
    }

}
