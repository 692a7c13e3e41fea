/*
 * Implements IFontManager with fixed answers and no real font handling. The queries return an
 * empty list, a null font or a fixed token, and deleteFonts answers through its callback at once.
 * The jump and try methods only check their arguments. installFont, runFont and runDefaultFont
 * check their arguments and then throw NotImplementedError.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.IFontManager;
import com.baidu.input.api.font.model.ShopFontLocalInfo;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MockFontManager implements IFontManager {

    @Override
    public void installFont(ShopFontLocalInfo fontInfo, Function1<? super ShopFontLocalInfo, Unit> success, kotlin.jvm.functions.Function3<? super InstallFontError, ? super Integer, ? super String, Unit> error) {
        AppMethodBeat.i(100730);
        // The null checks come first, so a null argument fails there and NotImplementedError is
        // never reached.
        Intrinsics.checkNotNullParameter(fontInfo, "fontInfo");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Neither success nor error is ever invoked; callers get the thrown error instead.
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100730);
        throw notImplementedError;
    }

    @Override
    public void jumpSystemFontThemeStore(Context context) {
        AppMethodBeat.i(100737);
        // Only the argument is checked; no store is opened.
        Intrinsics.checkNotNullParameter(context, "context");
        AppMethodBeat.o(100737);
    }

    @Override
    public void launchFontTry(Context context, String fontToken) {
        AppMethodBeat.i(100735);
        // Only context is checked; fontToken is not looked at and no trial starts.
        Intrinsics.checkNotNullParameter(context, "context");
        AppMethodBeat.o(100735);
    }

    @Override
    public void deleteFonts(String[] fontToken, Function2<? super Boolean, ? super Exception, Unit> callback) {
        AppMethodBeat.i(100717);
        Intrinsics.checkNotNullParameter(fontToken, "fontToken");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Calls callback.c with true and a null exception without removing any font; an empty
        // token array gets the same answer.
        callback.c(true, null);
        AppMethodBeat.o(100717);
    }

    @Override
    public boolean isSystemFontToken(String fontToken) {
        // Returns false for every token, including null.
        return false;
    }

    @Override
    public void runDefaultFont(Function0<Unit> success, kotlin.jvm.functions.Function3<? super InstallFontError, ? super Integer, ? super String, Unit> error) {
        AppMethodBeat.i(100739);
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100739);
        throw notImplementedError;
    }

    @Override
    public void runFont(ShopFontLocalInfo fontInfo, Function0<Unit> success, kotlin.jvm.functions.Function3<? super InstallFontError, ? super Integer, ? super String, Unit> error) {
        AppMethodBeat.i(100742);
        Intrinsics.checkNotNullParameter(fontInfo, "fontInfo");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100742);
        throw notImplementedError;
    }

    @Override
    public boolean isDeletableFontToken(String fontToken) {
        AppMethodBeat.i(100743);
        // Defers to the interface's DefaultImpls rather than fixing an answer here.
        boolean deletableFontToken = IFontManager.DefaultImpls.isDeletableFontToken(this, fontToken);
        AppMethodBeat.o(100743);
        return deletableFontToken;
    }

    @Override
    public Object getCurrentFont(kotlin.coroutines.Continuation<? super ShopFontLocalInfo> continuation) {
        // Returns null directly instead of suspending, so a Kotlin caller resumes at once with no
        // current font.
        return null;
    }

    @Override
    public String getCurrentFontToken() {
        // Fixed token not tied to any installed font.
        return "test mock";
    }

    @Override
    public Object getFontByToken(String fontToken, kotlin.coroutines.Continuation<? super ShopFontLocalInfo> continuation) {
        return null;
    }

    @Override
    public Object fetchFontInfoList(kotlin.coroutines.Continuation<? super List<? extends ShopFontLocalInfo>> continuation) {
        AppMethodBeat.i(100722);
        // Completes immediately with an empty list; the continuation is never used.
        List list = CollectionsKt.emptyList();
        AppMethodBeat.o(100722);
        return list;
    }
}
