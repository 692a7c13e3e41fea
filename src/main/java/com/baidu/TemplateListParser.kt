package com.baidu

import android.text.TextUtils

import com.google.gson.Gson
import io.reactivex.functions.Function
import org.json.JSONArray

/**
 * Api响应转换器，用来解析模版列表
 */
class TemplateListParser : Function<Any, Any> {

    override fun apply(response: Any): Any {
        // Rx never passes null here. A value that is not an ApiResponse5 throws
        // ClassCastException outside the try.
        return parseTemplates(response as ApiResponse5<TranslateResult>?)
    }

    fun parseTemplates(response: ApiResponse5<TranslateResult>?): Array<ApiResult> {
        response?.let {
            // Any decode or JSON error is logged and gives an empty array, never null.
            try {
                // The data is serialized back to JSON text and parsed again as an array.
                val json = Gson().toJson(it.data)
                val array = JSONArray(json)


                if (array.length() == 0) {
                    return emptyTemplates()
                }


                val list = mutableListOf<ApiResult>()
                for (i in 0 until array.length()) {
                    val obj = array.getJSONObject(i)
                    val tplid = obj.optString("tplid")
                    // 没有模版ID的模版定义是无效的，不应添加到结果中
                    if (TextUtils.isEmpty(tplid)) {
                        continue
                    }
                    list.add(ApiResult(tplid, obj))
                }
                // If every entry lacks a tplid, the result is the empty array.
                if (list.size > 0) {
                    return list.toTypedArray()
                }
            } catch (e: Exception) {
                Logger5.log(e)
            }
        }
        return emptyTemplates()
    }

    fun emptyTemplates(): Array<ApiResult> = emptyArray()

    /**
     * Reads a template list in the form that TemplateInfoStore.toJson writes (the saved and the
     * bundled template.info): {"data":[{"tplid":…,"tpl_version":…,"tpl_url":…},…]}. Empty, never
     * null, for null or unreadable content. An update's entries also name their change ("type": "1"
     * added, "2" removed); the saved list names none.
     */
    fun parse(content: String?): List<com.baidu.input.imebusiness.card.TemplateWrapper> {
        val list = mutableListOf<com.baidu.input.imebusiness.card.TemplateWrapper>()
        if (content.isNullOrEmpty()) {
            return list
        }
        try {
            val array = org.json.JSONObject(content).optJSONArray("data") ?: return list
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                list.add(com.baidu.input.imebusiness.card.TemplateWrapper(obj.optString("tplid", null), obj.optString("tpl_version", null),
                        obj.optString("tpl_url", null), obj.optString("type", null)))
            }
        } catch (e: Exception) {
            Logger5.log(e)
        }
        return list
    }
}
