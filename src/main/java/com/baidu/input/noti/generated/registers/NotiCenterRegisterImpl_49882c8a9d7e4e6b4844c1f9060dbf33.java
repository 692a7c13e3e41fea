package com.baidu.input.noti.generated.registers;

import com.baidu.AbTestHandler;
import com.baidu.ComposingModeTask;
import com.baidu.LogConfigUploader;
import com.baidu.LogoMenuDataSource2;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.NotiCenterRegister;
import com.baidu.ObservableRequestHandler2;
import com.baidu.ProbabilityUploadTask;
import com.baidu.SettingsUploadTask;
import com.baidu.SugIconListHandler;

/**
 * The app module's notices: the A/B test values (abtest), the activity notice (activity), the
 * suggestion bar's new-icon flag (new_sug_icon), the apps whose composing text is shown inline
 * (composing_mode), the toolbar logos' red points (icon_red_point), the logo menu's activities
 * (logo_menu_contents), the offline voice's probability changes (probability_change_offline_info) and
 * the log config (log_config).
 */
public class NotiCenterRegisterImpl_49882c8a9d7e4e6b4844c1f9060dbf33 implements NotiCenterRegister {
    @Override
    public void register() {
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("abtest", new AbTestHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("activity", new ObservableRequestHandler2());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("new_sug_icon", new SugIconListHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("composing_mode", new ComposingModeTask());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("icon_red_point", new SettingsUploadTask());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("logo_menu_contents", new LogoMenuDataSource2());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("probability_change_offline_info", new ProbabilityUploadTask());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("log_config", new LogConfigUploader());
    }

    public void unRegister() {
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("abtest");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("activity");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("new_sug_icon");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("composing_mode");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("icon_red_point");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("logo_menu_contents");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("probability_change_offline_info");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("log_config");
    }
}
