/*
 * Registers nine notification sub-handlers with the NotiCenterApi module, each under its own
 * string key, and unRegister removes the same nine keys. Every call fetches the module again
 * through ModuleManager2 rather than holding a reference, so both methods use whatever instance
 * the module manager currently returns. Each method body is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o calls that share one id per method.
 */
package com.baidu.input.noti.generated.registers;

import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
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
        AppMethodBeat.i(40255);
        // Each key here must match its entry in unRegister exactly; a key renamed in only one
        // method leaves that handler registered after unRegister runs.
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("minimalist_voice_cand", new MinimalistVoiceCandHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("scene_map_search_voice_cand", new SceneMapSearchVoiceCandHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("voice_pkg_white_list", new VoicePkgWhiteListHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("voice_tips_ver", new VoiceTipsVerHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("scene_address_book_voice", new SceneAddressBookVoiceHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("voice_distinguish_translate", new VoiceDistinguishTranslateHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("online_voice_limit", new OnlineVoiceLimitHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("turbonet", new TurbonetHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("punctuation_blacklist", new PunctuationBlacklistHandler());
        AppMethodBeat.o(40255);
    }

    public void unRegister() {
        AppMethodBeat.i(40271);
        // Removal goes by key alone, so the handler instances created in register are not needed
        // here; the order mirrors register but nothing shown depends on it.
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("minimalist_voice_cand");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("scene_map_search_voice_cand");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("voice_pkg_white_list");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("voice_tips_ver");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("scene_address_book_voice");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("voice_distinguish_translate");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("online_voice_limit");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("turbonet");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("punctuation_blacklist");
        AppMethodBeat.o(40271);
    }
}
