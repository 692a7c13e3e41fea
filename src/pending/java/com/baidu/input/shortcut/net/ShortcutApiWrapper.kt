/*
 * Sends shortcut dialog statistics. Each report builds a small JSON of app type and event fields,
 * Base64-encodes it and wraps the result under a single params key. It posts this as a JSON body
 * through a service that is created on first use, and returns the adapted call.
 */
package com.baidu.input.shortcut.net

import com.baidu.ApiCall
import com.baidu.ApiCallAdapter
import com.baidu.ApiResponse
import com.baidu.ConfigHolder
import okhttp3.MediaType
import okhttp3.RequestBody
import com.baidu.ShortcutApi
import com.baidu.input.shortcut.model.ActionType
import com.baidu.input.shortcut.model.ClickType
import com.baidu.input.shortcut.model.ShortcutType
import com.baidu.util.Base64Encoder
import org.json.JSONObject

object ShortcutApiWrapper {

    private val service by lazy {
        ConfigHolder.getInstance().createService(ShortcutApi::class.java)
    }

    fun reportAction(actionType: ActionType): ApiCall<ApiResponse<String>> {
        val json = JSONObject().apply {
            put("shortcuts_app_type", ShortcutType.BaiduInput.value)
            put("shortcuts_action_type", actionType.value)
        }
        // A null encoder result becomes an empty params string, so the request body is still
        // built.
        val encode: String = Base64Encoder.B64Encode(json.toString(), "UTF-8") ?: ""
        val jsonObject = JSONObject().apply {
            put("params", encode)
        }
        val requestBody: RequestBody =
            RequestBody.create(MediaType.b("application/json; charset=utf-8"), jsonObject.toString())
        // The action report goes through getDialogInfo, and the call's String response is passed
        // back to the caller.
        return ApiCallAdapter.getCall(service.getDialogInfo(requestBody))
    }

    fun reportClick(
        clickType: ClickType,
        confId: Int
    ): ApiCall<ApiResponse<Any>> {
        // The same envelope as reportAction, with the click type and confId added, sent through
        // reportDialogClick.
        val json = JSONObject().apply {
            put("shortcuts_app_type", ShortcutType.BaiduInput.value)
            put("shortcuts_click_type", clickType.value)
            put("conf_id", confId)
        }
        val encode: String = Base64Encoder.B64Encode(json.toString(), "UTF-8") ?: ""
        val jsonObject = JSONObject().apply {
            put("params", encode)
        }
        val requestBody: RequestBody =
            RequestBody.create(MediaType.b("application/json; charset=utf-8"), jsonObject.toString())
        return ApiCallAdapter.getCall(service.reportDialogClick(requestBody))
    }
}
