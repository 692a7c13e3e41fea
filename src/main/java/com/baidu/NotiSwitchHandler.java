/*
 * Fetches the switch configuration from the server and applies each received value to local
 * options, preferences and feature managers. requestData asks for the configuration newer than the
 * caller's local version. checkChanged then pushes every applied value out, sometimes through
 * setBlockSwitch and applyConfigStats, and always reports true. ConfigData is the Gson-mapped
 * payload that carries the values between these steps.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * <li>这里是处理配置数据的handler</li>
 * <li> 将需要notify到配置信息在这个handler处理其对应关系，设值</li>
 */

public class NotiSwitchHandler extends AbstractNotiSubscriber<NotiSwitchHandler.ConfigData> {
  /**
   * Compares the stored value with the new one before overwriting it, then drives BlockMonitor
   * from the transition. A change from 0 to non-zero starts it, non-zero to 0 stops it, and one
   * non-zero value to another restarts it (saved 1, new 2: stop then start). An equal value does
   * nothing. The stored value defaults to 0, so the first call with a non-zero value starts the
   * monitor.
   */
  public final void setBlockSwitch(int block_switch) {
    AppMethodBeat.i(134022);
    int savedBlock = AppPrefs.defaultLog.getInt("key_flywheel_block_switch", 0);
    AppPrefs.defaultLog.putInt("key_flywheel_block_switch", block_switch).apply();
    if ((savedBlock == 0) && (block_switch != 0)) {
      BlockMonitor.start();
    } else if ((savedBlock != 0) && (block_switch == 0)) {
      BlockMonitor.stop(false);
    } else if (savedBlock != block_switch) {
      BlockMonitor.stop(false);
      BlockMonitor.start();
    }
    AppMethodBeat.o(134022);
  }

  @Override public Observable<ResponseBean<ConfigData>> requestData(NotiHandlerParam param) {
    AppMethodBeat.i(134027);
    // The local version is sent so the server can answer relative to what is already held.
    Observable<ResponseBean<ConfigData>> call = RequestManager.getService().getSwitchNoti(param.getLocalVersion());
    AppMethodBeat.o(134027);
    return call;
  }

  /**
   * sugSwitch is always written. A negative sugServer or sugMinNetLevel leaves its option
   * untouched. The level is capped at 4, so a received 7 is stored as 4 and a received 2 stays 2.
   */
  public final void applyConfigStats(ConfigData data){
    AppMethodBeat.i(134025);
    ImeGlobal.abTestConfig.setBoolOption(2696, data.sugSwitch);
    if(data.sugServer >= 0)
      ImeGlobal.abTestConfig.setInt(2697, data.sugServer);
    if(data.sugMinNetLevel >= 0)
      ImeGlobal.abTestConfig.setInt(2698, Math.min(data.sugMinNetLevel, 4));
    AppMethodBeat.o(134025);
  }

