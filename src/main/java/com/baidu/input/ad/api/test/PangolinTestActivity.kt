/*
 * Test screen for shared ad-test settings. onCreate copies the companion's TEST_AD_STRATEGY and
 * inputAdSkipped, plus the two AdLogger test numbers, into the radio buttons, text fields and
 * checkbox. The save button's listener runs saveSettings, which reads the widgets back into those
 * same places. The settings live in companion fields and AdLogger, so other code sees the new
 * values as soon as save is tapped.
 */
package com.baidu.input.ad.api.test

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.AdLogger
import com.baidu.IdResources2
import com.baidu.LayoutIds9

/**
 * CSJ广告测试
 */
@Route(path = "/thirdPartyFeedApi/adTest")
class PangolinTestActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds9.csj_activity_test_ad)
        val radioButton1 = requireViewById<RadioButton>(IdResources2.csjRadiobutton1)
        val radioButton2 = requireViewById<RadioButton>(IdResources2.csjRadiobutton2)
        val radioButton3 = requireViewById<RadioButton>(IdResources2.csjRadiobutton3)
        radioButton1.isChecked = TEST_AD_STRATEGY == 0
        radioButton2.isChecked = TEST_AD_STRATEGY == 1
        // Any value other than 0 or 1 checks the third button, so a saved 2 comes back to that
        // button.
        radioButton3.isChecked = TEST_AD_STRATEGY != 0 && TEST_AD_STRATEGY != 1
        // A null test number shows as an empty field.
        requireViewById<TextView>(IdResources2.csjEdittextnumber).text = AdLogger.getTestNumber()?.toString() ?: ""
        requireViewById<TextView>(IdResources2.csjEdittextnumber2).text = AdLogger.getTestNumber2()?.toString() ?: ""
        requireViewById<CheckBox>(IdResources2.csjOn).isChecked = inputAdSkipped
        requireViewById<View>(IdResources2.saveBtn).setOnClickListener {
            saveSettings()
        }
    }

    fun saveSettings() {
        val radioButton1 = requireViewById<RadioButton>(IdResources2.csjRadiobutton1)
        val radioButton2 = requireViewById<RadioButton>(IdResources2.csjRadiobutton2)
        testStrategyFromButtons@ run {}
        // The third button saves 2, distinct from the first two.
        TEST_AD_STRATEGY = if (radioButton1.isChecked) {
            0
        } else if (radioButton2.isChecked) {
            1
        } else {
            2
        }
        // toIntOrNull stores null for an empty or non-numeric field, such as "" or "12a", instead
        // of throwing.
        AdLogger.setTestNumber(
                requireViewById<TextView>(IdResources2.csjEdittextnumber).text.toString().toIntOrNull()
        )
        AdLogger.setTestNumber2(
                requireViewById<TextView>(IdResources2.csjEdittextnumber2).text.toString().toIntOrNull()
        )

        inputAdSkipped = requireViewById<CheckBox>(IdResources2.csjOn).isChecked
    }

    companion object {
        var TEST_AD_STRATEGY = 0

        @JvmField
        var inputAdSkipped = false

        /**
         * Exposes the checkbox flag as a static method for Java callers.
         */
        @JvmStatic
        fun skipInputAd() = inputAdSkipped
    }
}
