/*
 * Contract for a startup step: dependencies lists the initializer classes it relies on, and create
 * builds its T from a Context.
 */
package com.baidu;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public abstract interface StartupInitializer2<T>
{
	public abstract List<Class<? extends StartupInitializer2<?>>> dependencies();

	public abstract T create(Context paramContext)
		throws IOException, XmlPullParserException;
}
