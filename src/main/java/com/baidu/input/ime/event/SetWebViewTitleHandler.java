/*
 * Replaces the title text of the hosting ImeSearchActivity with the "title" field of a web-page
 * message. It replies "200" when the title was set and "0" when the title is empty.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.JsMessageHandler;
import com.baidu.JsonCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSearchActivity;

import org.json.JSONObject;

/**
 * 动态修改h5页面标题
 *
 */
public class SetWebViewTitleHandler implements JsMessageHandler {

    public Context context;

    public SetWebViewTitleHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String content, JsonCallback resultCallback) {
        AppMethodBeat.i(117325);
        try {
            JSONObject paramsObject = new JSONObject(content);
            String title = paramsObject.optString("title");
            // The cast requires context to be an ImeSearchActivity. A ClassCastException, invalid
            // JSON or a null callback is swallowed by the catch, and then the page gets no reply.
            if (!TextUtils.isEmpty(title)) {
                ((ImeSearchActivity) context)
                        .getTitleTv().setText(title);
                resultCallback.onResult("200");
            } else {
                resultCallback.onResult("0");
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(117325);
    }
}
