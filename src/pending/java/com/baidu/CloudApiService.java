package com.baidu;

import com.baidu.input.ime.ocr.bean.OCRBaseBean;
import com.baidu.input.ime.ocr.bean.OcrResponse;
import com.baidu.input.network.bean.ACGDownLoadBean;
import com.baidu.input.network.bean.ActiveBean;
import com.baidu.input.network.bean.CangJieBean;
import com.baidu.input.network.bean.CheckCategoryCkBean;
import com.baidu.input.network.bean.CheckUploadSkinBean;
import com.baidu.input.network.bean.CheckWifiBean;
import com.baidu.input.network.bean.CoreFileDownBean;
import com.baidu.input.network.bean.DictBean;
import com.baidu.input.network.bean.PostDictBean;
import com.baidu.input.network.bean.SearchChannelBean;
import com.baidu.input.network.bean.ShareImageBean;
import com.baidu.input.network.bean.SkinDetailBean;
import com.baidu.input.network.bean.SkinDownloadBean;
import com.baidu.input.network.bean.SkinDynamicTouchBean;
import com.baidu.input.network.bean.UploadSkinBean;
import com.baidu.input.network.bean.WordsLibBean;
import com.baidu.input.vivo.network.bean.VivoAccessToken;
import com.baidu.input.vivo.network.bean.VivoTimeBean;

import java.util.List;
import java.util.Map;

/**
 * Each method declares one endpoint. The annotation arguments hold the path, any fixed query text,
 * and the parameter names sent with the call.
 */
public interface CloudApiService {
    @kyc
    @nyc("/v5/account/bdusschk/?")
    exb<alc> verifyAccountUkey(@pyc("ukey\";filename=\"ukey\"") ykc ukey);

    /**
     * The action is fixed in the path's query text, so the method takes no arguments.
     */
    @eyc("v4/?c=ac&e=n")
    exb<ActiveBean> getActiveInfo();

    @eyc("v5/activity/advertisementnonrealtime")
    exb<ResponseBean<CardAdResponse>> getAdvertisement(@tyc Map<String, String> queryMap);

    /**
     * Many endpoints here take a long message_version, passed under that exact parameter name.
     */
    @eyc("v5/activity_noti/info")
    exb<ResponseBean<Object>> getActivityNoti(@syc("message_version") long messageVersion);

    @eyc("v4/")
    exb<CangJieBean> getCangJieInfo(@tyc Map<String, String> queryMap);

    @eyc("/abtest/v1/pub/hit/hit")
    exb<ResponseBean<AbTestBean>> getAbTestHit();

    @dyc
    @nyc("v5/ppi/getppiinfo")
    exb<ResponseBean<PpiInfoConfig.PpiInfo>> getPpiInfo(@cyc Map<String, String> fieldMap);

    @dyc
    @nyc("v5/soft_update_noti/info")
    exb<ResponseBean<Object>> getSoftUpdateInfo(@cyc Map<String, String> fieldMap);

    @dyc
    @nyc("v5/cellloc_noti/info")
    exb<ResponseBean<Object>> getCellLocationInfo(@syc("message_version") long messageVersion, @cyc Map<String, String> fieldMap);

    @dyc
    @nyc("v5/ad_cell_noti/info")
    exb<ResponseBean<Object>> getAdCellInfo(@syc("message_version") long messageVersion, @cyc Map<String, String> fieldMap);

    @eyc("/v5/acs/airstra")
    exb<ResponseBean<Object>> getAirStrategy(@tyc Map<String, String> queryMap);

    @eyc("v5/noti_cloudswitch_noti/info")
    exb<ResponseBean<String>> getCloudSwitchNoti(@syc("message_version") long messageVersion);

    @eyc("v5/noti_switch_noti/info")
    exb<ResponseBean<SwitchNotiConfig.ConfigData>> getSwitchNoti(@syc("message_version") long messageVersion);

    @eyc("v5/icon_red_point_noti/info")
    exb<ResponseBean<Object>> getIconRedPoint(@syc("message_version") long messageVersion);

    @eyc("/v5/noti_switch_noti/info_new")
    exb<ResponseBean<SwitchNotiNewConfig.SwitchNotiNewInfo>> getSwitchNotiNew(@syc("message_version") long messageVersion);

