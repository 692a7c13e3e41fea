/*
 * A test screen where a tester picks one of six trigger modes (2–7) with radio buttons, sets a
 * numeric threshold, and watches log lines stream into a text view. Modes 2, 3, 5 and 6 start an
 * AdShakeUtil shake or gyro monitor, and modes 4 and 7 load an ad into adContainer through
 * AdRenderer. Choosing a mode stores it in the companion state, runs resetInput to clear the log
 * and set a default threshold, and then runs watch to start the monitor. Editing the threshold
 * calls watch again and records the parsed value. The reset button and onDestroy stop the monitor
 * and clear the ad.
 */
package com.baidu.input.ad.impl.test

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.baidu.AdRenderer
import com.baidu.IdResources2
import com.baidu.LayoutIds9
import com.baidu.input.ad.impl.utils.AdShakeUtil

class AdShakeActivity: ComponentActivity() {
    companion object {
        /**
         * Null means no mode is selected. Only this class can write it, but it lives in the
         * companion object, so it outlives the activity instance and onCreate uses it to re-check
         * the matching radio button.
         */
        var testTriggerType: Int? = null
            private set
        /**
         * Holds the last threshold text parsed with toIntOrNull, so it is null for empty or
         * non-numeric input.
         */
        var testTriggerThreshold: Int? = null
            private set
    }
    /**
     * The lookup is lazy and uses !!, so these views must first be touched after setContentView in
     * onCreate, or the null lookup throws.
     */
    private val resetBtn: Button by lazy { findViewById<Button>(IdResources2.resetButton)!! }
    private val adContainer: ViewGroup by lazy { findViewById<ViewGroup>(IdResources2.adContainer)!! }
    private val editLevel: EditText by lazy { findViewById<EditText>(IdResources2.levelEdit)!! }
    private val logText: TextView by lazy { findViewById<TextView>(IdResources2.log)!! }
    /**
     * Collects every log line since the last resetInput, and logText always shows its whole
     * contents.
     */
    private val logBuilder = StringBuilder()

    /**
     * Once onCreate has attached the text watcher, setText here also fires afterTextChanged, which
     * calls watch and updates testTriggerThreshold.
     */
    private fun resetInput() {
        logBuilder.clear()
        logText.text = ""
        AdRenderer.setLogCallback(null)
        AdShakeUtil.logCallback = null
        // Modes 4 and 7 (the AdRenderer modes) default to 50 and the rest default to 3. For
        // example, picking radiobutton4 sets mode 4, the text becomes "50", and it parses to 50.
        if (testTriggerType == 4 || testTriggerType == 7) {
            editLevel.setText("50")
        } else {
            editLevel.setText("3")
        }
    }

    private fun clearAd() {
        AdShakeUtil.stopMonitor(this)
        AdRenderer.clear(adContainer)
        AdRenderer.setLogCallback(null)
        AdShakeUtil.logCallback = null
    }

