package com.baidu

import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel
import org.json.JSONArray

/** Reads the skin editor's option lists. */
object JsonOptionParser {
    /** Puts the options of [array] into [group] under [tag]. */
    @JvmStatic
    fun parseOptions(group: MutableMap<String, List<SkinDiyOptionModel>>, tag: String, array: JSONArray) {
        val options = ArrayList<SkinDiyOptionModel>(array.length())
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            options.add(SkinDiyOptionModel(obj.optString("id"), obj.optString("type"),
                obj.optString("title"), obj.optString("value"), obj.optString("resource")))
        }
        group[tag] = options
    }
}
