/*
 * Converts card and emoji beans into the voice module's types and tests which voice keymap a
 * ByteUtil holds. The list converters return a new ArrayList and treat a null input list as empty.
 * The keymap tests are plain instanceof checks that answer false for a null ByteUtil or keymap.
 */
package com.baidu.util;

import com.baidu.AbsKeymapVoice;
import com.baidu.ByteUtil;
import com.baidu.EmojiBean;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.KeymapFloatTinyVoice;
import com.baidu.KeymapTinyVoice;
import com.baidu.KeymapVoice;
import com.baidu.VoiceCardBean;
import com.baidu.VoiceEmoji;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

public final class VoiceTemporaryUtils {
    /**
     * Each VoiceEmoji is an anonymous adapter holding the source EmojiBean; its getters read the
     * bean's fields on every call, so later changes to a bean show through.
     */
    public static final List<VoiceEmoji> arEmojiToVoiceEmoji(List<EmojiBean> emojis) {
        AppMethodBeat.i(98043);
        List<VoiceEmoji> voiceEmojis = new ArrayList<>();
        if(emojis != null) {
            for(EmojiBean emoji : emojis) {
                voiceEmojis.add(new VoiceEmoji() {
                    @Override
                    public int getHeight() {
                        return emoji.height;
                    }

                    @Override
                    public String getKey() {
                        return emoji.key;
                    }

                    public String getName() {
                        return emoji.name;
                    }

                    @Override
                    public String getUrl() {
                        return emoji.url;
                    }

                    @Override
                    public int getWidth() {
                        return emoji.width;
                    }

                    @Override
                    public boolean isLocal() {
                        return emoji.local;
                    }
                });
            }
        }

        AppMethodBeat.o(98043);
        return voiceEmojis;
    }

    public static final List<VoiceCardBean> cardBean2VoiceCardBean(List<CardBean> beans) {
        AppMethodBeat.i(98041);
        List<VoiceCardBean> voiceCardBeans = new ArrayList<>();
        if(beans != null) {
            // Input order is kept; template id, local flag and JSON object go straight to the
            // VoiceCardBean constructor.
            for(CardBean bean : beans) {
                voiceCardBeans.add(new VoiceCardBean(bean.getTemplateId(), bean.isLocal(), bean.getJsonObject()));
            }
        }

        AppMethodBeat.o(98041);
        return voiceCardBeans;
    }

    public static final boolean isAbsKeyMapVoice(ByteUtil byteUtil) {
        AppMethodBeat.i(98037);
        // A null byteUtil makes the left side null, and instanceof on null is false, so no
        // exception is thrown; instanceof also accepts subclasses.
        boolean result = (byteUtil == null ? null : byteUtil.getKeymap()) instanceof AbsKeymapVoice;
        AppMethodBeat.o(98037);
        return result;
    }

    public static final boolean isKeymapFloatTinyVoice(ByteUtil byteUtil) {
        AppMethodBeat.i(98040);
        boolean result = (byteUtil == null ? null : byteUtil.getKeymap()) instanceof KeymapFloatTinyVoice;
        AppMethodBeat.o(98040);
        return result;
    }

    public static final boolean isKeymapTinyVoice(ByteUtil byteUtil) {
        AppMethodBeat.i(98039);
        boolean result = (byteUtil == null ? null : byteUtil.getKeymap()) instanceof KeymapTinyVoice;
        AppMethodBeat.o(98039);
        return result;
    }

    public static final boolean isKeymapVoice(ByteUtil byteUtil) {
        AppMethodBeat.i(98038);
        boolean result = (byteUtil == null ? null : byteUtil.getKeymap()) instanceof KeymapVoice;
        AppMethodBeat.o(98038);
        return result;
    }

    /**
     * Unlike the list overload, this throws on a null bean through the Kotlin null check.
     */
    public static final VoiceCardBean cardBean2VoiceCardBean(CardBean bean) {
        AppMethodBeat.i(98042);
        Intrinsics.checkNotNullParameter(bean, "bean");
        VoiceCardBean voiceCardBean = new VoiceCardBean(bean.getTemplateId(), bean.isLocal(), bean.getJsonObject());
        AppMethodBeat.o(98042);
        return voiceCardBean;
    }
}
