package com.baidu

import android.os.Build

/** Storage permission rules of the shop's pages. */
object PermissionHelper {
    /**
     * Runs [whenNeeded] where writing to the shared storage still takes the write permission
     * (before Android 10), else [otherwise]: there an app writes its own pictures without it.
     */
    @JvmStatic
    fun realWriteExternalStoragePermission(whenNeeded: () -> Unit, otherwise: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            whenNeeded()
        } else {
            otherwise()
        }
    }

    /** The helper itself, as the Java-style callers name it. */
    val instance: PermissionHelper
        get() = this

    /** The permissions that a feature needs: 16 is the camera (text recognition). */
    fun getPermissionNames(type: Int): Array<String> = when (type) {
        16 -> arrayOf(android.Manifest.permission.CAMERA)
        else -> emptyArray()
    }

    /**
     * Answers [callback] with whether each of [names] is granted. No page of the shop can show the
     * system's request here, so a permission not yet granted stays refused until the user grants it
     * in the app's settings or on the page that needs it.
     */
    fun requestPermissions(names: Array<String>, requestCode: Int, callback: (BooleanArray, Int) -> Unit) {
        callback(BooleanArray(names.size) { PermissionUtils.isPermissionGrantedChecked(names[it]) }, requestCode)
    }

    /** The SIM's subscriber id once the phone-state permission has let it be read; null until then. */
    @JvmField
    var cachedSubscriberId: String? = null
}
