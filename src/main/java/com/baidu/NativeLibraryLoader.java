/*
 * Supplies ReLinker with its loading steps: loading by bare name through System.loadLibrary,
 * loading by full path through System.load, converting between bare and file names, and reporting
 * the device's ABIs.
 */
package com.baidu;

import android.os.Build;

import com.getkeepsafe.relinker.ReLinker;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 自定义 so 库加载器
 */
public final class NativeLibraryLoader implements ReLinker.LibraryLoader {

	@Override
	public void loadLibrary(String libName) {
		AppMethodBeat.i(67166);
		System.loadLibrary(libName);
		AppMethodBeat.o(67166);
	}

	@Override
	public void loadPath(String path) {
		AppMethodBeat.i(67170);
		System.load(path);
		AppMethodBeat.o(67170);
	}
	
	/**
	 * A name already in "lib…so" form passes through unchanged; otherwise "foo" becomes
	 * System.mapLibraryName's file name, "libfoo.so" on Android.
	 */
	@Override
	public String mapLibraryName(String libName) {
		AppMethodBeat.i(67179);
		if (libName.startsWith("lib") && libName.endsWith(".so")) {
			AppMethodBeat.o(67179);
			return libName;
		}
		String mapped = System.mapLibraryName(libName);
		AppMethodBeat.o(67179);
		return mapped;
	}

	@Override
	public String unmapLibraryName(String libName) {
		AppMethodBeat.i(67185);
		// Cuts three characters off each end, so "libfoo.so" gives "foo". The name must have at
		// least six characters, or substring throws.
		String name = libName.substring(3, libName.length() - 3);
		AppMethodBeat.o(67185);
		return name;
	}

	@Override
	public String[] supportedAbis() {
		AppMethodBeat.i(67195);
		// API 21 and later use the SUPPORTED_ABIS list. Older devices, or an empty list, fall back
		// to CPU_ABI, followed by CPU_ABI2 when that one is set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
			AppMethodBeat.o(67195);
			return Build.SUPPORTED_ABIS;
		} else {
			if (!CharSequenceUtils2.isEmpty(Build.CPU_ABI2)) {
				AppMethodBeat.o(67195);
				return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
			} else {
				AppMethodBeat.o(67195);
				return new String[]{Build.CPU_ABI};
			}
		}
	}
}
