/*
 * Abstract FrameLayout base for the avatar home screen. @JvmOverloads generates the one-, two- and
 * three-argument constructors that code and XML inflation call.
 */
package com.baidu.input.aiavatar.api

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.baidu.AvatarHomeContract
import com.baidu.AvatarHomeLifecycle

abstract class IAIAvatarHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AvatarHomeContract,
    AvatarHomeLifecycle