  /**
   * Applies every field of the response as a side effect and then always yields true, so callers
   * never see an unchanged result from this method. data.data must be non-null or the first access
   * fails.
   */
  @Override public Single<Boolean> checkChanged(ResponseBean<ConfigData> data) throws Exception {
    AppMethodBeat.i(134031);
    // Option 2162 is true only when hwIconRemind is exactly 0; any other value, including
    // negatives, turns it off.
    ImeGlobal.abTestConfig.setBoolOption(2162, data.data.hwIconRemind == 0);
    ImeGlobal.abTestConfig.setInt(1936, data.data.ucRedi);
    // A missing search_float key leaves the Integer null, which falls back to 2.
    ImeGlobal.abTestConfig.setInt(2582, data.data.searchFloat == null ? 2 : data.data.searchFloat);
    ImeGlobal.abTestConfig.setBoolOption(2662, true);
    AppPrefs.defaultLog.putInt("strong_guidance_switch", data.data.intGuidanceSwitch).apply();
    SmartPredictHelper.getInstance().setEnabled(data.data.acsSwitch);
    setBlockSwitch(data.data.blockSwitch);

    // A zero or negative delay keeps whatever delay IllustrationSettings already holds.
    if(data.data.aiImgDelayTime > 0)
      new IllustrationSettings().setAiImgDelayTime(data.data.aiImgDelayTime);

    applyConfigStats(data.data);

    // Only values 0, 1 and 2 change anything; any other value leaves options 2895, 2782 and 2783
    // as they were. Value 0 writes only 2895, so 2782 and 2783 keep their earlier state.
    switch (data.data.tipsSwitchEmojis) {
      case 0:
        ImeGlobal.abTestConfig.setInt(2895, 0);
        break;
      case 1:
        ImeGlobal.abTestConfig.setInt(2895, 1);
        ImeGlobal.abTestConfig.setBoolOption(2782, false);
        ImeGlobal.abTestConfig.setBoolOption(2783, true);
        break;
      case 2:
        ImeGlobal.abTestConfig.setInt(2895, 2);
        ImeGlobal.abTestConfig.setBoolOption(2782, true);
        ImeGlobal.abTestConfig.setBoolOption(2783, true);
        break;
      default:
        break;
    }

    // 启用/停用离线语音包下载
    AppPrefs.defaultLog.putBoolean("voice_offline_download_server_switch", data.data.offlineVoiceSwitch == 1)
            .apply();
    // Runs after the new flag has been stored, so the check sees the value just received.
    VoiceOfflineManager.getInstance().checkServerSwitch();

    Single<Boolean> result = Single.just(true);
    AppMethodBeat.o(134031);
    return result;
  }

  public static class ConfigData {
    @SerializedName("qm_sdk_switch") public int qmSdkSwitch;
    @SerializedName("mtj_switch") public int mtjSwitch;
    @SerializedName("oem_lc_switch") public int oemLcSwitch;
    /**
     * As a primitive, a missing key deserializes to 0, which setBlockSwitch treats as off and so
     * stops a running monitor.
     */
    @SerializedName("block_switch") public int blockSwitch;
    @SerializedName("int_guidance_switch") public int intGuidanceSwitch;
    @SerializedName("voice_tips") public int voiceTips;
    @SerializedName("tips_switch_emojis") public int tipsSwitchEmojis;
    @SerializedName("mi_data_share_switch") public String miDataShareSwitch;
    @SerializedName("offline_voice_switch") public int offlineVoiceSwitch;
    @SerializedName("personal_voice_switch") public int personalVoiceSwitch;
    @SerializedName("flog_switch") public int flogSwitch;
    @SerializedName("ai_img_delay_time") public long aiImgDelayTime;
    @SerializedName("acs_switch") public boolean acsSwitch;
    @SerializedName("hwiconremind") public int hwIconRemind;
    @SerializedName("uc_redi") public int ucRedi;
    /**
     * Boxed so that an absent key can be told apart from an explicit 0.
     */
    @SerializedName("search_float") public Integer searchFloat;
    @SerializedName("app") public int app;
    @SerializedName("sug_switch") public boolean sugSwitch;
    @SerializedName("sug_server") public int sugServer;
    @SerializedName("sug_min_net_level") public int sugMinNetLevel;
    @SerializedName("io_switch") public int ioSwitch;
    @SerializedName("sug_statistic_mi") public boolean sugStatisticMi;
    @SerializedName("sug_mi_scene_rate") public int sugMiSceneRate;
    @SerializedName("sug_mi_browser_rate") public int sugMiBrowserRate;
    @SerializedName("sug_mi_card_show_switch") public int sugMiCardShowSwitch;
    @SerializedName("sug_mi_card_remind_period") public int sugMiCardRemindPeriod;
    @SerializedName("sug_mi_card_remind_max_count") public int sugMiCardRemindMaxCount;
    @SerializedName("moplus") public int moplus;
    @SerializedName("mi_cand") public int miCand;
  }
}
