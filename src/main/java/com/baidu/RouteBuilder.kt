package com.baidu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

/**
 * Makes the [IntentBuilder] of a screen from its ready intent: each request gets a copy of the
 * intent with the request's parameters added as extras (strings, numbers, booleans, bundles and
 * serializable values; others as their text).
 */
object RouteBuilder {

    @JvmStatic
    fun create(intent: Intent): IntentBuilder = object : IntentBuilder() {
        override fun createIntent(context: Context, params: Map<String, Any>): Intent {
            val result = Intent(intent)
            for ((key, value) in params) {
                when (value) {
                    is String -> result.putExtra(key, value)
                    is Int -> result.putExtra(key, value)
                    is Long -> result.putExtra(key, value)
                    is Boolean -> result.putExtra(key, value)
                    is Float -> result.putExtra(key, value)
                    is Double -> result.putExtra(key, value)
                    is Bundle -> result.putExtra(key, value)
                    is Serializable -> result.putExtra(key, value)
                    else -> result.putExtra(key, value.toString())
                }
            }
            return result
        }
    }
}