    @dyc
    @nyc("v5/syswords_noti/info")
    exb<ResponseBean<Object>> getSysWordsInfo(@cyc Map<String, String> fieldMap);

    @dyc
    @nyc("v5/pushword_noti/info")
    exb<ResponseBean<Object>> getPushWordInfo(@cyc Map<String, String> fieldMap);

    @dyc
    @nyc("v5/hotwords_noti/info")
    exb<ResponseBean<Object>> getHotwordsNoti(@cyc Map<String, String> fieldMap);

    @eyc("v5/acs/airwl")
    exb<ResponseBean<Object>> getAirWhitelist(@syc("message_version") long messageVersion, @syc("sdk_version") String sdkVersion);

    /**
     * This path is declared twice, once with a body and query map returning CheckWifiBean and once
     * with no arguments returning alc.
     */
    @nyc("v4/?c=ac&e=w")
    exb<CheckWifiBean> checkWifi(@tyc Map<String, String> queryMap, @zxc ukc body);

    @eyc("v4/?c=ac&e=w")
    exb<alc> getWifiCheck();

    /**
     * Shares its path with checkCategoryVersion, apart from the trailing "&". This one takes ver
     * and wid as int, the other as String.
     */
    @eyc("v4/?c=cw&e=cs&")
    exb<alc> getCloudWords(@syc("ver") int ver, @syc("wid") int wid);

    @eyc("v4/?c=cw&e=cs")
    exb<CheckCategoryCkBean> checkCategoryVersion(@syc("ver") String ver, @syc("wid") String wid);

    @nyc("v4/?c=uws")
    exb<alc> getUwsInfo(@tyc Map<String, String> queryMap, @zxc ukc body);

    @nyc("v4/?c=cw&e=dy&")
    exb<alc> postCloudWords(@syc("ver") int ver, @syc("wid") int wid, @zxc ykc body);

    @nyc("v5/vu/chkw")
    exb<alc> checkVuWords(@tyc Map<String, String> queryMap, @zxc ykc body);

    @eyc("/v5/ss/list")
    exb<List<HotwordRecommendBean>> listSsItems();

    /**
     * Returns pwc where the other calls return exb, so callers handle it separately.
     */
    @eyc("/v5/ss/ai_emoji_list")
    pwc<ApiResponse5<AiEmojiItem>> listAiEmoji();

    @eyc("/v5/meeting/create/?")
    exb<alc> createMeeting(@syc("data") String data);

    @dyc
    @nyc("/v5/meeting/sync/?")
    exb<alc> syncMeeting(@byc("data") String data);

    @eyc("/v5/meeting/quit/?")
    exb<alc> quitMeeting(@syc("data") String data);

    @eyc("/v5/meeting/status/")
    exb<alc> getMeetingStatus(@syc("data") String data);

    @eyc("/v5/meeting/summary/?")
    exb<alc> getMeetingSummary(@syc("data") String data);

    @eyc("v5/emoji/ai")
    exb<alc> getAiEmojiList(@syc("source") int source);

    /**
     * The backup list, upload and delete calls exist in three path forms: with a trailing slash
     * and ftype, v5 with params and a body, and v4 in query-string form. Each form has its own
     * signature.
     */
    @nyc("v5/backup/list/")
    exb<alc> listBackupsFiltered(@syc("params") String params, @syc("ftype") String fileType);

    @kyc
    @nyc("v5/backup/upload/")
    exb<alc> uploadBackup(@syc("params") String params, @syc("ftype") String fileType, @pyc ukc.b firstPart, @pyc ukc.b secondPart);

    @kyc
    @nyc("v5/backup/delete/")
    exb<alc> deleteBackup(@syc("params") String params, @syc("ftype") String fileType, @pyc ukc.b part);

    @nyc("v5/backup/cloud_merge")
    exb<alc> mergeCloudBackup(@syc("params") String params, @syc("ftype") String fileType, @zxc ykc body);

    @kyc
    @nyc("/v5/note/backup")
    exb<NoteBackupResponse<JsonObjectWrapper>> backupNotes(@syc("bduss") String bduss, @pyc("ukey\";filename=\"ukey\"") ykc ukey, @pyc ukc.b file);

