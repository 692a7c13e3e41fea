/*
 * Handles a JSON message by reading its "id" and opening the sticker detail screen through the
 * "/shop/main" route. It wraps the id in an Intent for StickerDetailActivity and passes that
 * Intent as the redirect extra, with the emotion_shop tab chosen. stickerId is overwritten by
 * every message. The callback gets null once per call, whether navigation worked or not.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;

import org.json.JSONObject;

public class StickerDetailOpener implements JsMessageHandler {
    public Context mContext;
    public String stickerId;

    public StickerDetailOpener(Context context) {
        this.mContext = context;
    }

    @Override // com.baidu.JsMessageHandler
    public void onMessage(String str, ResultCallback4 callback) {
        Context context;
        AppMethodBeat.i(141769);
        try {
            parseStickerId(new JSONObject(str));
            // optString yields an empty string for a missing id, and this check rejects it. The
            // exception is caught just below, so it only ends the attempt.
            if (TextUtils.isEmpty(this.stickerId)) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("id can not be empty");
                AppMethodBeat.o(141769);
                throw illegalArgumentException;
            }
            Context context2 = this.mContext;
            if (context2 != null) {
                context = context2;
            } else {
                context = AppConfig3.getContext();
            }
            Intent intent = new Intent(context, StickerDetailActivity.class);
            intent.putExtra(StickerKeys.INSTANCE.getStickerIdKey().getKey(), this.stickerId);
            Router.getInstance().build("/shop/main").withString(IntentExtraKeys.INSTANCE.getTabKey().getKey(), "emotion_shop").withFlags(268435456).withParcelable(IntentExtraKeys.INSTANCE.getRedirectIntentKey().getKey(), intent).navigation(context);
        } catch (Exception e) {
            // Failures are dropped; the callback is still notified below
        } catch (Throwable th) {
            // Only Errors reach here, since Exceptions are caught above; the callback is still
            // told before the rethrow.
            if (callback != null) {
                callback.onResult(null);
            }
            AppMethodBeat.o(141769);
            throw th;
        }
        if (callback != null) {
            callback.onResult(null);
        }
        AppMethodBeat.o(141769);
    }

    public final void parseStickerId(JSONObject jSONObject) {
        AppMethodBeat.i(141770);
        this.stickerId = jSONObject.optString("id");
        AppMethodBeat.o(141770);
    }
}
