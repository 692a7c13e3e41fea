package com.baidu

import android.content.Context
import android.content.Intent
import android.app.Activity

/**
 * A screen to open: the intent that opens it, started from any context (outside an activity it
 * gets FLAG_ACTIVITY_NEW_TASK).
 */
class ActivityStarter(val intent: Intent) {
    fun start(context: Context) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/** Makes the [ActivityStarter] of an intent. */
object ActivityStarterFactory {
    @JvmStatic
    fun create(intent: Intent): ActivityStarter = ActivityStarter(intent)
}

/** The [ActivityStarter] that opens this intent. */
fun Intent.toStarter(): ActivityStarter = ActivityStarter(this)
