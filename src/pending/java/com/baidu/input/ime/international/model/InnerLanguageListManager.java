package com.baidu.input.ime.international.model;

import android.content.Context;

import com.baidu.AppContext;
import com.baidu.LanguageListStore;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InnerLanguageListManager {

	/**
	 * The passed context is not used; the store is initialised with AppContext.context.
	 */
	public InnerLanguageListManager(Context context) {
		AppMethodBeat.i(131086);
		LanguageListStore.getInstance().init(AppContext.context);
		AppMethodBeat.o(131086);
	}

}
