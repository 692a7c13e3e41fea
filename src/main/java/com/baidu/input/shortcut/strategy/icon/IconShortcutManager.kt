package com.baidu.input.shortcut.strategy.icon

import com.baidu.AppConfig3

/**
 * The size of a shortcut's icon on the home screen.
 */
object IconShortcutManager {
    /** The icon's largest side in pixels (48dp, the launcher icon size). */
    fun provideIconImageSize(): Int = AppConfig3.dpToPx(48f)
}
