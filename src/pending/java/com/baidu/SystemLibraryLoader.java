/*
 * Implements the native library loader on top of System: names load through System.loadLibrary,
 * full paths through System.load, and file names convert to and from the lib<name>.so form.
 * supportedAbis reports the device ABIs, falling back to the older CPU_ABI fields below API 21.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SystemLibraryLoader implements NativeLibraryLinker.NativeLibraryLoader {

    @Override
    public void loadLibrary(String libraryName) {
        AppMethodBeat.i(58362);
        System.loadLibrary(libraryName);
        AppMethodBeat.o(58362);
    }

    @Override
    public void loadPath(String fullPath) {
        AppMethodBeat.i(58365);
        System.load(fullPath);
        AppMethodBeat.o(58365);
    }

    @Override
    public String mapLibraryName(String libraryName) {
        AppMethodBeat.i(58368);
        // Names already in lib*.so form pass through; otherwise foo becomes libfoo.so via
        // System.mapLibraryName.
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
            AppMethodBeat.o(58368);
            return libraryName;
        }
        String actualLibraryName = System.mapLibraryName(libraryName);
        AppMethodBeat.o(58368);
        return actualLibraryName;
    }

    @Override
    public String unmapLibraryName(String file) {
        AppMethodBeat.i(58373);
        // Strips three characters from each end, so libfoo.so gives foo; a name shorter than six
        // characters throws StringIndexOutOfBoundsException.
        String substring = file.substring(3, file.length() - 3);
        AppMethodBeat.o(58373);
        return substring;
    }

    @Override
    public String[] supportedAbis() {
        AppMethodBeat.i(58381);
        // Below API 21, or with an empty list, the older CPU_ABI and, when set, CPU_ABI2 fields
        // are returned instead.
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.length > 0) {
            String[] strArr = Build.SUPPORTED_ABIS;
            AppMethodBeat.o(58381);
            return strArr;
        } else if (!CharSequenceUtils.isNullOrEmpty(Build.CPU_ABI2)) {
            String[] strArr2 = {Build.CPU_ABI, Build.CPU_ABI2};
            AppMethodBeat.o(58381);
            return strArr2;
        } else {
            String[] strArr3 = {Build.CPU_ABI};
            AppMethodBeat.o(58381);
            return strArr3;
        }
    }
}
