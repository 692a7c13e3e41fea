/*
 * Maps a code to a replacement through a symbol table that is loaded once from the zh/hardsym
 * asset and kept in a static array. loadHardSymbols can fill the array early, and
 * resolveHardSymbol loads it on demand if it is still empty.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HardSymbols {
    public static String[] hardSymbols;

    /**
     * Returns the first entry that starts with code, minus its first two characters; for example,
     * code "ab" and entry "abXY" give "XY". With no table or no match, code comes back unchanged,
     * and a failed load is tried again on the next call.
     */
    public static String resolveHardSymbol(String code) {
        AppMethodBeat.i(74120);
        if (hardSymbols == null) {
            hardSymbols = readSymbolTable(KeyboardContext.getAppContext(), "hardsym");
            if (hardSymbols == null) {
                AppMethodBeat.o(74120);
                return code;
            }
        }
        int length = hardSymbols.length;
        for (int i = 0; i < length; i++) {
            if (hardSymbols[i].startsWith(code)) {
                String substring = hardSymbols[i].substring(2);
                AppMethodBeat.o(74120);
                return substring;
            }
        }
        AppMethodBeat.o(74120);
        return code;
    }

    public static void loadHardSymbols() {
        AppMethodBeat.i(74106);
        if (hardSymbols == null) {
            hardSymbols = readSymbolTable(KeyboardContext.getAppContext(), "hardsym");
        }
        AppMethodBeat.o(74106);
    }

    public static final String[] readSymbolTable(Context context, String path) {
        AppMethodBeat.i(74129);
        byte[] readAssetBytes = AssetUtils.readAssetBytes(context, "zh/" + path);
        if (readAssetBytes == null) {
            AppMethodBeat.o(74129);
            return null;
        }
        String[] parseStringTable = FileUtil.parseStringTable(readAssetBytes);
        AppMethodBeat.o(74129);
        return parseStringTable;
    }
}
