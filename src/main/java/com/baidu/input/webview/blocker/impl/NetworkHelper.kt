package com.baidu.input.webview.blocker.impl

import com.baidu.ConfigHolder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sends the urls that the web view blocker reports (WebViewUrlBlocker.sendReport: the report
 * type, the visible text and the Base64 url) to the input method server, through the services
 * that ConfigHolder makes.
 */
class NetworkHelper private constructor() {

    /** The report call. */
    interface UrlReportApi {
        @FormUrlEncoded
        @POST(REPORT_PATH)
        fun reportUrl(
            @Field("type") type: Int,
            @Field("visual") visual: String,
            @Field("url") url: String
        ): Call<ResponseBody>
    }

    /**
     * The call that reports the url (not started: the caller enqueues it), or null while the
     * network configuration is not set up yet.
     */
    fun reportUrl(type: Int, visual: String, url: String): Call<ResponseBody>? {
        return try {
            ConfigHolder.getServiceFactory().create(UrlReportApi::class.java).reportUrl(type, visual, url)
        } catch (e: IllegalStateException) {
            null
        }
    }

    companion object {
        /**
         * The route of the url report (the field names are the caller's parameter names).
         */
        const val REPORT_PATH = "v5/webview/reporturl"

        val instance: NetworkHelper by lazy { NetworkHelper() }
    }
}
