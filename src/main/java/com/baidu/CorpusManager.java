/*
 * Keeps one lazily created shared manager that, when constructed, looks up two loaders from
 * ServiceLocator4 by key and holds them for release and corpus updates. The other calls go back to
 * the registries under the "wl_game_keyboard" key. addGameName sends the name as a request under
 * "wl_name". startsWithCorpus reads a list from ComponentRegistry3 and matches text against each
 * bean's prefix, ignoring case. isGamePackage compares a package name with a fixed comma-separated
 * list.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;

import java.util.HashMap;
import java.util.List;

public class CorpusManager {
    public static CorpusManager instance;
    public GameWhitelistLoader gameKeyboardStore;
    public HarmonyCorpusLoader harmonyCorpusStore;

    /**
     * The null test is repeated inside the lock so that two threads arriving together build one
     * instance between them.
     */
    public static CorpusManager getInstance() {
        AppMethodBeat.i(140731);
        if (instance == null) {
            synchronized (CorpusManager.class) {
                try {
                    if (instance == null) {
                        instance = new CorpusManager();
                    }
                } catch (Throwable throwable) {
                    // The trace exit call runs before rethrowing, so the AppMethodBeat.i above is
                    // matched on this path as well.
                    AppMethodBeat.o(140731);
                    throw throwable;
                }
            }
        }
        CorpusManager corpusManager = instance;
        AppMethodBeat.o(140731);
        return corpusManager;
    }

    public CorpusManager() {
        AppMethodBeat.i(140730);
        this.gameKeyboardStore = (GameWhitelistLoader) ServiceLocator4.getLoader("wl_game_keyboard");
        this.harmonyCorpusStore = (HarmonyCorpusLoader) ServiceLocator4.getLoader("wl_harmony_corpus");
        AppMethodBeat.o(140730);
    }

    public void release() {
        AppMethodBeat.i(140732);
        // Neither loader is released unless both lookups succeeded; if only one was found, that
        // one stays unreleased.
        if (this.gameKeyboardStore == null || this.harmonyCorpusStore == null) {
            AppMethodBeat.o(140732);
        } else {
            this.gameKeyboardStore.release();
            this.harmonyCorpusStore.release();
            AppMethodBeat.o(140732);
        }
    }

    public boolean isGamePackage(String packageName) {
        AppMethodBeat.i(140735);
        if (TextUtils.isEmpty(packageName)) {
            AppMethodBeat.o(140735);
            return false;
        }
        // Each split entry must equal the package name exactly: "com.tencent.tmgp.sgame" matches,
        // but "com.tencent.tmgp" does not.
        String[] packages = "com.tencent.tmgp.sgame".split(",");
        if (packages.length == 0) {
            AppMethodBeat.o(140735);
            return false;
        }
        for (String candidate : packages) {
            if (packageName.equals(candidate)) {
                AppMethodBeat.o(140735);
                return true;
            }
        }
        AppMethodBeat.o(140735);
        return false;
    }

    public boolean addGameName(String name) {
        AppMethodBeat.i(140733);
        if (TextUtils.isEmpty(name)) {
            AppMethodBeat.o(140733);
            return false;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("wl_name", name);
        // The service's answer is returned as is; an empty name never reaches the service.
        boolean added = ServiceLocator4.request("wl_game_keyboard", hashMap);
        AppMethodBeat.o(140733);
        return added;
    }

    public boolean startsWithCorpus(String text) {
        AppMethodBeat.i(140734);
        if (ComponentRegistry3.getConverter("wl_game_keyboard") == null) {
            AppMethodBeat.o(140734);
            return false;
        }
        List list = (List) ComponentRegistry3.getConverter("wl_game_keyboard").get2();
        // Only the first element's type is tested here; the loop below casts every element to
        // GameCorpusBean.
        if (list == null || list.isEmpty() || !(list.get(0) instanceof GameCorpusBean)) {
            AppMethodBeat.o(140734);
            return false;
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Both sides are lowercased, so prefix "He" matches "hello". Empty prefixes are
                // skipped because any text starts with "".
                if (!TextUtils.isEmpty(((GameCorpusBean) list.get(i)).getPrefix()) && text.toLowerCase().startsWith(((GameCorpusBean) list.get(i)).getPrefix().toLowerCase())) {
                    AppMethodBeat.o(140734);
                    return true;
                }
            }
        }
        AppMethodBeat.o(140734);
        return false;
    }

    public void updateCorpus(List<GameCorpusBean> list) {
        AppMethodBeat.i(140739);
        GameWhitelistLoader gameWhitelistLoader = this.gameKeyboardStore;
        // If no loader was found at construction, the list is dropped without notice.
        if (gameWhitelistLoader != null) {
            gameWhitelistLoader.setCorpusList(list);
        }
        AppMethodBeat.o(140739);
    }
}