    @kyc
    @nyc("/v5/note/restore")
    exb<NoteBackupResponse<NoteBackupResponse.NoteBackupUrl>> restoreNotes(@syc("bduss") String bduss, @pyc("ukey\";filename=\"ukey\"") ykc ukey);

    @kyc
    @nyc("/v5/note/isexist")
    exb<NoteBackupResponse<NoteBackupResponse.NoteExistResponse>> checkNoteExists(@pyc("ukey\";filename=\"ukey\"") ykc ukey);

    @nyc("/api/file/")
    exb<alc> uploadFile(@zxc ykc body);

    @eyc("v5/download/direct")
    exb<alc> getDirectDownload(@syc("tm") String time, @syc("download_key") String downloadKey, @syc("sign") String sign);

    @nyc("v5/backup/list")
    exb<alc> listBackups(@syc("params") String params, @zxc ykc body);

    @nyc("v4/?c=backup&e=list")
    exb<alc> listBackupsV4(@zxc ykc body);

    @nyc("v5/backup/upload")
    exb<alc> uploadBackupParams(@syc("params") String params, @zxc ykc body);

    @nyc("v4/?c=backup&e=upload")
    exb<alc> uploadBackupV4(@zxc ykc body);

    @nyc("v5/backup/delete")
    exb<alc> deleteBackupParams(@syc("params") String params, @zxc ykc body);

    @nyc("v4/?c=backup&e=delete")
    exb<alc> deleteBackupV4(@zxc ykc body);

    @nyc("v5/uwscloud/merge")
    exb<alc> mergeUwsCloud(@syc("params") String params, @zxc ykc body);

    @nyc("v5/pcsbackup/cloud_merge")
    exb<alc> mergePcsBackup(@syc("params") String params, @zxc ykc body);

    @eyc("/v5/cz3wordslib/get")
    exb<ResponseBean<WordsLibBean>> getWordsLib(@syc("message_version") long messageVersion);

    @eyc("/v5/corefiledown/ensys")
    exb<ResponseBean<CoreFileDownBean>> getCoreFileDownload(@syc("message_version") long messageVersion);

    @eyc("v5/gl/list/?")
    exb<DictionaryResponse> getFiveGList(@syc("core_five_g") int coreFiveG);

    @eyc("/sapi/v1/ppdict/getppdict")
    exb<ResponseBean<PostDictBean>> getPostDict();

    @eyc("v5/hotword_ads/list")
    exb<alc> getHotwordAds(@syc("sf") int sf, @syc("num") int num, @syc("dsf") int dsf);

    @eyc("/sapi/v1/blacklist/blacklistresource")
    exb<ResponseBean<DictBean>> getBlacklistResource(@syc("response_type") String responseType);

    @eyc("v5/nonrealtime_noti/list")
    exb<ResponseBean<Object>> listNonRealtimeNoti(@syc("message_version") long messageVersion);

    @eyc("/v5/slidemodel/get")
    exb<ResponseBean<Object>> getSlideModel(@syc("message_version") long messageVersion);

    @eyc("v5/blacklist/int_guidance")
    exb<ResponseBean<Object>> getBlacklistGuidance(@syc("message_version") long messageVersion);

    @eyc("/v5/doutu/get")
    exb<ResponseBean<Object>> getDoutuList(@syc("message_version") long messageVersion);

    @eyc("sapiv2/hf/pub/maptriggerwords")
    exb<ResponseBean<Object>> getMapTriggerWords();

    @eyc("/v5/hotspots/switch_new")
    exb<ResponseBean<Object>> getHotspotSwitch(@syc("message_version") long messageVersion);

    @eyc("/v5/contentdown/skintoken")
    exb<ResponseBean<SkinDynamicTouchBean>> getSkinToken(@syc("message_version") long messageVersion);

    @eyc("/v5/access/video")
    exb<alc> getVideoAccess();

    @nyc("/v5/hotspots/upload")
    exb<alc> uploadHotspots(@zxc ukc body);

    @eyc("v5/tab_oem_noti/info")
    exb<ResponseBean<Object>> getTabOemNoti(@syc("message_version") long messageVersion);

    @eyc("v5/diy/check_exists")
    exb<ApiResponse5<CheckUploadSkinBean>> checkSkinExists(@syc("token") String token);

    @nyc("v4/?c=fb&e=an")
    exb<alc> postFeedbackEvent(@zxc ukc body);

