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
}
