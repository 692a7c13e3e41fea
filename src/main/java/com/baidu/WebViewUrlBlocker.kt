/*
 * Decides whether a web URL may load by matching its host against a domain list, and reports jump
 * URLs to a server. The list lives in the companion's `whitelist`, is read from a JSON file in the
 * app's files directory, and is always replaced on the handler's thread through `applyWhitelist`.
 * `isHostTrusted` reads the list on the caller's thread and falls back to `trustedDomains` while
 * it is empty. `shouldBlock` negates that result, so a URL is blocked unless its host matches.
 * `sendReport` Base64-encodes the URL and enqueues a Retrofit call whose `ReportCallback` passes
 * success or failure on to the caller.
 */
package com.baidu

import android.content.Intent
import android.net.Uri
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.webview.blocker.impl.NetworkHelper
import com.baidu.util.Base64Encoder
import java.io.File
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebViewUrlBlocker : UrlBlocker {
    companion object {

        init {
            AppMethodBeat.i(24865)
        }

        /**
         * Built-in domains, used by `applyWhitelist` when the supplied list is null or empty, and
         * by `isHostTrusted` while `whitelist` is still empty.
         */
        private val trustedDomains =
            listOf("input.example", "input-int.example", "storage.example", "img.example", "static.example")

        // URI schemes that the app itself may handle
        private val trustedPackages =
            listOf("baiduinputpublic", "baiduinputoem", "baiduimsettings2", "bdinput")

        /**
         * Only `applyWhitelist` modifies this list, by clearing it and refilling it.
         */
        private val whitelist = mutableListOf<String>()

        init {
            AppMethodBeat.o(24865)
        }

        /**
         * If the file cannot be read (null text), nothing is applied and the current list stays in
         * place.
         */
        @JvmStatic
        fun loadWhitelist() {
            AppMethodBeat.i(25132)
            val whitelistTxt = FileUtils8.readFileAsString(
                File(AppConfig3.getApplication().filesDir, "domains_wl_file")
            )
            if (whitelistTxt != null) {
                // Malformed JSON is logged and becomes null, and so does the JSON text "null";
                // either way `applyWhitelist` then falls back to `trustedDomains`.
                val whitelist = try {
                    Gson().fromJson<List<String>>(
                        whitelistTxt,
                        object : TypeToken<List<String>>() {}.type
                    ) as List<String>?
                } catch (e: Exception) {
                    Logger5.error("WebViewBlocker", "json error:$e, str:$whitelistTxt")
                    null
                }
                updateWhitelist(whitelist)
            }
            AppMethodBeat.o(25132)
        }

        /**
         * After this runs the list is never empty: for example, a null or [] input leaves exactly
         * the five built-in domains.
         */
        private fun applyWhitelist(list: List<String>?) {
            AppMethodBeat.i(25140)
            whitelist.clear()
            list?.let {
                whitelist.addAll(it)
            }
            if (whitelist.isEmpty()) {
                whitelist.addAll(trustedDomains)
            }
            AppMethodBeat.o(25140)
        }

        /**
         * Runs `loadWhitelist` on a pool thread so that the file read and JSON parse stay off the
         * caller's thread.
         */
        fun loadWhitelistAsync() {
            AppMethodBeat.i(25069)
            ThreadPools.getExecutor().execute(::loadWhitelist)
            AppMethodBeat.o(25069)
        }

        /**
         * Returns true as soon as the file is written and the update is posted, before the new
         * list is applied. If the write throws, it returns false and the in-memory list is left
         * unchanged.
         */
        fun saveWhitelist(data: List<String>): Boolean {
            AppMethodBeat.i(25086)
            return try {
                FileUtils8.writeStringToFile(
                    Gson().toJson(data),
                    File(AppConfig3.getApplication().filesDir, "domains_wl_file")
                )
                updateWhitelist(data)
                AppMethodBeat.o(25086)
                true
            } catch (e: Exception) {
                AppMethodBeat.o(25086)
                false
            }
        }

        // The whitelist is replaced on the handler's thread
        fun updateWhitelist(list: List<String>?) {
            AppMethodBeat.i(25073)
            // The replacement happens later, so an `isHostTrusted` call made right after this may
            // still see the previous list.
            ThreadPools.getHandler().post { applyWhitelist(list) }
            AppMethodBeat.o(25073)
        }

        /**
         * Returns the `isHostTrusted` result unchanged, so true means the host matched and
         * `shouldBlock` will allow the URL.
         */
        fun isUrlBlocked(url: String?): Boolean {
            AppMethodBeat.i(25143)
            val trusted = isHostTrusted(url)
            AppMethodBeat.o(25143)
            return trusted
        }

        fun isHostTrusted(url: String?): Boolean {
            AppMethodBeat.i(25111)
            if (url == null) {
                AppMethodBeat.o(25111)
                return false
            }
            val uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                Logger5.error("WebViewBlocker", "parse url error:$e, url:$url")
                AppMethodBeat.o(25111)
                return false
            }
            val host = uri.host
            if (host == null) {
                AppMethodBeat.o(25111)
                return false
            }
            // When `UrlBlocker2.isUriBlocked` reports true, this returns true before any domain is
            // compared.
            if (UrlBlocker2.isUriBlocked(uri)) {
                AppMethodBeat.o(25111)
                return true
            }
            // An empty list means nothing has been applied yet: this starts a background load and
            // checks the built-in domains for this call only.
            val lst = whitelist.run {
                if (isEmpty()) {
                    loadWhitelistAsync()
                    trustedDomains
                } else this
            }
            for (domain in lst) {
                // Prefixing a dot makes the domain match whole labels only: "m.input.example" ends
                // with ".input.example" and matches, but "xinput.example" does not.
                val ref = if (domain.startsWith(".")) domain else ".$domain"
                if (host == domain || host.lowercase(Locale.ROOT).endsWith(ref)) {
                    AppMethodBeat.o(25111)
                    return true
                }
            }
            AppMethodBeat.o(25111)
            return false
        }
    }

    /**
     * Null, unparsable or host-less URLs make `isHostTrusted` false, so this returns true for
     * them.
     */
    override fun shouldBlock(url: String?): Boolean {
        AppMethodBeat.i(24655)
        val blocked = !isUrlBlocked(url)
        AppMethodBeat.o(24655)
        return blocked
    }

    override fun shouldBlock(uri: Uri?): Boolean {
        AppMethodBeat.i(24656)
        val blocked = !isUrlBlocked(uri?.toString())
        AppMethodBeat.o(24656)
        return blocked
    }

    /**
     * A null scheme is compared as "" and matches no entry in `trustedPackages`, so the method
     * returns false.
     */
    override fun canHandleIntent(uri: Uri?): Boolean {
        AppMethodBeat.i(24794)
        if (uri == null) {
            AppMethodBeat.o(24794)
            return false
        }
        if (trustedPackages.none {
                it == (uri.scheme ?: "")
            }) {
            AppMethodBeat.o(24794)
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val titleText = AppConfig3.titleText
        // Limits resolution to `AppConfig3.titleText` when it is set, otherwise to the app's own
        // package.
        intent.setPackage(titleText ?: AppConfig3.getApplication().packageName)
        // A null package manager also counts as "cannot handle".
        val ret = AppConfig3.getApplication().packageManager?.resolveActivity(intent, 0) != null
        AppMethodBeat.o(24794)
        return ret
    }

    override fun reportJumpUrl(url: String?, callback: ((Boolean) -> Unit)?) {
        AppMethodBeat.i(24800)
        sendReport(0, null, url, callback)
        AppMethodBeat.o(24800)
    }

    /**
     * For a null or blank URL the callback receives false at once. When the switch is off, or
     * `reportUrl` returns null, the method returns without ever invoking the callback.
     */
    fun sendReport(
        type: Int,
        visual: String?,
        url: String?,
        callback: ((Boolean) -> Unit)?
    ) {
        AppMethodBeat.i(24828)
        if (!url.isNullOrBlank() && url.isNotEmpty()) {
            // Reporting is opt-in: the preference defaults to false when it is absent.
            if (!AppPrefs.defaultLog.getBoolean("key_to_save_jump_url_switch", false)) {
                Logger5.error(
                    "WebViewBlocker",
                    "report switch is false, DO NOT report: $type, $visual, $url"
                )
                AppMethodBeat.o(24828)
                return
            }
            // The server receives the encoded form, while `ReportCallback` keeps the raw URL for
            // its log lines.
            val encodedUrl = Base64Encoder.B64Encode(url, "UTF-8")
            val visualStr = visual ?: ""
            NetworkHelper.instance.reportUrl(type, visualStr, encodedUrl)?.apply {
                enqueue(ReportCallback(url, callback))
            }
            AppMethodBeat.o(24828)
            return
        }
        callback?.invoke(false)
        AppMethodBeat.o(24828)
    }

    /**
     * Binds the raw URL and the caller's callback to a single request, so the result can be logged
     * and forwarded.
     */
    class ReportCallback(
        private val url: String?,
        private val callback: ((ret: Boolean) -> Unit)?
    ) : retrofit2.Callback<ResponseBody> {
        override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {
            AppMethodBeat.i(24902)
            // The callback receives the same response.isSuccessful() value that decides whether the error is
            // logged.
            if (!response.isSuccessful()) {
                Logger5.error("WebViewBlocker", "reportUrl error, url:$url")
            }
            callback?.invoke(response.isSuccessful())
            AppMethodBeat.o(24902)
        }

        /**
         * Network or conversion errors arrive here, and the caller sees the same false that an
         * unsuccessful HTTP status gives.
         */
        override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
            AppMethodBeat.i(24912)
            Logger5.error("WebViewBlocker", "reportUrl error:$t, url:$url")
            callback?.invoke(false)
            AppMethodBeat.o(24912)
        }
    }
}
