/*
 * Handles one JavaScript bridge call. parse URL-decodes a JSON payload, reads "action" and
 * "callback", and then either fills callbackParam from the UserIdentity provider ("userInfo",
 * "appInfo") or launches work with callbacks turned off ("makeEmoji" opens
 * ImeUserExperienceActivity, "share" starts ShareTask3). reset restores the default of expecting a
 * callback. cancel stops later launches and cancels a running share task.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.input.ImeUserExperienceActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeCommand implements CallbackParser {

    public interface Cancelable {
        void cancel();
    }

    /**
     * reset never clears this flag, so after cancel later parse calls still fill callback data but
     * no longer start the activity or the share.
     */
    public boolean cancelled;

    public Context context;

    public UserIdentity hostInfoProvider;

    public Cancelable cancelable;

    public String callbackName;

    public String callbackParam;

    /**
     * The constructor leaves this false, so needCallback stays false until reset has run.
     */
    public boolean callbackRequired;

    public JsBridgeCommand(UserIdentity provider) {
        hostInfoProvider = provider;
    }

    public final void startShare(JSONObject callbackParams) {
        if (!cancelled) {
            ShareTask3 shareTask = new ShareTask3(context, null, (byte) 1);
            cancelable = shareTask;
            shareTask.execute(callbackParams.toString(), null);
        }
    }

    public final void openExperienceActivity(JSONObject callbackParams) {
        if (!cancelled) {
            Intent intent = new Intent();
            intent.setClass(context, ImeUserExperienceActivity.class);
            intent.putExtra("key", 16);
            intent.putExtra("message", callbackParams.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (cancelable != null) {
            Cancelable temp = cancelable;
            // Cleared before calling cancel so that a nested cancel call finds nothing left to
            // cancel.
            cancelable = null;
            temp.cancel();
        }
    }

    @Override
    public String getCallbackName() {
        return callbackName;
    }

    @Override
    public String getCallbackParam() {
        return callbackParam;
    }

    @Override
    public boolean needCallback() {
        // True only for a non-empty name with the flag set: "cb" with the flag true gives true,
        // while "" gives false.
        return !(callbackName == null || callbackName.equals("")) && callbackRequired;
    }

    @Override
    public boolean parse(String params, Context c) {
        // Activity and share launches use the context from the most recent parse call.
        context = c;
        try {
            params = URLDecoder.decode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // parse returns true on every path, including a failed decode or malformed JSON.
            return true;
        }

        try {
            JSONObject json = new JSONObject(params);
            // optString returns "" for a missing key, so action is never null and an unknown
            // action leaves the callback fields unchanged.
            String action = json.optString("action");
            callbackName = json.optString("callback");
            if (action != null) {
                if (action.equals("userInfo")) {
                    if (hostInfoProvider != null) {
                        callbackParam = hostInfoProvider.getUserInfo();
                    }
                } else if (action.equals("appInfo")) {
                    if (hostInfoProvider != null) {
                        callbackParam = hostInfoProvider.getUid();
                    }
                } else if (action.equals("makeEmoji")) {
                    callbackRequired = false;
                    openExperienceActivity(json);
                } else if (action.equals("share")) {
                    callbackRequired = false;
                    startShare(json);
                }
            }
        } catch (JSONException e) {
        }
        return true;
    }

    @Override
    public void reset() {
        cancelable = null;
        callbackName = null;
        callbackParam = null;
        callbackRequired = true;
    }
}
