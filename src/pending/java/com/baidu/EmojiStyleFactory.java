/*
 * Creates an IEmojiStyle for a resource id by passing it to the router obtained from
 * CoreKeyboard.instance() and returning the result unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.inputview.convenient.emoji.style.IEmojiStyle;

public class EmojiStyleFactory {
    public static IEmojiStyle createEmojiStyle2(int resId) {
        AppMethodBeat.i(10984);
        IEmojiStyle createEmojiStyle = CoreKeyboard.instance().getRouter().createEmojiStyle(resId);
        AppMethodBeat.o(10984);
        return createEmojiStyle;
    }
}
