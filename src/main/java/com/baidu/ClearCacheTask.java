/*
 * A delayed task that clears input-method data files by mode, then rebuilds shared caches and
 * reports size zero to its listener. execute first closes the global entry cache and then deletes
 * a file set chosen by mode. Mode 1 removes nearly every ipt file plus a sys file and resets
 * options, mode 3 removes a few ipt and sys files plus sym.ini, and mode 4 removes one ipt file.
 * Any other mode removes two sys files and marks the user logged out. Every mode then releases and
 * reloads cached data, re-inits the skin and saves options.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;

import java.io.File;
import java.util.ArrayList;

public final class ClearCacheTask extends DelayedTask {

    public Context context;
    public int mode;
    /**
     * Filled lazily by initExcludedKeys with the ipt file indexes, stored as Byte, that mode 1
     * keeps.
     */
    public ArrayList<Byte> excludedKeys = null;

    public ClearCacheTask(SizeChangeListener2 l, Context c, int mode) {
        super(l, 0);
        context = c;
        this.mode = mode;
    }

    public final void deleteFile(String name) {
        AppMethodBeat.i(148174);
        // Null context or name is ignored; Context.deleteFile only removes files in the app's
        // private files directory and does not accept names containing path separators.
        if (context != null && name != null) {
            context.deleteFile(name);
        }
        AppMethodBeat.o(148174);
    }

    @Override
    public final void execute() {
        AppMethodBeat.i(148173);
        // Only mode 1 resets the writable dictionary, and it does so before the entry cache is
        // closed.
        if (mode == 1) {
            IptCoreManager.getPlatformEnv().resetWritableDict();
        }
        ImeGlobal.getEntryCache().close();
        switch (mode) {
            case 1:
                CleanState.active = false;
                initExcludedKeys();
                // Deletes every ipt file except the excluded indexes
                for (byte i = 0; i < ResourceStrings.getIptFileCount(); i++) {
                    // The loop index is a byte, so contains is matched against the Byte entries; a
                    // null list excludes nothing.
                    if (excludedKeys == null || !excludedKeys.contains(i)) {
                        String file = ResourceStrings.getIptFile(i);
                        // Names with a path separator are relative to the internal files path
                        if (!TextUtils.isEmpty(file) && (file + "").contains(File.separator)) {
                            FileUtils8.forceDelete(FilePathManager.getInstance().getInternalFilesPath("") + file);
                        } else {
                            deleteFile(file);
                        }
                    }
                }
                // 2517 is cleared, together with 2625 and 2626, only when it was set, and that
                // change is saved right away.
                if (ImeGlobal.abTestConfig != null && ImeGlobal.abTestConfig.getBoolOption(2517)) {
                    ImeGlobal.abTestConfig.setBoolOption(2517, false);
                    ImeGlobal.abTestConfig.setBoolOption(2625, false);
                    ImeGlobal.abTestConfig.setBoolOption(2626, false);
                    ImeGlobal.abTestConfig.saveOptions(true);
                }
                deleteFile(ResourceStrings.sysFiles[3]);
                // 2625 and 2626 are cleared again here even when 2517 was unset, and the entry
                // cache is re-initialised only when the config exists.
                if (ImeGlobal.abTestConfig != null) {
                    ImeGlobal.abTestConfig.setBoolOption(2625, false);
                    ImeGlobal.abTestConfig.setBoolOption(2626, false);
                    ImeGlobal.abTestConfig.setBoolOption(1938, false);
                    ImeGlobal.getEntryCache().initOnce();
                }
                break;
            case 3:
                deleteFile(ResourceStrings.getIptFile(6));
                deleteFile(ResourceStrings.getIptFile(7));
                deleteFile("sym.ini");
                deleteFile(ResourceStrings.sysFiles[3]);
                break;
            case 4:
                deleteFile(ResourceStrings.getIptFile(10));
                break;
            default:
                deleteFile(ResourceStrings.sysFiles[1]);
                deleteFile(ResourceStrings.sysFiles[2]);
                ImeGlobal.isLoggedIn = false;
                AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(161), 0)
                        .putInt(PreferenceKeys.getInstance().getKey(162), 0)
                        .apply();
                break;
        }
        // Runs after every mode's deletions: drop the cached IME data, reload slide data, re-init
        // the skin and persist options.
        ImeGlobal.releaseImeCache(context);
        ImeGlobal.getCacheManager().loadSlideData();
        if (ImeGlobal.skinHolder != null) {
            ImeGlobal.skinHolder.init(context);
        }
        if (ImeGlobal.abTestConfig != null) {
            ImeGlobal.abTestConfig.saveOptions(true);
        }
        // The final step reports sizes 0, 0 to the callback.
        callback.onSizeChanged(0, 0);
        AppMethodBeat.o(148173);
    }

    public final void initExcludedKeys() {
        AppMethodBeat.i(148172);
        // Builds the list only once, so later calls reuse the same four indexes.
        if (this.excludedKeys != null) {
            AppMethodBeat.o(148172);
            return;
        }
        this.excludedKeys = new ArrayList<>();
        this.excludedKeys.add((byte) 24);
        this.excludedKeys.add((byte) 19);
        this.excludedKeys.add((byte) 52);
        this.excludedKeys.add((byte) 45);
        AppMethodBeat.o(148172);
    }
}
