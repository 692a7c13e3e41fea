/*
 * Implements LanguageListView by delegating each call to a LanguageChangedView that createView
 * builds. Until createView runs, init, setOnItemClick and smoothScrollToPosition do nothing
 * because the field is null. Each createView call replaces the held view, so later calls reach
 * only the newest one.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.customize.LanguageChangedView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceModeView implements LanguageListView {
    public LanguageChangedView languageChangedView;

    @Override // com.baidu.LanguageListView
    public View createView(Context context) {
        AppMethodBeat.i(5223);
        Intrinsics.checkNotNullParameter(context, "context");
        // The field has just been given a new object, so the null branch below is never taken and
        // the built view is returned.
        this.languageChangedView = new LanguageChangedView(context);
        LanguageChangedView languageChangedView = this.languageChangedView;
        View createView = languageChangedView != null ? languageChangedView.createView(context) : null;
        AppMethodBeat.o(5223);
        return createView;
    }

    @Override // com.baidu.LanguageListView
    public void init(boolean fromKeyboardMic, int type, String currentFullName, ArrayList<NamedSwitch> voiceModeList) {
        AppMethodBeat.i(5218);
        Intrinsics.checkNotNullParameter(currentFullName, "currentFullName");
        Intrinsics.checkNotNullParameter(voiceModeList, "voiceModeList");
        // Copying the field into a local lets the null check and the call see the same object.
        LanguageChangedView languageChangedView = this.languageChangedView;
        if (languageChangedView != null) {
            languageChangedView.init(fromKeyboardMic, type, currentFullName, voiceModeList);
        }
        AppMethodBeat.o(5218);
    }

    @Override // com.baidu.LanguageListView
    public void setOnItemClick(LanguageListView.ItemClickCallback click) {
        AppMethodBeat.i(5229);
        Intrinsics.checkNotNullParameter(click, "click");
        LanguageChangedView languageChangedView = this.languageChangedView;
        if (languageChangedView != null) {
            languageChangedView.setOnItemClick(click);
        }
        AppMethodBeat.o(5229);
    }

    /**
     * The position is passed on unchecked, so range handling is left to LanguageChangedView.
     */
    @Override // com.baidu.LanguageListView
    public void smoothScrollToPosition(int i) {
        AppMethodBeat.i(5234);
        LanguageChangedView languageChangedView = this.languageChangedView;
        if (languageChangedView != null) {
            languageChangedView.smoothScrollToPosition(i);
        }
        AppMethodBeat.o(5234);
    }
}