    @nyc("v5/fb/an")
    exb<alc> postFeedback(@zxc ukc body);

    @eyc("/v5/screeneggs/strategy")
    exb<ResponseBean<Object>> getScreenEggsStrategy(@syc("message_version") long messageVersion);

    @nyc("v5/emojiinvert/upgrade")
    exb<alc> upgradeEmojiInvert(@zxc ykc body);

    @dyc
    @nyc("/v5/search/data")
    exb<ApiResponse5<TranslateResult>> searchData(@tyc Map<String, String> queryMap, @byc("query") String query);

    @eyc("/sapi/v1/scenespacevoice/channelsget")
    exb<ResponseBean<SearchChannelBean>> getSearchChannels();

    @eyc("v5/wordlib/gkw_std")
    exb<ResponseBean<Object>> getGkwStd(@syc("message_version") long messageVersion);

    @eyc("/v5/string_safty_replace/list")
    exb<ResponseBean<String>> getSafeReplaceList(@syc("message_version") long messageVersion);

    @nyc("/sapi/v1/vivooem/oem_d")
    exb<ResponseBean<SkinDownloadBean>> getOemDownload(@zxc ykc body);

    @eyc("sapi/v1/imehandwritehalfscreenservice/list")
    exb<ResponseBean<NotiComposingBean>> getHandwriteList(@syc("message_version") long messageVersion);

    @nyc("v5/screeneggs/upgrade")
    exb<alc> upgradeScreenEggs();

    @eyc("sapi/v1/sugapp/getconf")
    exb<alc> getSugAppConfig();

    @eyc("sapi/v1/sugapp/geticonconf")
    exb<alc> getSugIconConfig();

    @dyc
    @nyc("sapi/v1/sugadv/report")
    exb<alc> reportSugAdv(@byc("data_b64") String dataBase64);

    @eyc("v5/slide_noti/info")
    exb<ResponseBean<SlideNotiConfig.SlideOnceRequest>> getSlideNoti(@syc("message_version") long messageVersion);

    @eyc("sapi/v1/server/time")
    exb<ApiResponse5<VivoTimeBean>> getServerTime();

    @eyc("/sapi/v1/vivostuck/getconf")
    exb<ResponseBean<VivoStuckSettings.VivoStuckConfig>> getVivoStuckConfig();

    @nyc("v4/?c=uwst")
    exb<alc> reportUwsStats(@syc("params") String params, @tyc Map<String, String> queryMap, @zxc ukc body);

    @eyc("sapi/v1/wordslibsconfigure/configure")
    exb<ResponseBean<Object>> getWordsLibConfig();

    @dyc
    @nyc("v5/position/info")
    exb<ResponseBean<String>> getPositionInfo(@cyc Map<String, String> fieldMap);

    @eyc("v5/fonts/list")
    exb<alc> getFontList(@syc("sf") String sf, @syc("num") String num);

    @eyc("v5/activity/whiteData")
    exb<ResponseBean<AppRuleConfig>> getWhiteData(@syc("message_version") long messageVersion);

    /**
     * The {whiteVer} placeholder must keep the same name as the annotation argument on the
     * parameter.
     */
    @eyc("res/file/cloudinput/white/{whiteVer}")
    exb<alc> getWhiteFile(@ryc("whiteVer") String whiteVer);

    /**
     * The annotation carries no path. The address comes only from the url argument, as in the
     * methods that follow.
     */
    @nyc
    exb<alc> postCustomUrl(@wyc String url, @zxc ykc body);

    @eyc
    @vyc
    exb<alc> fetchPlainUrl(@wyc String url);

    /**
     * Unlike fetchPlainUrl, the result is wrapped in dxc and a header map is passed in.
     */
    @eyc
    @vyc
    exb<dxc<alc>> fetchUrlWithHeaders(@wyc String url, @iyc Map<String, String> headers);

    @eyc
    exb<alc> fetchUrl(@wyc String url);

    @eyc
    exb<alc> fetchRawResponse(@wyc String url);

    @eyc
    exb<alc> postUrlData(@wyc String url, @syc("data") String data);

    @eyc
    exb<alc> postUrlParams(@wyc String url, @tyc Map<String, String> queryMap);

    @eyc
    exb<alc> postUrlWithData(@wyc String url, @syc("data") String data);

