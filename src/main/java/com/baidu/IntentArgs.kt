package com.baidu

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** The arguments that the screen was started with: its intent's extras. */
val Activity.args: Bundle?
    get() = intent?.extras

/** The intent as the screen's arguments, to start it with. */
fun Intent.toArgs(): SharedPrefsStore = SharedPrefsProvider.wrapIntent(this)
