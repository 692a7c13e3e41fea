package com.baidu.input.noti.generated.registers;

import com.baidu.ActivityAdvertisementHandler;
import com.baidu.AdsHandler;
import com.baidu.AirstraVersionCodeHandler;
import com.baidu.AirwlVersionCodeHandler;
import com.baidu.AremojiSoHandler;
import com.baidu.BlacklistIntGuidanceHandler;
import com.baidu.CcHandler;
import com.baidu.CellLocHandler;
import com.baidu.SkinDynamicTouchTask;
import com.baidu.CorefileDownHandler;
import com.baidu.DownloadManager2;
import com.baidu.Cz3WordslibHandler;
import com.baidu.Cz5downBinHandler;
import com.baidu.DoutuTabsHandler;
import com.baidu.EmojiInvertHandler;
import com.baidu.EmojiResourcePackageHandler;
import com.baidu.EmojisHandler;
import com.baidu.EmoticonsHandler;
import com.baidu.GameKeyboardWordsHandler;
import com.baidu.HotspotsSwitchHandler;
import com.baidu.KernelBlacklistHandler;
import com.baidu.LastUpdateActivityTimeHandler;
import com.baidu.LazyCorpusProcessor;
import com.baidu.NewPpDictHandler;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.NotiCenterRegister;
import com.baidu.NotiSwitchHandler;
import com.baidu.NotiSwitchNewHandler;
import com.baidu.PanelWhiteDataHandler;
import com.baidu.PerformanceVersionHandler;
import com.baidu.PositionHandler;
import com.baidu.PpiHandler;
import com.baidu.PushwordHandler;
import com.baidu.SceneSpaceVoiceHandler;
import com.baidu.ScreenEggsRelationshipHandler;
import com.baidu.ScreenEggsStrategyHandler;
import com.baidu.SearchTplVersionHandler;
import com.baidu.ServerlogHandler;
import com.baidu.SlideHandler;
import com.baidu.SoftHandler;
import com.baidu.StringSaftyReplaceHandler;
import com.baidu.SugIconListVersionHandler;
import com.baidu.SugVersionHandler;
import com.baidu.TabOemHandler;
import com.baidu.TipsIconVersionHandler;
import com.baidu.VivoStuckConfHandler;
import com.baidu.WordLibSyncTask2;
import com.baidu.WordlibTask;
import com.baidu.WordLibSyncTask3;
import com.baidu.WordslibsConfigureHandler;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NotiCenterRegisterImpl_b414dba88471c7916fb5ec3fdfba1ec4 implements NotiCenterRegister {
    @Override
    public void register() {
        AppMethodBeat.i(99647);
        // Handlers are looked up by these exact key strings; a key is kept as it stands, and
        // renaming it here without changing unRegister leaves the old handler registered.
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("corefile_down", new CorefileDownHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("doutu_tabs", new DoutuTabsHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("sug_version", new SugVersionHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("performance_version", new PerformanceVersionHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("sug_icon_list_version", new SugIconListVersionHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("tab_oem", new TabOemHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("wordlib_sys_words", new WordLibSyncTask3());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("cz3_wordslib", new Cz3WordslibHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("vivo_stuck_conf", new VivoStuckConfHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("emoji_invert", new EmojiInvertHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("pushword", new PushwordHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("new_pp_dict", new NewPpDictHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("serverlog", new ServerlogHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("blacklist_int_guidance", new BlacklistIntGuidanceHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("lazy_corpora_noti", new LazyCorpusProcessor());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("game_keyboard_words", new GameKeyboardWordsHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("soft", new SoftHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("cc", new CcHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("emojis", new EmojisHandler());
        // noti_switch_new and noti_switch further down are separate keys with separate handlers.
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("noti_switch_new", new NotiSwitchNewHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("string_safty_replace", new StringSaftyReplaceHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("wordslibs_configure", new WordslibsConfigureHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("wordlib_hotwords", new WordlibTask());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("airwl_version_code", new AirwlVersionCodeHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("tips_icon_version", new TipsIconVersionHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("screen_eggs_strategy", new ScreenEggsStrategyHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("ppi", new PpiHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("search_tpl_version", new SearchTplVersionHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("screen_eggs_relationship", new ScreenEggsRelationshipHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("cell_loc", new CellLocHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("emoticons", new EmoticonsHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("scene_space_voice", new SceneSpaceVoiceHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("ads", new AdsHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("airstra_version_code", new AirstraVersionCodeHandler());
        // slide and slide_model are separate keys; one does not cover the other.
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("slide", new SlideHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("click_optimize_for_skin", new SkinDynamicTouchTask());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("wordlib_ad_cell", new WordLibSyncTask2());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("activity_advertisement", new ActivityAdvertisementHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("cz5down_bin", new Cz5downBinHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("aremoji_so", new AremojiSoHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("hotspots_switch", new HotspotsSwitchHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("position", new PositionHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("kernel_blacklist", new KernelBlacklistHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("emoji_resource_package", new EmojiResourcePackageHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("noti_switch", new NotiSwitchHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("last_update_activity_time", new LastUpdateActivityTimeHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("slide_model", new DownloadManager2());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("panel_white_data", new PanelWhiteDataHandler());
        AppMethodBeat.o(99647);
    }

    public void unRegister() {
        // Must stay in step with register: 48 keys in both methods, listed in the same order, so a
        // missing or extra line shows up when the two are compared.
        AppMethodBeat.i(99648);
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("corefile_down");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("doutu_tabs");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("sug_version");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("performance_version");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("sug_icon_list_version");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("tab_oem");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("wordlib_sys_words");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("cz3_wordslib");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("vivo_stuck_conf");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("emoji_invert");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("pushword");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("new_pp_dict");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("serverlog");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("blacklist_int_guidance");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("lazy_corpora_noti");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("game_keyboard_words");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("soft");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("cc");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("emojis");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("noti_switch_new");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("string_safty_replace");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("wordslibs_configure");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("wordlib_hotwords");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("airwl_version_code");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("tips_icon_version");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("screen_eggs_strategy");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("ppi");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("search_tpl_version");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("screen_eggs_relationship");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("cell_loc");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("emoticons");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("scene_space_voice");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("ads");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("airstra_version_code");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("slide");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("click_optimize_for_skin");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("wordlib_ad_cell");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("activity_advertisement");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("cz5down_bin");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("aremoji_so");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("hotspots_switch");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("position");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("kernel_blacklist");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("emoji_resource_package");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("noti_switch");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("last_update_activity_time");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("slide_model");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("panel_white_data");
        AppMethodBeat.o(99648);
    }
}
