/*
 * Builds the voice, search and translation requests on one shared VoiceApi client and returns each
 * as an ApiCall wrapped by ObservableWrapper. The client is created lazily from ConfigHolder's
 * service factory when service is first read, so every request method needs the configuration to
 * be present by then. The upload methods send raw bytes as multipart form parts, and the log
 * upload also signs the request with an MD5 of the data and the current time. The search methods
 * build a query map plus an encoded keyword and map the response through CardBeanFunction, while
 * translation sends Base64 JSON mapped through TransResultMapper.
 */
package com.baidu.input.ime.voicerecognize.network.retrofit

import android.text.TextUtils
import com.baidu.ApiCall
import com.baidu.ObservableWrapper
import com.baidu.ApiResponse5
import com.baidu.ApiResult
import com.baidu.CardBeanFunction
import com.baidu.ConfigHolder
import com.baidu.AppConfig3
import com.baidu.IoUtils4
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.baidu.SearchParamEncoder
import com.baidu.TransResultMapper
import com.baidu.VoiceApi
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.network.bean.DownloadInfo
import com.baidu.input.ime.searchservice.bean.TransResultBean
import com.baidu.input.ime.voicerecognize.network.bean.VoiceLogFeedbackBean
import com.baidu.util.Base64Encoder
import java.io.ByteArrayInputStream
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Wrapper around the voice network APIs.
 */
class VoiceNetWrapper private constructor() {
    /**
     * Initializers and init blocks run in declaration order, so this pair of trace calls brackets
     * the setup of serviceLazy below; the VoiceApi itself is not built here.
     */
    init {
        AppMethodBeat.i(14772)
    }

    /**
     * lazy initialized `VoiceApi` field
     */
    private val serviceLazy: Lazy<VoiceApi> = lazy {
        // Runs on the first read of service. Without a configuration it throws AssertionError, and
        // Kotlin's default lazy stores no value after a throwing initializer, so a later access
        // tries again. Each branch calls o before leaving.
        AppMethodBeat.i(39459)
        if (ConfigHolder.getConfiguration() != null) {
            val create = ConfigHolder.getServiceFactory().create(VoiceApi::class.java)
            AppMethodBeat.o(39459)
            create
        } else {
            val assertionError = AssertionError("configuration can not be null.")
            AppMethodBeat.o(39459)
            throw assertionError
        }
    }

    init {
        AppMethodBeat.o(14772)
    }

    val service: VoiceApi
        get() {
            AppMethodBeat.i(14780)
            // Every request method goes through this getter, so the first request creates the
            // client and may throw the AssertionError above.
            val value = serviceLazy.value
            AppMethodBeat.o(14780)
            return value
        }

    /**
     * Fetches download info.
     *
     * @param type download type
     */
    fun fetchDownloadInfo(type: Int): ApiCall<ApiResponse5<DownloadInfo>> {
        AppMethodBeat.i(14794)
        val adapt = ObservableWrapper.wrap(service.fetchDownloadInfo(type.toString()))
        AppMethodBeat.o(14794)
        return adapt
    }

