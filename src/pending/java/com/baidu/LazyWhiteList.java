/*
 * Holds per-package editor rules, read from a Base64-encoded JSON file in internal storage, and
 * matches editor fields against them. setEnabled loads the file once, on the calling thread or on
 * the IO executor; if the current file is absent, it first copies in a legacy file. setParams
 * rewrites the file from new data and rereads it, and reload rereads it on a single-thread
 * executor. parseWhiteList keeps only the map under key 5, which maps a package name to a list of
 * rule beans. match finds the package's list, and matchList returns the first bean whose types
 * produce a code, wrapped in a MatchResult.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LazyWhiteList extends BaseMatcher implements ConfigValue {

    public final String filePath;

    /**
     * Becomes true only after a load completes, and setEnabled returns at once when it is set.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Null until a parse finds key 5; a failed or empty parse keeps the previous table.
     */
    public Map<String, List<LazySceneWhiteListBean>> whiteList;

    /**
     * Ignores its argument and returns a new EditorInfoConverter over this object on each call.
     */
    public ApiFunction<Map<String, List<LazySceneWhiteListBean>>, RuleResult> whiteListFactory = filterList -> {
        AppMethodBeat.i(149265);
        EditorInfoConverter converter = new EditorInfoConverter(this);
        AppMethodBeat.o(149265);
        return converter;
    };

    public LazyWhiteList() {
        AppMethodBeat.i(149254);
        this.filePath = FilePathManager.getInstance().getInternalFilesPath("lazy_entry_new_whitelist");
        AppMethodBeat.o(149254);
    }

    /**
     * The legacy copy runs only when the current file is missing; if the copy fails, the error is
     * logged and the read still runs.
     */
    public final void loadFile() {
        AppMethodBeat.i(149256);
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                File legacyFile = new File(PathUtils.getLegacyFilePath());
                if (legacyFile.exists() && legacyFile.isFile() && legacyFile.canRead()) {
                    FileUtils8.copyFileOrDirectory(legacyFile, file);
                }
            } catch (Exception e) {
                Logger5.error(e);
            }
        }
        readWhiteList();
        AppMethodBeat.o(149256);
    }

    /**
     * Synchronized so that rereads from setParams, from reload's executor and from loadFile do not
     * interleave their parses.
     */
    public final synchronized void readWhiteList() {
        AppMethodBeat.i(149258);
        parseWhiteList(FileUtils8.readFileBytes(filePath));
        AppMethodBeat.o(149258);
    }

    @Override
    public Object getValue() {
        AppMethodBeat.i(149264);
        Map<String, List<LazySceneWhiteListBean>> whiteList = getWhiteList();
        AppMethodBeat.o(149264);
        return whiteList;
    }

    /**
     * With async true the load runs on the IO executor, and this method returns before whiteList
     * is filled.
     */
    @Override
    public void setEnabled(boolean async) {
        AppMethodBeat.i(149255);
        if (loaded.get()) {
            AppMethodBeat.o(149255);
            return;
        }
        if (async) {
            ThreadPools.getIoExecutor().execute(() -> {
                AppMethodBeat.i(149266);
                loadFile();
                loaded.set(true);
                AppMethodBeat.o(149266);
            });
        } else {
            loadFile();
            loaded.set(true);
        }
        AppMethodBeat.o(149255);
    }

    @Override
    public void setParams(Map params) {
        AppMethodBeat.i(149257);
        String data = (String) params.get("data");
        // A params map without a "data" entry leaves both the file and the table unchanged.
        if (data != null) {
            PrintWriter pw = null;
            try {
                File file = new File(filePath);
                // The old file is removed and a new one created, and then the text is written as a
                // single line.
                if (file.exists()) {
                    FileUtils8.forceDelete(file);
                }
                FileUtils8.createFile(file);
                pw = new PrintWriter(filePath);
                pw.println(data);
            } catch (Exception e) {
                Logger5.error(e);
            } catch (Throwable th) {
                if (pw != null) {
                    pw.close();
                }
                AppMethodBeat.o(149257);
                throw th;
            }
            if (pw != null) {
                pw.close();
            }
            // Rereading makes the in-memory table match whatever the file now holds.
            readWhiteList();
        }
        AppMethodBeat.o(149257);
    }

    public void reload(boolean clientCacheLast) {
        AppMethodBeat.i(149263);
        // With false, nothing happens.
        if (clientCacheLast) {
            ThreadPools.getSingleExecutor().execute(this::readWhiteList);
        }
        AppMethodBeat.o(149263);
    }

    public Map<String, List<LazySceneWhiteListBean>> getWhiteList() {
        return whiteList;
    }

    public final void parseWhiteList(byte[] bytes) {
        AppMethodBeat.i(149259);
        if (bytes == null) {
            Logger5.debug("cdf", "LazyWhiteList parseWhiteList data null ");
            AppMethodBeat.o(149259);
            return;
        }
        try {
            String data = Base64Encoder.B64Decode(new String(bytes), "UTF-8");
            Logger5.debug("cdf", "LazyWhiteList parseWhiteList data = " + data);
            if (data != null) {
                Map allWhiteList = (Map) new Gson().fromJson(data, new TypeToken<Map<Integer, Map<String, List<LazySceneWhiteListBean>>>>() {
                }.getType());
                // The TypeToken gives Integer keys, so containsKey(5) with the boxed literal finds
                // the entry; the table is replaced only when the map is non-empty and contains it.
                if (!(CollectionUtils2.isEmpty(allWhiteList) || !allWhiteList.containsKey(5))) {
                    whiteList = (Map) allWhiteList.get(5);
                }
            }
        } catch (Exception e) {
            Logger5.error(e);
        }
        AppMethodBeat.o(149259);
    }

    /**
     * action is passed on as the carrier type, and 5 as the editor type of every result. A package
     * with no entry, or with an empty list, gives MatchResult(5, null, 0).
     */
    public final MatchResult match(int action, int editorInfoInputType, CharSequence labelString, String pkgName) {
        AppMethodBeat.i(149260);
        if (whiteList == null || !whiteList.containsKey(pkgName)) {
            MatchResult matchResult = new MatchResult(5, null, 0);
            AppMethodBeat.o(149260);
            return matchResult;
        }
        List<LazySceneWhiteListBean> filterlist = whiteList.get(pkgName);
        if (!CollectionUtils2.isEmpty(filterlist)) {
            MatchResult matchList = matchList(5, filterlist, editorInfoInputType, action, labelString);
            AppMethodBeat.o(149260);
            return matchList;
        }
        MatchResult emptyResult = new MatchResult(5, null, 0);
        AppMethodBeat.o(149260);
        return emptyResult;
    }

    /**
     * Beans are tried in list order, and the first one whose types give a code other than -1 wins,
     * so list order decides between rules that overlap. Beans with null types or an inactive mode
     * are skipped.
     */
    public final MatchResult matchList(int editorInfoType, List<LazySceneWhiteListBean> filterlist, int editorInfoInputType, int editorInfoCarrierType, CharSequence labelString) {
        AppMethodBeat.i(149261);
        int inputType = editorInfoInputType & 0xFF0;
        int carrierType = editorInfoCarrierType & 0xFF;
        if (isInWhiteList(inputType, editorInfoInputType & 15)) {
            MatchResult matchResult = new MatchResult(editorInfoType, null, 0);
            AppMethodBeat.o(149261);
            return matchResult;
        }
        for (LazySceneWhiteListBean filter : filterlist) {
            if (filter.getTypes() == null || !isValidRule(filter)) {
                continue;
            }
            // A bean with an empty hint passes a null hint array.
            String[] hintStrings = TextUtils.isEmpty(filter.getHint()) ? null : new String[]{filter.getHint()};
            int match = matchFirst(filter.getTypes(), carrierType, inputType, labelString, hintStrings);
            if (match != -1) {
                MatchResult matched = new MatchResult(editorInfoType, filter, match);
                AppMethodBeat.o(149261);
                return matched;
            }
        }
        MatchResult noMatch = new MatchResult(editorInfoType, null, 0);
        AppMethodBeat.o(149261);
        return noMatch;
    }

    /**
     * Mode 0 and mode 3 always apply. Mode 2 applies only when AppConfig3.isPortrait is true, mode
     * 1 only when it is false, and any other mode never applies. For example, mode 2 with
     * isPortrait false gives false.
     */
    public final boolean isValidRule(LazySceneWhiteListBean filter) {
        AppMethodBeat.i(149262);
        if (filter == null) {
            AppMethodBeat.o(149262);
            return false;
        } else if (filter.getMode() == 0) {
            AppMethodBeat.o(149262);
            return true;
        } else {
            boolean valid = (filter.getMode() == 3) || (AppConfig3.isPortrait && filter.getMode() == 2) || (!AppConfig3.isPortrait && filter.getMode() == 1);
            AppMethodBeat.o(149262);
            return valid;
        }
    }

    public static MatchResult matchWithLazy(LazyWhiteList whiteList, int action, int editorInfoInputType, CharSequence labelString, String pkgName) {
        AppMethodBeat.i(149267);
        MatchResult match = whiteList.match(action, editorInfoInputType, labelString, pkgName);
        AppMethodBeat.o(149267);
        return match;
    }

    /**
     * A null whiteListBean with matchedType 0 means no rule applied; the early exits and a miss
     * produce the same value.
     */
    public static class MatchResult {
        public final int editorInfoType;
        public final LazySceneWhiteListBean whiteListBean;
        public final int matchedType;

        public MatchResult(int editorInfoType, LazySceneWhiteListBean whiteListBean, int matchedType) {
            this.editorInfoType = editorInfoType;
            this.whiteListBean = whiteListBean;
            this.matchedType = matchedType;
        }
    }
}
