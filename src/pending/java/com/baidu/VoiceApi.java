package com.baidu;

import com.baidu.input.ime.voicerecognize.network.bean.DownloadInfo;
import com.baidu.input.ime.voicerecognize.network.bean.TurbonetUpdateInfoBean;
import com.baidu.input.ime.voicerecognize.network.bean.VoiceLogFeedbackBean;

import java.util.List;
import java.util.Map;

/**
 * Remote endpoints. Each annotation string names the server path or the parameter key exactly as
 * the server expects it, so renaming a Java parameter does not change what is sent.
 */
public interface VoiceApi {
    @eyc("/v5/offlinevoice/turbonetDownload")
    exb<ResponseBean<TurbonetUpdateInfoBean>> fetchTurbonetUpdateInfo(@syc("ver") int version);

    @eyc("/v5/scene/address_book_voice")
    exb<ResponseBean<String>> fetchAddressBookVoice(@syc("message_version") long messageVersion);

    @kyc
    @nyc("/v5/fileUpload/offlineVoiceLog")
    exb<ApiResponse5<VoiceLogFeedbackBean>> uploadVoiceLog(@syc("tm") long timestamp, @syc("sign") String sign, @pyc ukc.b part);

    @kyc
    @nyc("/v5/fb/vt")
    exb<alc> uploadFeedbackText(@pyc ukc.b part);

    @eyc("/v5/offlinevoice/downloadinfo")
    exb<ApiResponse5<DownloadInfo>> fetchDownloadInfo(@syc("filetype") String fileType);

    @dyc
    @nyc("sapi/v1/lang/trans")
    exb<ApiResponse5<TranslateResult>> translateText(@byc("tans_from") String sourceLang, @byc("tans_to") String targetLang, @byc("enable_mutual_trans") int mutualTrans, @byc("query") String text, @byc("source") String source);

    @dyc
    @nyc("/v5/search/data")
    exb<ApiResponse5<TranslateResult>> searchData(@tyc Map<String, String> map, @byc("query") String query);

    @eyc("v5/scene/map_search_voice")
    exb<ResponseBean<String>> fetchMapSearchVoice(@syc("message_version") long messageVersion);

    @eyc("/v5/voice/list")
    exb<ResponseBean<Object>> fetchVoiceList(@syc("message_version") long messageVersion);

    @eyc("/v5/onlinevoice/folw_limit_conf")
    exb<ResponseBean<Object>> fetchFollowLimitConf(@syc("message_version") long messageVersion);

    @eyc("v5/voice/vdtlist_noti")
    exb<ResponseBean<List<InputSymbolEntry>>> fetchVdtList(@syc("message_version") long messageVersion);

    @eyc("/v5/minimalist/android")
    exb<ResponseBean<String>> fetchMinimalistConfig(@syc("message_version") long messageVersion);

    @eyc("v5/blacklist/punctuation")
    exb<ResponseBean<Object>> fetchPunctuationBlacklist(@syc("message_version") long messageVersion);

    @eyc("v5/voice/tips_noti")
    exb<ResponseBean<Object>> fetchTipsNotice(@syc("message_version") long messageVersion);
}