    // Starts the monitor for the selected trigger type and mirrors its log on screen.
    private fun watch() {
        // The threshold passes through toIntOrNull, so blank or non-numeric text passes null. A
        // null or unlisted mode starts nothing, and the completion lambdas are all empty.
        if (testTriggerType == 2) {
            AdShakeUtil.startShakeMonitor(this, editLevel.text.toString().toIntOrNull()) {}
            // Each message is appended with a newline and the full buffer is shown again, so after
            // "a" and then "b" the view reads "a\nb\n".
            AdShakeUtil.logCallback = { str ->
                logBuilder.append(str)
                logBuilder.append('\n')
                logText.text = logBuilder.toString()
            }
        } else if (testTriggerType == 5) {
            AdShakeUtil.startShakeMonitor(this, editLevel.text.toString().toIntOrNull(), true, {})
            AdShakeUtil.logCallback = { str ->
                logBuilder.append(str)
                logBuilder.append('\n')
                logText.text = logBuilder.toString()
            }
        } else if (testTriggerType == 3) {
            AdShakeUtil.startGyroMonitor(this, editLevel.text.toString().toIntOrNull()) {}
            AdShakeUtil.logCallback = { str ->
                logBuilder.append(str)
                logBuilder.append('\n')
                logText.text = logBuilder.toString()
            }
        } else if (testTriggerType == 6) {
            AdShakeUtil.startGyroMonitor(this, editLevel.text.toString().toIntOrNull(), true, {})
            AdShakeUtil.logCallback = { str ->
                logBuilder.append(str)
                logBuilder.append('\n')
                logText.text = logBuilder.toString()
            }
        } else if (testTriggerType == 4) {
            // These modes render into adContainer instead of using a sensor monitor, so their log
            // comes through AdRenderer's callback rather than AdShakeUtil's.
            AdRenderer.load(adContainer, editLevel.text.toString().toIntOrNull()) {}
            AdRenderer.setLogCallback { str ->
                logBuilder.append(str)
                logBuilder.append('\n')
                logText.text = logBuilder.toString()
            }
        } else if (testTriggerType == 7) {
            AdRenderer.load(adContainer, editLevel.text.toString().toIntOrNull(), 5, {})
            AdRenderer.setLogCallback { str ->
                logBuilder.append(str)
                logBuilder.append('\n')
                logText.text = logBuilder.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds9.activity_ad_shake)

        // resetInput runs while the old mode is still set, so the default threshold comes from
        // that mode. The mode is cleared afterwards, so later text edits make watch start nothing.
        resetBtn.setOnClickListener {
            resetInput()
            clearAd()
            // Runs only on API 23 and above, because checkSelfPermission needs it there. The
            // result is only logged, and no permission is requested.
            if (Build.VERSION.SDK_INT >= 23) {
                val activityGranted = if (checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                    == PackageManager.PERMISSION_GRANTED) true else false
                val sensorsGranted = if (checkSelfPermission(Manifest.permission.BODY_SENSORS)
                    == PackageManager.PERMISSION_GRANTED) true else false
                android.util.Log.d("AdShakeActivity", activityGranted.toString() + " " + sensorsGranted.toString())
            }
            testTriggerType = null
        }

        // isChecked is restored before the listener is attached, so restoring the state does not
        // restart a monitor. The listener acts only when a button becomes checked.
        findViewById<RadioButton>(IdResources2.radiobutton2)!!.apply {
            isChecked = testTriggerType == 2
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    testTriggerType = 2
                    resetInput()
                    watch()
                }
            }
        }

        findViewById<RadioButton>(IdResources2.radiobutton22)!!.apply {
            isChecked = testTriggerType == 5
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    testTriggerType = 5
                    resetInput()
                    watch()
                }
            }
        }

        findViewById<RadioButton>(IdResources2.radiobutton3)!!.apply {
            isChecked = testTriggerType == 3
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    testTriggerType = 3
                    resetInput()
                    watch()
                }
            }
        }

        findViewById<RadioButton>(IdResources2.radiobutton33)!!.apply {
            isChecked = testTriggerType == 6
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    testTriggerType = 6
                    resetInput()
                    watch()
                }
            }
        }

        findViewById<RadioButton>(IdResources2.radiobutton4)!!.apply {
            isChecked = testTriggerType == 4
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    testTriggerType = 4
                    resetInput()
                    watch()
                }
            }
        }

        findViewById<RadioButton>(IdResources2.radiobutton44)!!.apply {
            isChecked = testTriggerType == 7
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    testTriggerType = 7
                    resetInput()
                    watch()
                }
            }
        }

        // Runs before the text watcher is attached, so the first default threshold does not
        // trigger watch.
        resetInput()
        editLevel.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit starts the current mode again with the new threshold, and then stores
                // the parsed value in the companion state.
                watch()
                testTriggerThreshold = editLevel.text.toString().toIntOrNull()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the monitor, clears the ad and detaches both log callbacks, which capture this
        // activity's views.
        clearAd()
    }
}
