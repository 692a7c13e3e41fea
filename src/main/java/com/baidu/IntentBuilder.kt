/*
 * Base for types that turn a context and keyed parameters into an Intent.
 */
package com.baidu

import android.content.Context
import android.content.Intent

abstract class IntentBuilder {
    abstract fun createIntent(context: Context, params: Map<String, Any>): Intent
}