    /**
     * Uploads encrypted data.
     *
     * @param encryptData encrypted data
     */
    fun uploadEncryptedAudio(encryptData: ByteArray): ApiCall<ResponseBody> {
        AppMethodBeat.i(14837)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), encryptData)
        // The bytes are sent as a form part named "an" with filename "an", through the service's
        // uploadFeedbackText endpoint.
        val adapt = ObservableWrapper.wrap(
            service.uploadFeedbackText(
                MultipartBody.Part.createFormData("an", "an", requestBody)
            )
        )
        AppMethodBeat.o(14837)
        return adapt
    }

    /**
     * Uploads voice log.
     *
     * @param encryptData voice log data
     */
    fun uploadLogFile(encryptData: ByteArray): ApiCall<ApiResponse5<VoiceLogFeedbackBean>> {
        AppMethodBeat.i(14809)
        val logFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), encryptData)

        // The same timestamp goes into the signature and is passed as its own argument, so both
        // must come from this single read.
        val timeInMillis = System.currentTimeMillis()
        // First hash: the MD5 string of the log bytes, lowercased with Locale.US so the result
        // does not vary with the device locale.
        val secondMD5 = IoUtils4.md5String(
            IoUtils4.md5Bytes(
                ByteArrayInputStream(encryptData)
            )
        ).lowercase(Locale.US)
        // The signature input is the lowercase data hash, then the time in milliseconds, then the
        // fixed suffix; for hash h and time t it is h + t + suffix.
        val md5 = secondMD5 + timeInMillis + "YOUR_VOICE_LOG_SALT"
        // Second hash over the UTF-8 bytes of that combined string; its result is sent as the auth
        // value.
        val authMD5 = IoUtils4.md5String(
            IoUtils4.md5Bytes(
                ByteArrayInputStream(md5.toByteArray())
            )
        )
        val adapt = ObservableWrapper.wrap(
            service.uploadVoiceLog(
                timeInMillis,
                authMD5,
                MultipartBody.Part.createFormData("logfile", "logfile", logFileBody)
            )
        )
        AppMethodBeat.o(14809)
        return adapt
    }

    /**
     * Searches data.
     *
     * @param keyword    query content
     * @param emotion    emotion flag
     * @param sourceType data source
     */
    fun searchCard(
        keyword: String,
        emotion: Boolean,
        sourceType: Int
    ): ApiCall<Array<ApiResult>> {
        AppMethodBeat.i(14827)
        // Starts from the fixed card-query map, in which emotion sets doutu rather than s_hot,
        // then adds the caller's source type as a string.
        val params = buildQueryParams(keyword, emotion)
        params["source"] = sourceType.toString()
        // The keyword is also encoded separately and sent as a second argument even when it is
        // empty, in which case s_qr is left out of the map.
        val queryParam = SearchParamEncoder.encodeQuery(keyword, AppConfig3.getApplication())
        val adapt = ObservableWrapper.wrap(service.searchData(params, queryParam))
            .map(CardBeanFunction())
        AppMethodBeat.o(14827)
        return adapt
    }

    /**
     * Translates text.
     *
     * @param query  text to translate
     * @param from   text language
     * @param to     expect language
     * @param source request source
     */
    fun translateText(
        query: String,
        from: String,
        to: String,
        source: String
    ): ApiCall<TransResultBean> {
        AppMethodBeat.i(14854)
        // Wrapping the text as {"query": text} lets JSONObject escape quotes and control
        // characters. If put throws, the error is printed and the call goes ahead with whatever
        // the object holds.
        val paramJSON = JSONObject()
        try {
            paramJSON.put("query", query)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val queryJson = paramJSON.toString()
        // The JSON is Base64-encoded as UTF-8 before sending; from and to pass through unchanged,
        // with 1 as a fixed third argument.
        val sourceBase64 = Base64Encoder.B64Encode(queryJson, "UTF-8")
        val adapt = ObservableWrapper.wrap(
            service.translateText(from, to, 1, sourceBase64, source)
        ).map(TransResultMapper())
        AppMethodBeat.o(14854)
        return adapt
    }

    /**
     * Searches card content.
     *
     * @param sourcePage not sent with the request
     * @param keyword    query content
     * @param active     value of the s_ac parameter
     * @param emotion    value of the s_hot flag
     * @param source     not sent with the request, source is always 3
     */
    fun searchCardWithOptions(
        sourcePage: Int,
        keyword: String,
        active: String,
        emotion: Boolean,
        source: String
    ): ApiCall<Array<ApiResult>> {
        AppMethodBeat.i(14867)
        // Unlike buildQueryParams, emotion sets s_hot here, s_ac comes from the caller and is
        // omitted when empty, and no doutu, is_ai or del_more_card keys are sent.
        val params = HashMap<String, String>()
        params["qt"] = "3"
        params["svc_id"] = "-1"
        params["s_hot"] = if (emotion) "1" else "0"
        if (!TextUtils.isEmpty(keyword)) {
            params["s_qr"] = keyword
        }
        if (!TextUtils.isEmpty(active)) {
            params["s_ac"] = active
        }
        params["source"] = "3"
        val queryParam = SearchParamEncoder.encodeQuery(
            keyword,
            AppConfig3.getApplication()
        )
        val adapt = ObservableWrapper.wrap(service.searchData(params, queryParam))
            .map(CardBeanFunction())

        AppMethodBeat.o(14867)
        return adapt
    }

    /**
     * Gets the query parameters.
     *
     * @param query   query content
     * @param emotion emotion flag
     * @return parameters for the card query
     */
    private fun buildQueryParams(query: String, emotion: Boolean): MutableMap<String, String> {
        AppMethodBeat.i(14884)
        // s_qr is the only optional key and is skipped for an empty query. The map is returned as
        // mutable so that callers can add keys such as source.
        val params = HashMap<String, String>(8)
        params["qt"] = "3"
        params["svc_id"] = "-1"
        params["s_hot"] = "0"
        if (!TextUtils.isEmpty(query)) {
            params["s_qr"] = query
        }
        params["doutu"] = if (emotion) "1" else "0"
        params["s_ac"] = "1"
        params["is_ai"] = "1"
        params["del_more_card"] = "1"

        AppMethodBeat.o(14884)
        return params
    }

    /**
     * Holder for `VoiceNetWrapper` instance.
     */
    private object InstanceHolder {

        internal val voiceNetWrapper: VoiceNetWrapper

        /**
         * Runs once, when InstanceHolder is first accessed, because object initialization happens
         * in the JVM class initializer.
         */
        init {
            AppMethodBeat.i(27486)
            voiceNetWrapper = VoiceNetWrapper()
            AppMethodBeat.o(27486)
        }
    }

    companion object {

        /**
         * A instance of `VoiceNetWrapper`.
         */
        private val INSTANCE = VoiceNetWrapper.InstanceHolder.voiceNetWrapper

        /**
         * Get the `VoiceNetWrapper` instance.
         */
        @JvmStatic
        fun getInstance(): VoiceNetWrapper {
            AppMethodBeat.i(8273)
            // Returns the same object on every call, since INSTANCE is read once from
            // InstanceHolder.
            val instance = INSTANCE
            AppMethodBeat.o(8273)
            return instance
        }
    }
}
