/*
 * Caches localized string arrays and strings from Android resources in static fields and offers
 * small lookup and formatting helpers over them. init loads most fields only while they are null,
 * so repeated calls keep earlier values, but defaultLabel and defaultDarkLabel are read again on
 * every call. reload refreshes several arrays held by other classes, nulls most caches and calls
 * init again. Fields stay null until init runs, and nothing here synchronizes access to them.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.iptcore.IptCoreInterface;

import java.util.Locale;

public final class ResourceStrings {
    public static String defaultDarkLabel = null;
    public static String defaultLabel = null;
    public static String[] hardSymbols = null;
    public static String[] infos = null;
    public static String[] iptFiles = null;
    public static String[] keymapNames = null;
    public static String logoConfig = null;
    public static String[] simpleKeymapNames = null;
    public static String[] sysFiles = null;
    public static String[] symList = null;
    public static String[] uris = null;
    public static String[] urlTests = null;
    public static String waitingLabel = null;

    public static final void init(Context context, boolean z) {
        AppMethodBeat.i(138266);
        Resources resources = context.getResources();
        if (iptFiles == null) {
            iptFiles = resources.getStringArray(R.array.IPTFILES);
        }
        if (sysFiles == null) {
            sysFiles = resources.getStringArray(R.array.SYSFILES);
        }
        loadUris(resources);
        // infos, and the language prefix set just before it, load only when z is true. After
        // init(context, false), infos stays null and getSymbolLabel throws NullPointerException.
        if (z && infos == null) {
            if (AppConfig3.curLanPrefix == null) {
                AppConfig3.curLanPrefix = ImeGlobal.getLocalePrefix(Locale.getDefault().getLanguage());
            }
            infos = resources.getStringArray(R.array.infos);
        }
        if (keymapNames == null) {
            keymapNames = resources.getStringArray(R.array.keymapnames);
        }
        if (simpleKeymapNames == null) {
            simpleKeymapNames = resources.getStringArray(R.array.simple_keymapnames);
        }
        SkinResourcePaths.loadResourceArrays(resources);
        // Unlike the other fields, these two are reassigned on every init call, even when they are
        // already loaded.
        defaultLabel = resources.getString(R.string.label_def);
        defaultDarkLabel = resources.getString(R.string.label_def_dark);
        if (waitingLabel == null) {
            waitingLabel = resources.getString(R.string.waiting);
        }
        if (symList == null) {
            symList = resources.getStringArray(R.array.SYM_LIST);
        }
        if (logoConfig == null) {
            logoConfig = resources.getString(R.string.logo_config);
        }
        AppMethodBeat.o(138266);
    }

    public static String[] getPreviewUrls(Resources resources) {
        AppMethodBeat.i(138269);
        String[] stringArray = resources.getStringArray(R.array.url_preview);
        AppMethodBeat.o(138269);
        return stringArray;
    }

    public static String[] getTestUrls(Resources resources) {
        AppMethodBeat.i(138270);
        String[] stringArray = resources.getStringArray(R.array.url_test);
        AppMethodBeat.o(138270);
        return stringArray;
    }

    public static void loadUris(Resources resources) {
        AppMethodBeat.i(138267);
        if (uris == null) {
            uris = getUris(resources);
        }
        AppMethodBeat.o(138267);
    }

    public static final byte findSymbolIndex(String str) {
        AppMethodBeat.i(138282);
        int length = SkinResourcePaths.extensions.length;
        // Scanning starts at index 1, so extensions[0] is never matched and 0 can mean no match.
        // The first matching index is returned: if str ends with extensions[2] but not
        // extensions[1], the result is 2. str must be non-null.
        for (byte b = 1; b < length; b = (byte) (b + 1)) {
            if (str.endsWith(SkinResourcePaths.extensions[b])) {
                AppMethodBeat.o(138282);
                return b;
            }
        }
        AppMethodBeat.o(138282);
        return (byte) 0;
    }

    public static int getIptFileCount() {
        AppMethodBeat.i(138297);
        String[] coreIptFiles = getCoreIptFiles();
        int length = coreIptFiles != null ? coreIptFiles.length : 0;
        AppMethodBeat.o(138297);
        return length;
    }

    public static String[] getIptFiles() {
        // This is the array loaded by init, which may differ from the core list used by getIptFile
        // and getIptFileCount; it is null before init.
        return iptFiles;
    }

    public static String[] getCoreIptFiles() {
        return IptCoreInterface.iptFiles;
    }

    public static String[] getUris(Resources resources) {
        AppMethodBeat.i(138268);
        String[] stringArray = resources.getStringArray(R.array.uri);
        AppMethodBeat.o(138268);
        return stringArray;
    }

    public static final String fillPlaceholder(String str, int i) {
        AppMethodBeat.i(138275);
        if (str == null) {
            AppMethodBeat.o(138275);
            return null;
        }
        // 35 is the character code of '#'. Only the first '#' is replaced, by the decimal text of
        // i: fillPlaceholder("a#b#", 12) gives "a12b#". A string without '#' is returned as is.
        int indexOf = str.indexOf(35);
        if (indexOf >= 0) {
            StringBuffer stringBuffer = new StringBuffer(str);
            stringBuffer.deleteCharAt(indexOf);
            stringBuffer.insert(indexOf, i);
            String stringBuffer2 = stringBuffer.toString();
            AppMethodBeat.o(138275);
            return stringBuffer2;
        }
        AppMethodBeat.o(138275);
        return str;
    }

    public static final String formatKey(String str, byte b) {
        AppMethodBeat.i(138276);
        String appendTypeSuffix = SkinResourcePaths.appendTypeSuffix(str, b);
        AppMethodBeat.o(138276);
        return appendTypeSuffix;
    }

    public static final String getSymbolLabel(byte b) {
        AppMethodBeat.i(138285);
        // Joins infos[b] and waitingLabel with a full-width comma, so "X" and "Y" give "X，Y". This
        // needs init with z true, and a null waitingLabel prints as null.
        String str = infos[b] + "，" + waitingLabel;
        AppMethodBeat.o(138285);
        return str;
    }

    public static final String formatFlag(String str, boolean z) {
        AppMethodBeat.i(138288);
        String appendRootDirectory = SkinResourcePaths.appendRootDirectory(str, z);
        AppMethodBeat.o(138288);
        return appendRootDirectory;
    }

    public static final void reload(Context context) {
        AppMethodBeat.i(138294);
        // Each of these four arrays is refreshed only if it was loaded before, so arrays never
        // loaded stay null.
        if (AppInitializer.extraParts != null) {
            AppInitializer.extraParts = ImeGlobal.getApplication().getResources().getStringArray(com.baidu.input.api.R.array.ap);
        }
        if (DeviceLevel.sKeyLabels != null) {
            DeviceLevel.sKeyLabels = ImeGlobal.getApplication().getResources().getStringArray(R.array.fkey);
        }
        if (hardSymbols != null) {
            hardSymbols = FileUtils4.readLocalizedStringArray(context, "hardsym");
        }
        if (ImeGlobal.hints != null) {
            ImeGlobal.hints = ImeGlobal.getApplication().getResources().getStringArray(R.array.hints);
        }
        ChoiceDialog.resetCandidateState();
        // These caches are cleared so that init reloads them. simpleKeymapNames, logoConfig and
        // hardSymbols are not cleared here, and the first two keep their old values through init.
        iptFiles = null;
        sysFiles = null;
        uris = null;
        infos = null;
        defaultLabel = null;
        waitingLabel = null;
        keymapNames = null;
        symList = null;
        init(context, true);
        AppMethodBeat.o(138294);
    }

    public static boolean isDefaultName(String str) {
        AppMethodBeat.i(138295);
        // Matches the same word in simplified and traditional characters; null gives false.
        boolean z = "默认".equals(str) || "默認".equals(str);
        AppMethodBeat.o(138295);
        return z;
    }

    public static String getIptFile(int i) {
        AppMethodBeat.i(138296);
        String[] coreIptFiles = getCoreIptFiles();
        // A negative or out-of-range index, or a null core array, gives null rather than an
        // exception: with three files, getIptFile(3) returns null.
        if (coreIptFiles != null && i >= 0 && i < coreIptFiles.length) {
            String str = coreIptFiles[i];
            AppMethodBeat.o(138296);
            return str;
        }
        AppMethodBeat.o(138296);
        return null;
    }

    public static boolean isCssChanged() {
        AppMethodBeat.i(138298);
        CssStyleLoader cssStyleLoader = SettingsManager2.getCssStyleLoader();
        boolean z = false;
        // Changed means the freshly resolved default path differs from the loader's stored one. A
        // missing loader counts as unchanged, and an exception during the comparison is logged and
        // reported as unchanged.
        if (cssStyleLoader != null) {
            try {
                z = !CssStyleLoader.resolveDefaultPath().equals(cssStyleLoader.getDefaultPath());
            } catch (Exception e) {
                Logger11.logException(e);
                AppMethodBeat.o(138298);
                return false;
            }
        }
        // Logging makes its own lookups, and any failure there is only logged and does not change
        // the result.
        try {
            Logger5.log("StrGroup", "cssChanged -> isChanged:" + z + ", srcPath:" + CssStyleLoader.resolveDefaultPath() + ", CssPath:" + SettingsManager2.getCssConfig().getCssPath());
        } catch (Exception e2) {
            Logger11.logException(e2);
        }
        AppMethodBeat.o(138298);
        return z;
    }
}
