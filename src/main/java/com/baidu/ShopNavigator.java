/*
 * Routes sticker-shop actions to screens through ActivityRouter2, picking each target by a fixed
 * byte code; the two generic action callbacks do nothing. The context differs by call: home uses
 * the global service, while default and my stickers use the inherited context. openUrl prefers the
 * global service whenever one exists. Opening my stickers first hands a bundle with the page path
 * to the account guard and navigates only from its callback.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ShopNavigator extends AppStateHolder implements StickerCollectService {
    @Override
    public void onAction(String str, String str2) {
    }

    @Override
    public void onExtraAction(String str, String str2) {
    }

    @Override
    public void openHome() {
        AppMethodBeat.i(98241);
        ActivityRouter2.navigate((Context) ImeGlobal.imeService, (byte) 59, (String) null);
        AppMethodBeat.o(98241);
    }

    @Override
    public void openDefault() {
        AppMethodBeat.i(98235);
        ActivityRouter2.navigate(this.context, (byte) 42, (String) null);
        AppMethodBeat.o(98235);
    }

    @Override
    public void openMyStickers() {
        AppMethodBeat.i(98264);
        Bundle bundle = new Bundle();
        bundle.putString("page_path", "/shop_sticker/sticker-mine");
        bundle.putInt("intent_flag", 268435456);
        // Navigation sits inside the callback, so it happens only when the guard runs it after
        // account binding.
        VivoAccountGuard.instance.runAfterAccountBinding(this.context, bundle, () -> {
            AppMethodBeat.i(98290);
            ActivityRouter2.navigate(this.context, (byte) 72, (String) null);
            AppMethodBeat.o(98290);
        });
        AppMethodBeat.o(98264);
    }

    @Override
    public void openUrl(String str) {
        AppMethodBeat.i(98285);
        ImeService imeService = ImeGlobal.imeService;
        Context context = this.context;
        // The inherited context is used only when no global service exists; when both are the same
        // object the choice makes no difference.
        if (context != imeService && imeService != null) {
            context = imeService;
        }
        ActivityRouter2.navigate(context, (byte) 75, str);
        AppMethodBeat.o(98285);
    }
}
