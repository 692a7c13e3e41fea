package com.baidu

import android.view.View

/** Opens the AI-avatar module's preview of [images] at [index]. */
class BaseClickListener(private val images: List<PreviewImage>, private val index: Int) : ItemClickListener2() {
    override fun onClick(view: View) {
        ModuleManager.get(AiAvatarApi::class.java).showAvatars(view.context, images.map { it.toMap() }, index)
    }
}