    /**
     * Three methods share this path and act, each sending a different set of counters.
     */
    @eyc("sw/asac.php?")
    exb<alc> reportAsacClick(@syc("act") String act, @syc("click") int click);

    @eyc("sw/asac.php?")
    exb<alc> reportAsacDf(@syc("act") String act, @syc("df") int df);

    @eyc("sw/asac.php?")
    exb<alc> reportAsacAction(@syc("act") String act, @syc("firstpage") int firstPage, @syc("secondpage") int secondPage, @syc("next") int next, @syc("checkbox") int checkbox, @syc("toinput") int toInput, @syc("appe") int appe);

    /**
     * The declared header fixes the body as form-urlencoded UTF-8, matching the field map.
     */
    @dyc
    @jyc("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    @nyc("/oauth/2.0/access_token")
    exb<VivoAccessToken> getVivoAccessToken(@cyc Map<String, String> fieldMap);

    @eyc("/sapi/v1/cz5/download")
    exb<ResponseBean<DictBean>> getDictDownload(@syc("main_ver") int mainVer, @syc("zi_cnt") int ziCount, @syc("sys_ver") int sysVer, @syc("cate_ver") int cateVer, @syc("gram_ver") int gramVer);

    @kyc
    @nyc("v5/diy/upload_custom")
    exb<ApiResponse5<UploadSkinBean>> uploadCustomSkin(@pyc("have_local_img") ykc haveLocalImg, @pyc("contribute") ykc contribute, @pyc("type") ykc type, @pyc("document_diy_text") ykc documentDiyText, @pyc("name") ykc name, @pyc("author") ykc author, @pyc("uid") ykc uid, @pyc("ukey") ykc ukey, @pyc("sign") ykc sign, @pyc("contain_gif") ykc containGif, @pyc ukc.b firstPart, @pyc ukc.b secondPart);

    /**
     * The path already fixes sort=recommend, and recommend_type is added next to it.
     */
    @eyc("v5/skin/market?sort=recommend")
    exb<alc> getSkinMarket(@syc("recommend_type") int recommendType);

    @eyc("v5/skinV2/detail")
    exb<ApiResponse5<SkinDetailBean>> getSkinDetail(@syc("token") String token, @syc("id") String id);

    @eyc("v5/skin/items/{parameter}/detail")
    exb<alc> getSkinItemDetail(@ryc("parameter") String parameter);

    @eyc("/v5/skinfont/getlist")
    exb<ApiResponse5<ACGDownLoadBean>> getSkinFontList(@syc("type") int type);

    @dyc
    @nyc("v5/skin/upgrade")
    exb<alc> upgradeSkin(@byc("cks") String cks);

    @eyc("v5/skin_ads/preview")
    exb<alc> getSkinAdPreview(@syc("token") String token, @syc("adZone") int adZone);

    @eyc("v5/skin_ads/previewSkinCallback")
    exb<alc> skinAdPreviewCallback(@syc("adId") int adId);

    @kyc
    @nyc("/v5/skinV2/uploadShareImg")
    exb<ApiResponse5<ShareImageBean>> uploadShareImage(@pyc("skinType") ykc skinType, @pyc("shareSource") ykc shareSource, @pyc("token") ykc token, @pyc ukc.b image);

    @eyc("v5/search_ads/list")
    exb<alc> listSearchAds();

    /**
     * The declared header fixes the body as JSON, so the body passed in has to be JSON.
     */
    @jyc("Content-Type:application/json")
    @nyc("sapi/v1/ocr/ocrtranslateresult")
    exb<OCRBaseBean<OcrResponse>> translateOcrResult(@zxc ykc body);

    @nyc("v5/corpora/incre")
    exb<alc> getCorporaIncrement(@syc("from_ver") long fromVer, @syc("to_ver") long toVer, @zxc ykc body);

    @eyc("sapi/v1/logomenu/data")
    exb<ResponseBean<LogoMenuData>> getLogoMenuData(@syc("suvc") int suvc);

    @eyc("sapi/v1/serverlog/list")
    exb<ResponseBean<ServerLogConfig.ServerLogList>> getServerLogList(@syc("message_version") long messageVersion);

    @eyc("/sapiv2/hf/pub/icon/c")
    exb<ResponseBean<IconConfigBean>> getIconConfig();
}
