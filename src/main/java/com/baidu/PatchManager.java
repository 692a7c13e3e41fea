/*
 * Loads skin patches from the internal PatchCandidates folder. scanPatches first collects
 * PluginInfo from the portrait or landscape folder inside each subfolder. It then reads the
 * per-mode patch lists through KeyValueReader and turns the current mode's '+'-separated list into
 * paths. Each path is matched to a PluginInfo by key prefix, duplicates are dropped, and a Patcher
 * is created and initialized for each match that remains. Loaded patchers receive dispatch calls,
 * and release() clears both lists.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatchManager {
    public static final String[] MODES = {"NORMAL", "ACG"};  //模式 0，普通模式；1，二次元模式；

    public String normalPatchList;   //普通模式下的补丁列表；
    public String acgPatchList;  //二次元模式下的补丁列表；

    public List<Patcher> patchers;  //已载入的补丁；
    public List<PluginInfo> patchInfos;  //候选目录中读到的补丁信息；

    //查找key以给定前缀开头的补丁信息
    public final PluginInfo findPatchByPrefix(String key) {
        // Returns the first match in list order, or null when the list is null, empty or has no
        // match. In scanPatches the prefix is a full path from getPatchPaths, such as candidates +
        // "a1" + separator, so keys must begin with that path.
        AppMethodBeat.i(83686);
        if (patchInfos == null || patchInfos.isEmpty()) {
            AppMethodBeat.o(83686);
            return null;
        }
        for (PluginInfo pi : patchInfos) {
            if (pi.getKey().startsWith(key)) {
                AppMethodBeat.o(83686);
                return pi;
            }
        }
        AppMethodBeat.o(83686);
        return null;
    }

    public final String[] readPatchList(String candidates) {
        AppMethodBeat.i(83724);
        KeyValueReader reader = new KeyValueReader();
        // The reader is given the string candidates + "preference.txt".
        reader.setText(candidates + "preference.txt");

        boolean end = reader.seekNextEntry();
        // seekNextEntry returning true ends the loop, so a reader with no entries never calls
        // setPatchList.
        while (!end) {
            // The key's position in MODES picks the list to fill. Any index other than 0 or 1 is
            // ignored by setPatchList.
            int i = reader.indexOfKey(MODES);
            setPatchList(i, reader.getValue());
            end = reader.seekNextEntry();
        }
        // Mode 1 (ACG) is chosen when ImeGlobal reports ACG mode on; otherwise mode 0.
        String[] patchList = getPatchPaths(ImeGlobal.isAcgModeOn() ? 1 : 0, candidates);
        AppMethodBeat.o(83724);
        return patchList;
    }

    /**
     * 扫描PatchCandidates/目录，载入当前模式下列出的补丁；
     */
    public void scanPatches() {
        AppMethodBeat.i(83677);
        String candidates = FilePathManager.getInstance().getInternalFilesPath("PatchCandidates/");
        File file = new File(candidates);
        // If the folder is missing, nothing is read and patchers keeps its current contents.
        if (file.exists()) {
            // This must run before the lookups below, because findPatchByPrefix searches the
            // patchInfos built here.
            collectPatchDirs(candidates, file.list());  //读取各目录下的补丁信息；
            String[] patchList = readPatchList(candidates);  //读取当前模式下的补丁列表；
            if (patchList != null && patchList.length > 0) {
                // pis runs parallel to patchList: pis[i] holds the match for patchList[i], or
                // null.
                PluginInfo[] pis = new PluginInfo[patchList.length];

                int i;
                for (i = 0; i < patchList.length; ++i) {
                    String hex = patchList[i];
                    if (hex != null) {
                        pis[i] = findPatchByPrefix(hex);
                    }
                }
                // Duplicates are removed in place, so the indexes still line up with patchList in
                // the loop below.
                dedupePatches(pis);
                for (i = 0; i < patchList.length; ++i) {
                    if (pis[i] != null) {
                        // Example: patch path "C/a1/" in portrait gives name "C/a1/port/", and the
                        // loader reads from "C/a1/port/res/".
                        String name = patchList[i] + (AppConfig3.isPortrait ? "port/" : "land/");
                        byte defaultType = PathResolver.defaultType();
                        BaseStyleLoader pl = new BaseStyleLoader(defaultType, name + "res/");
                        // The list is created lazily, and each later scan appends to it rather
                        // than replacing it.
                        if (patchers == null) {
                            patchers = new ArrayList<Patcher>();
                        }
                        Patcher pp = new Patcher(name, pis[i], pl);
                        pp.init();
                        patchers.add(pp);
                    }
                }
            }
        }
        AppMethodBeat.o(83677);
    }

    public final void collectPatchDirs(String candidates, String[] subDirs) {
        AppMethodBeat.i(83699);
        if (subDirs == null || subDirs.length == 0) {
            AppMethodBeat.o(83699);
            return;
        }
        // A fresh list replaces the old one whenever there is at least one subfolder.
        patchInfos = new ArrayList<PluginInfo>();
        for (String dir : subDirs) {
            //按当前横竖屏读取每个子目录的补丁信息；
            String path = candidates + dir + File.separator +
                    (AppConfig3.isPortrait ? "port/" : "land/");
            // Example: candidates "C/" and dir "a1" in portrait give "C/a1" + separator + "port/".
            // Folders without that subfolder, or whose load returns null, are skipped.
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                PluginInfo pi = PluginInfo.load(path);
                if (pi != null) {
                    patchInfos.add(pi);
                }
            }
        }
        AppMethodBeat.o(83699);
    }

    public final void setPatchList(int mode, String patchList) {
        // Only modes 0 and 1 are stored; other values are ignored.
        switch (mode) {
            case 0:
                normalPatchList = patchList;
                break;
            case 1:
                acgPatchList = patchList;
                break;
            default:
                break;
        }
    }

    /**
     * True only after scanPatches has added at least one patcher and release has not run since.
     */
    public boolean hasPatches() {
        AppMethodBeat.i(83755);
        boolean result = (this.patchers != null && this.patchers.size() > 0);
        AppMethodBeat.o(83755);
        return result;
    }

    public final void dedupePatches(PluginInfo[] pis) {
        AppMethodBeat.i(83712);
        ArrayList<Integer> list = new ArrayList<Integer>();
        // Walking from the end means the later entry wins when two entries share a type index. For
        // example, if entries 0 and 2 share type 5, entry 2 is kept and entry 0 is set to null.
        for (int i = pis.length - 1; i >= 0; --i) {
            PluginInfo pi = pis[i];
            if (pi != null) {
                // Entries with no token, or that are not available, are also set to null and do
                // not reserve their type index.
                if (pi.getToken() == null) {
                    pis[i] = null;
                } else if (!pi.isAvailable()) {
                    pis[i] = null;
                } else {
                    int idx = pi.getTypeIndex();
                    if (list.contains(idx)) {
                        pis[i] = null;
                    } else {
                        list.add(idx);
                    }
                }
            }
        }
        AppMethodBeat.o(83712);
    }

    /**
     * Returns null when the chosen mode's list was never set or the mode is not 0 or 1. Example:
     * "a + b" with candidates "C/" and separator "/" gives ["C/a/", "C/b/"].
     */
    public final String[] getPatchPaths(int mode, String candidates) {
        AppMethodBeat.i(83742);
        String hexes = null;
        switch (mode) {
            case 0:
                hexes = normalPatchList;
                break;
            case 1:
                hexes = acgPatchList;
                break;
            default:
                break;
        }
        if (hexes == null) {
            AppMethodBeat.o(83742);
            return null;
        }
        String[] paths = hexes.split("\\+");
        if (paths != null) {
            for (int i = 0; i < paths.length; ++i) {
                if (paths[i] != null) {
                    paths[i] = paths[i].trim();
                    paths[i] = candidates + paths[i] + File.separator;
                }
            }
        }
        AppMethodBeat.o(83742);
        return paths;
    }

    public void dispatchToPatches(byte type, ItemStore2 itemWindow) {
        AppMethodBeat.i(83761);
        if (patchers != null) {
            for (Patcher patcher : patchers) {
                // Patchers receive the call in the order they were loaded.
                patcher.dispatch(type, itemWindow);
            }
        }
        AppMethodBeat.o(83761);
    }

    public void release() {
        AppMethodBeat.i(83780);
        if (patchers != null) {
            for (Patcher pp : patchers) {
                if (pp != null) {
                    pp.release();
                }
            }
        }
        // hasPatches() returns false after this until scanPatches loads patchers again.
        patchers = null;
        patchInfos = null;
        AppMethodBeat.o(83780);
    }
}
