package com.baidu.input.shortcut

import com.baidu.ShortcutBean

/**
 * The shortcuts asked for while the app is in use: the one being created waits here until the
 * launcher reports it (ShortcutResultReceiver); all of them are forgotten when the app is left.
 */
object ShortcutManager {
    private val created = LinkedHashSet<ShortcutBean>()

    @Volatile
    private var pending: ShortcutBean? = null

    /** Whether the shortcut was already asked for. */
    @Synchronized
    fun contains(shortcutBean: ShortcutBean): Boolean = created.contains(shortcutBean)

    /** Keeps the shortcut as asked for and as the one waiting for the launcher's answer. */
    @Synchronized
    fun add(shortcutBean: ShortcutBean) {
        created.add(shortcutBean)
        pending = shortcutBean
    }

    fun getPendingShortcut(): ShortcutBean? = pending

    fun clearPending() {
        pending = null
    }

    @Synchronized
    fun clearCache() {
        created.clear()
    }
}
