/*
 * Shows the ad log in one text view: onCreate reads FileLog's entries on an IO thread, joins them
 * one per line and sets that text on the main thread, while AppMethodBeat traces the method and
 * focus changes.
 */
package com.baidu.input.ad.impl.test

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.baidu.CollectionUtils3
import com.baidu.IdResources2
import com.baidu.LayoutIds9
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.impl.FileLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdLogActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with AppMethodBeat.o using the same id, 21961, at the end of onCreate.
        AppMethodBeat.i(21961)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds9.activity_ad_log)
        val logTv = requireViewById<TextView>(IdResources2.logTv)
        // Read the logs in the background, then show them on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            val logs = FileLog.getLogs()
            val join = CollectionUtils3.arrange(logs).joinToString("\n")
            withContext(Dispatchers.Main) {
                // Views may only be changed on the UI thread, hence the switch to Main.
                logTv.text = join
            }
        }
        AppMethodBeat.o(21961)
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
