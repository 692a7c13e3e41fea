package com.baidu

import com.google.gson.Gson

class InputbarAndInlineManager {
    private val json =
        "{\"list\":[{\"white_app_package_name\":\"com.bbk.appstore\",\"editid\":[1]}]}"

    init {
        // Parses the vivo inline white list; the result is not kept
        val whiteModel: VivoInlineWhiteModel = Gson().fromJson(json, VivoInlineWhiteModel::class.java)
    }

    fun isInlineInputVivo(): Boolean {
        // True only when the editor extras hold vivo_inline_type equal to 1; a null service,
        // editor info or extras gives false.
        return ImeGlobal.imeService?.currentInputEditorInfo?.extras?.getInt("vivo_inline_type") == 1
    }
}
