package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.font.IFontManager;
import com.baidu.input.api.font.model.ShopFontLocalInfo;

import java.util.List;

import kotlin.NotImplementedError;

/**
 * IFontManager with no font storage behind it. Queries return empty or fixed values, deletion
 * always reports success, and install and run calls throw NotImplementedError after their
 * arguments are checked.
 */
public final class MockFontManager implements IFontManager {

    @Override
    public void installFont(ShopFontLocalInfo fontInfo, u6c<? super ShopFontLocalInfo, a4c> success, z6c<? super InstallFontError, ? super Integer, ? super String, a4c> error) {
        AppMethodBeat.i(100730);
        q7c.c(fontInfo, "fontInfo");
        q7c.c(success, "success");
        q7c.c(error, "error");
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100730);
        throw notImplementedError;
    }

    @Override
    public void jumpSystemFontThemeStore(Context context) {
        AppMethodBeat.i(100737);
        q7c.c(context, "context");
        AppMethodBeat.o(100737);
    }

    @Override
    public void launchFontTry(Context context, String fontToken) {
        AppMethodBeat.i(100735);
        q7c.c(context, "context");
        AppMethodBeat.o(100735);
    }

    @Override
    public void deleteFonts(String[] fontToken, y6c<? super Boolean, ? super Exception, a4c> callback) {
        AppMethodBeat.i(100717);
        q7c.c(fontToken, "fontToken");
        q7c.c(callback, "callback");
        // Reports success for any tokens, an empty array included, without deleting anything.
        callback.c(true, null);
        AppMethodBeat.o(100717);
    }

    @Override
    public boolean isSystemFontToken(String fontToken) {
        // No token is ever treated as a system font here.
        return false;
    }

    @Override
    public void runDefaultFont(j6c<a4c> success, z6c<? super InstallFontError, ? super Integer, ? super String, a4c> error) {
        AppMethodBeat.i(100739);
        q7c.c(success, "success");
        q7c.c(error, "error");
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100739);
        throw notImplementedError;
    }

    @Override
    public void runFont(ShopFontLocalInfo fontInfo, j6c<a4c> success, z6c<? super InstallFontError, ? super Integer, ? super String, a4c> error) {
        AppMethodBeat.i(100742);
        q7c.c(fontInfo, "fontInfo");
        q7c.c(success, "success");
        q7c.c(error, "error");
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100742);
        throw notImplementedError;
    }

    @Override
    public boolean isDeletableFontToken(String fontToken) {
        AppMethodBeat.i(100743);
        // Uses the interface's default rule rather than a fixed answer.
        boolean deletableFontToken = IFontManager.DefaultImpls.isDeletableFontToken(this, fontToken);
        AppMethodBeat.o(100743);
        return deletableFontToken;
    }

    /**
     * Returns null at once as the result, so the continuation is never resumed later.
     */
    @Override
    public Object getCurrentFont(i5c<? super ShopFontLocalInfo> continuation) {
        return null;
    }

    @Override
    public String getCurrentFontToken() {
        // Fixed token, independent of any font state.
        return "test mock";
    }

    @Override
    public Object getFontByToken(String fontToken, i5c<? super ShopFontLocalInfo> continuation) {
        return null;
    }

    /**
     * Returns its list directly, without suspending.
     */
    @Override
    public Object fetchFontInfoList(i5c<? super List<? extends ShopFontLocalInfo>> continuation) {
        AppMethodBeat.i(100722);
        List list = l4c.a();
        AppMethodBeat.o(100722);
        return list;
    }
}
