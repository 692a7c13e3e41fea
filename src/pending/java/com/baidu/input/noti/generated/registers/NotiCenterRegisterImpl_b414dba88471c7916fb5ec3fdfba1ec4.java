package com.baidu.input.noti.generated.registers;

import com.baidu.ActivityAdvertisementHandler;
import com.baidu.AdsHandler;
import com.baidu.AirstraVersionCodeHandler;
import com.baidu.AirwlVersionCodeHandler;
import com.baidu.AremojiSoHandler;
import com.baidu.BlacklistIntGuidanceHandler;
import com.baidu.CcHandler;
import com.baidu.CellLocHandler;
import com.baidu.ClickOptimizeForSkinHandler;
import com.baidu.CorefileDownHandler;
import com.baidu.Cz3WordslibHandler;
import com.baidu.Cz5downBinHandler;
import com.baidu.DoutuTabsHandler;
import com.baidu.EmojiInvertHandler;
import com.baidu.EmojiResourcePackageHandler;
import com.baidu.EmojisHandler;
import com.baidu.EmoticonsHandler;
import com.baidu.EventBus;
import com.baidu.GameKeyboardWordsHandler;
import com.baidu.HotspotsSwitchHandler;
import com.baidu.KernelBlacklistHandler;
import com.baidu.LastUpdateActivityTimeHandler;
import com.baidu.LazyCorporaNotiHandler;
import com.baidu.NewPpDictHandler;
import com.baidu.NotiCenter;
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
import com.baidu.SlideModelHandler;
import com.baidu.SoftHandler;
import com.baidu.StringSaftyReplaceHandler;
import com.baidu.SugIconListVersionHandler;
import com.baidu.SugVersionHandler;
import com.baidu.TabOemHandler;
import com.baidu.TipsIconVersionHandler;
import com.baidu.VivoStuckConfHandler;
import com.baidu.WordlibAdCellHandler;
import com.baidu.WordlibHotwordsHandler;
import com.baidu.WordlibSysWordsHandler;
import com.baidu.WordslibsConfigureHandler;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NotiCenterRegisterImpl_b414dba88471c7916fb5ec3fdfba1ec4 implements NotiCenterRegister {
    @Override
    public void register() {
        AppMethodBeat.i(99647);
        // Handlers are looked up by these exact key strings; a key is kept as it stands, and
        // renaming it here without changing unRegister leaves the old handler registered.
        EventBus.get(NotiCenter.class).register("corefile_down", new CorefileDownHandler());
        EventBus.get(NotiCenter.class).register("doutu_tabs", new DoutuTabsHandler());
        EventBus.get(NotiCenter.class).register("sug_version", new SugVersionHandler());
        EventBus.get(NotiCenter.class).register("performance_version", new PerformanceVersionHandler());
        EventBus.get(NotiCenter.class).register("sug_icon_list_version", new SugIconListVersionHandler());
        EventBus.get(NotiCenter.class).register("tab_oem", new TabOemHandler());
        EventBus.get(NotiCenter.class).register("wordlib_sys_words", new WordlibSysWordsHandler());
        EventBus.get(NotiCenter.class).register("cz3_wordslib", new Cz3WordslibHandler());
        EventBus.get(NotiCenter.class).register("vivo_stuck_conf", new VivoStuckConfHandler());
        EventBus.get(NotiCenter.class).register("emoji_invert", new EmojiInvertHandler());
        EventBus.get(NotiCenter.class).register("pushword", new PushwordHandler());
        EventBus.get(NotiCenter.class).register("new_pp_dict", new NewPpDictHandler());
        EventBus.get(NotiCenter.class).register("serverlog", new ServerlogHandler());
        EventBus.get(NotiCenter.class).register("blacklist_int_guidance", new BlacklistIntGuidanceHandler());
        EventBus.get(NotiCenter.class).register("lazy_corpora_noti", new LazyCorporaNotiHandler());
        EventBus.get(NotiCenter.class).register("game_keyboard_words", new GameKeyboardWordsHandler());
        EventBus.get(NotiCenter.class).register("soft", new SoftHandler());
        EventBus.get(NotiCenter.class).register("cc", new CcHandler());
        EventBus.get(NotiCenter.class).register("emojis", new EmojisHandler());
        // noti_switch_new and noti_switch further down are separate keys with separate handlers.
        EventBus.get(NotiCenter.class).register("noti_switch_new", new NotiSwitchNewHandler());
        EventBus.get(NotiCenter.class).register("string_safty_replace", new StringSaftyReplaceHandler());
        EventBus.get(NotiCenter.class).register("wordslibs_configure", new WordslibsConfigureHandler());
        EventBus.get(NotiCenter.class).register("wordlib_hotwords", new WordlibHotwordsHandler());
        EventBus.get(NotiCenter.class).register("airwl_version_code", new AirwlVersionCodeHandler());
        EventBus.get(NotiCenter.class).register("tips_icon_version", new TipsIconVersionHandler());
        EventBus.get(NotiCenter.class).register("screen_eggs_strategy", new ScreenEggsStrategyHandler());
        EventBus.get(NotiCenter.class).register("ppi", new PpiHandler());
        EventBus.get(NotiCenter.class).register("search_tpl_version", new SearchTplVersionHandler());
        EventBus.get(NotiCenter.class).register("screen_eggs_relationship", new ScreenEggsRelationshipHandler());
        EventBus.get(NotiCenter.class).register("cell_loc", new CellLocHandler());
        EventBus.get(NotiCenter.class).register("emoticons", new EmoticonsHandler());
        EventBus.get(NotiCenter.class).register("scene_space_voice", new SceneSpaceVoiceHandler());
        EventBus.get(NotiCenter.class).register("ads", new AdsHandler());
        EventBus.get(NotiCenter.class).register("airstra_version_code", new AirstraVersionCodeHandler());
        // slide and slide_model are separate keys; one does not cover the other.
        EventBus.get(NotiCenter.class).register("slide", new SlideHandler());
        EventBus.get(NotiCenter.class).register("click_optimize_for_skin", new ClickOptimizeForSkinHandler());
        EventBus.get(NotiCenter.class).register("wordlib_ad_cell", new WordlibAdCellHandler());
        EventBus.get(NotiCenter.class).register("activity_advertisement", new ActivityAdvertisementHandler());
        EventBus.get(NotiCenter.class).register("cz5down_bin", new Cz5downBinHandler());
        EventBus.get(NotiCenter.class).register("aremoji_so", new AremojiSoHandler());
        EventBus.get(NotiCenter.class).register("hotspots_switch", new HotspotsSwitchHandler());
        EventBus.get(NotiCenter.class).register("position", new PositionHandler());
        EventBus.get(NotiCenter.class).register("kernel_blacklist", new KernelBlacklistHandler());
        EventBus.get(NotiCenter.class).register("emoji_resource_package", new EmojiResourcePackageHandler());
        EventBus.get(NotiCenter.class).register("noti_switch", new NotiSwitchHandler());
        EventBus.get(NotiCenter.class).register("last_update_activity_time", new LastUpdateActivityTimeHandler());
        EventBus.get(NotiCenter.class).register("slide_model", new SlideModelHandler());
        EventBus.get(NotiCenter.class).register("panel_white_data", new PanelWhiteDataHandler());
        AppMethodBeat.o(99647);
    }

    public void unRegister() {
        // Must stay in step with register: 48 keys in both methods, listed in the same order, so a
        // missing or extra line shows up when the two are compared.
        AppMethodBeat.i(99648);
        EventBus.get(NotiCenter.class).unregister("corefile_down");
        EventBus.get(NotiCenter.class).unregister("doutu_tabs");
        EventBus.get(NotiCenter.class).unregister("sug_version");
        EventBus.get(NotiCenter.class).unregister("performance_version");
        EventBus.get(NotiCenter.class).unregister("sug_icon_list_version");
        EventBus.get(NotiCenter.class).unregister("tab_oem");
        EventBus.get(NotiCenter.class).unregister("wordlib_sys_words");
        EventBus.get(NotiCenter.class).unregister("cz3_wordslib");
        EventBus.get(NotiCenter.class).unregister("vivo_stuck_conf");
        EventBus.get(NotiCenter.class).unregister("emoji_invert");
        EventBus.get(NotiCenter.class).unregister("pushword");
        EventBus.get(NotiCenter.class).unregister("new_pp_dict");
        EventBus.get(NotiCenter.class).unregister("serverlog");
        EventBus.get(NotiCenter.class).unregister("blacklist_int_guidance");
        EventBus.get(NotiCenter.class).unregister("lazy_corpora_noti");
        EventBus.get(NotiCenter.class).unregister("game_keyboard_words");
        EventBus.get(NotiCenter.class).unregister("soft");
        EventBus.get(NotiCenter.class).unregister("cc");
        EventBus.get(NotiCenter.class).unregister("emojis");
        EventBus.get(NotiCenter.class).unregister("noti_switch_new");
        EventBus.get(NotiCenter.class).unregister("string_safty_replace");
        EventBus.get(NotiCenter.class).unregister("wordslibs_configure");
        EventBus.get(NotiCenter.class).unregister("wordlib_hotwords");
        EventBus.get(NotiCenter.class).unregister("airwl_version_code");
        EventBus.get(NotiCenter.class).unregister("tips_icon_version");
        EventBus.get(NotiCenter.class).unregister("screen_eggs_strategy");
        EventBus.get(NotiCenter.class).unregister("ppi");
        EventBus.get(NotiCenter.class).unregister("search_tpl_version");
        EventBus.get(NotiCenter.class).unregister("screen_eggs_relationship");
        EventBus.get(NotiCenter.class).unregister("cell_loc");
        EventBus.get(NotiCenter.class).unregister("emoticons");
        EventBus.get(NotiCenter.class).unregister("scene_space_voice");
        EventBus.get(NotiCenter.class).unregister("ads");
        EventBus.get(NotiCenter.class).unregister("airstra_version_code");
        EventBus.get(NotiCenter.class).unregister("slide");
        EventBus.get(NotiCenter.class).unregister("click_optimize_for_skin");
        EventBus.get(NotiCenter.class).unregister("wordlib_ad_cell");
        EventBus.get(NotiCenter.class).unregister("activity_advertisement");
        EventBus.get(NotiCenter.class).unregister("cz5down_bin");
        EventBus.get(NotiCenter.class).unregister("aremoji_so");
        EventBus.get(NotiCenter.class).unregister("hotspots_switch");
        EventBus.get(NotiCenter.class).unregister("position");
        EventBus.get(NotiCenter.class).unregister("kernel_blacklist");
        EventBus.get(NotiCenter.class).unregister("emoji_resource_package");
        EventBus.get(NotiCenter.class).unregister("noti_switch");
        EventBus.get(NotiCenter.class).unregister("last_update_activity_time");
        EventBus.get(NotiCenter.class).unregister("slide_model");
        EventBus.get(NotiCenter.class).unregister("panel_white_data");
        AppMethodBeat.o(99648);
    }
}
