/*
 * Fetches the default PreferenceStore for the cache directory, and returns null if the lookup
 * throws anything, errors included.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class MmkvHolder
{
	public static final PreferenceStore getDefaultStore()
	{
		AppMethodBeat.i(55711);
		PreferenceStore pref;
		try {
			pref = AppState.provider.get(StoragePaths.cacheDir);
		} catch (Throwable th) {
			pref = null;
		}
		AppMethodBeat.o(55711);
		return pref;
	}
}
