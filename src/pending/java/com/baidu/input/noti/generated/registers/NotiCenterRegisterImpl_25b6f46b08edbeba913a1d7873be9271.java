package com.baidu.input.noti.generated.registers;

import com.baidu.EventBus;
import com.baidu.NotiCenter;
import com.baidu.NotiCenterRegister;
import com.baidu.MinimalistVoiceCandHandler;
import com.baidu.OnlineVoiceLimitHandler;
import com.baidu.PunctuationBlacklistHandler;
import com.baidu.SceneAddressBookVoiceHandler;
import com.baidu.SceneMapSearchVoiceCandHandler;
import com.baidu.TurbonetHandler;
import com.baidu.VoiceDistinguishTranslateHandler;
import com.baidu.VoicePkgWhiteListHandler;
import com.baidu.VoiceTipsVerHandler;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NotiCenterRegisterImpl_25b6f46b08edbeba913a1d7873be9271 implements NotiCenterRegister {
    @Override
    public void register() {
        // The AppMethodBeat.i/o pair must use the same id, and every exit from the method must
        // reach the matching o call.
        AppMethodBeat.i(40255);
        // Each key registered here must also be removed in unRegister below, spelled exactly the
        // same, or its handler stays registered.
        EventBus.get(NotiCenter.class).register("minimalist_voice_cand", new MinimalistVoiceCandHandler());
        EventBus.get(NotiCenter.class).register("scene_map_search_voice_cand", new SceneMapSearchVoiceCandHandler());
        EventBus.get(NotiCenter.class).register("voice_pkg_white_list", new VoicePkgWhiteListHandler());
        EventBus.get(NotiCenter.class).register("voice_tips_ver", new VoiceTipsVerHandler());
        EventBus.get(NotiCenter.class).register("scene_address_book_voice", new SceneAddressBookVoiceHandler());
        EventBus.get(NotiCenter.class).register("voice_distinguish_translate", new VoiceDistinguishTranslateHandler());
        EventBus.get(NotiCenter.class).register("online_voice_limit", new OnlineVoiceLimitHandler());
        EventBus.get(NotiCenter.class).register("turbonet", new TurbonetHandler());
        EventBus.get(NotiCenter.class).register("punctuation_blacklist", new PunctuationBlacklistHandler());
        AppMethodBeat.o(40255);
    }

    public void unRegister() {
        // Removes every key that register adds, in the same order, so the two lists can be
        // compared line by line.
        AppMethodBeat.i(40271);
        EventBus.get(NotiCenter.class).unregister("minimalist_voice_cand");
        EventBus.get(NotiCenter.class).unregister("scene_map_search_voice_cand");
        EventBus.get(NotiCenter.class).unregister("voice_pkg_white_list");
        EventBus.get(NotiCenter.class).unregister("voice_tips_ver");
        EventBus.get(NotiCenter.class).unregister("scene_address_book_voice");
        EventBus.get(NotiCenter.class).unregister("voice_distinguish_translate");
        EventBus.get(NotiCenter.class).unregister("online_voice_limit");
        EventBus.get(NotiCenter.class).unregister("turbonet");
        EventBus.get(NotiCenter.class).unregister("punctuation_blacklist");
        AppMethodBeat.o(40271);
    }
}
