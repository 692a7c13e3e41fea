/*
 * Recognizes strings that begin with the openpasteTextAndReturn token and, for such a string,
 * reads its text query parameter and hands that text to WordPaste.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.text.StringsKt;

/**
 * 文本粘贴动作
 */
public final class PasteTextAction implements StorageAccess {
    /**
     * 动作名称
     */
    public static final String TOKEN = "openpasteTextAndReturn";

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public boolean containsKey(String str) {
        AppMethodBeat.i(68906);
        boolean isMatch = false;
        if (str == null) {
            AppMethodBeat.o(68906);
            return false;
        }
        // Case is ignored, so e.g. OpenPasteTextAndReturn?text=hi matches; a null string returns
        // false above.
        if (StringsKt.startsWith(str, PasteTextAction.TOKEN, true)) {
            isMatch = true;
        }
        AppMethodBeat.o(68906);
        return isMatch;
    }

    @Override
    public void remove(String str) {
        AppMethodBeat.i(68902);
        //获取需要粘贴的文本
        String text = UriHelper.instance.getQueryParam(Uri.parse(str), "text");
        //粘贴文本
        new WordPaste(text, false, true).isOpen();
        AppMethodBeat.o(68902);
    }
}
