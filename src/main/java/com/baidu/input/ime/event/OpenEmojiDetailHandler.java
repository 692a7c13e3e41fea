/*
 * Opens one sticker's detail page, reached through the shop's main screen. parseParams reads "id",
 * and onMessage refuses an empty id. It then builds a detail intent and hands it to the
 * "/shop/main" route as a parcelable redirect on the emotion shop tab. All failures are swallowed,
 * and the callback always receives null.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;
import com.baidu.IntentExtraKeys;
import com.baidu.JsonCallback;
import com.baidu.StickerKeys;
import com.baidu.JsMessageHandler;
import com.baidu.AppContext;

import org.json.JSONObject;

/**
 * Open the page of emoji detail
 *
 */
public class OpenEmojiDetailHandler implements JsMessageHandler {
    public Context context;

    /**
     * Empty string when "id" is missing, which the emptiness check then rejects.
     */
    public String emojiId;

    public OpenEmojiDetailHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(131457);
        try {
            parseParams(new JSONObject(data));
            if (TextUtils.isEmpty(emojiId)) {
                AppMethodBeat.o(131457);
                throw new IllegalArgumentException("id can not be empty");
            }
            // Falls back to the application context when the handler was built with null.
            Context ctx = context != null ? context : AppContext.getAppContext();
            // This intent is never started directly; the shop screen receives it under the
            // redirect key and opens it.
            Intent intent = new Intent(ctx, StickerDetailActivity.class);
            intent.putExtra(StickerKeys.INSTANCE.getStickerIdKey().getKey(), emojiId);
            // NEW_TASK is set because the context may be the application context rather than an
            // activity.
            ARouter.getInstance().build("/shop/main")
                    .withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent)
                    .navigation(ctx);
        } catch (Exception e) {
            // failures are ignored; the callback is still notified
        } finally {
            if (resultCallback2 != null) {
                resultCallback2.onResult(null);
            }
            AppMethodBeat.o(131457);
        }
    }

    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(131458);
        emojiId = data.optString("id");
        AppMethodBeat.o(131458);
    }
}
