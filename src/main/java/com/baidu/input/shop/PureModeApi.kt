package com.baidu.input.shop

import com.baidu.SystemModeUtil

/**
 * The keyboard's pure (basic) mode as the shop sees it: until the user agrees to the privacy terms
 * the keyboard runs in it, and the shop leaves out what needs the full service.
 */
object PureModeApi {
    fun showPureMode(): Boolean = true

    fun isPureModeOpen(): Boolean = !SystemModeUtil.isUserAgreed()
}
