@file:JvmName("StorageHelperKt")

package com.baidu.input.packagenamecollector.impl

import android.content.Context
import com.baidu.AppConfig3
import java.util.LinkedList

/*
 * Storage of the package names of the apps in which the keyboard was used: the most recent first,
 * each name once, at most MAX_PACKAGES of them. Recording changes the list in memory; the list is
 * written to the app's preferences when the keyboard window hides.
 */

private const val PREFS_NAME = "package_name_collector"
private const val KEY_PACKAGES = "packages"
private const val MAX_PACKAGES = 50

private val lock = Any()
private var packages: LinkedList<String>? = null
private var dirty = false

/** Records that input started in [packageName]; it becomes the most recent. */
fun recordPackageName(packageName: String) {
    synchronized(lock) {
        val list = loaded()
        if (list.peekFirst() == packageName) {
            return
        }
        list.remove(packageName)
        list.addFirst(packageName)
        while (list.size > MAX_PACKAGES) {
            list.removeLast()
        }
        dirty = true
    }
}

/** Writes the recorded names out if they changed since the last write. */
fun onWindowHidden() {
    synchronized(lock) {
        if (!dirty) {
            return
        }
        val context = AppConfig3.getApplication() ?: return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_PACKAGES, loaded().joinToString("\n"))
            .apply()
        dirty = false
    }
}

/** The recorded package names, most recent first (a copy). */
fun loadPackageNames(): LinkedList<String> {
    synchronized(lock) {
        return LinkedList(loaded())
    }
}

private fun loaded(): LinkedList<String> {
    packages?.let { return it }
    val list = LinkedList<String>()
    val context = AppConfig3.getApplication()
    if (context != null) {
        val stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_PACKAGES, null)
        stored?.split('\n')?.filter { it.isNotEmpty() }?.let { list.addAll(it) }
    }
    packages = list
    return list
}
