package com.baidu.input.ime.international.model;

import android.content.Context;

import com.baidu.LanguageManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InnerLanguageListManager {

	/**
	 * The passed context is not used; the language list is built again from the subtypes.
	 */
	public InnerLanguageListManager(Context context) {
		AppMethodBeat.i(131086);
		LanguageManager.getInstance().init();
		AppMethodBeat.o(131086);
	}

}
