/*
 * A screen for entering a cpm value and a code for each of three ad sources, three slots each, and
 * for reading them back elsewhere. The values live in private companion arrays, so they are shared
 * by every instance and by the static selectCpm and selectCode lookups, and they last only as long
 * as the process. onCreate inflates the layout and calls initView, which fills each field from the
 * arrays and wires the save button. saveInputs copies every field back into the arrays, and the
 * lookups return those values in place of the caller's defaults.
 */
package com.baidu.input.ad.impl.test

import android.app.Activity
import android.view.View
import com.baidu.AdRuntimeConfig
import com.baidu.IdResources2
import com.baidu.LayoutIds9
import com.baidu.flywheel.trace.core.AppMethodBeat

class PdCpmActivity : Activity() {

    companion object {
        /**
         * Each array has slots 0 to 2, and null means nothing is stored for that slot. Arrays
         * prefixed mob serve type 2, csj type 3 and qq type 4.
         */
        private val mobpdcpms: Array<Int?> by lazy { arrayOfNulls<Int>(3) }
        private val csjpdcpms: Array<Int?> by lazy { arrayOfNulls<Int>(3) }
        private val qqpdcpms: Array<Int?> by lazy { arrayOfNulls<Int>(3) }
        private val mobpdcodes: Array<String?> by lazy { arrayOfNulls<String>(3) }
        private val csjpdcodes: Array<String?> by lazy { arrayOfNulls<String>(3) }
        private val qqpdcodes: Array<String?> by lazy { arrayOfNulls<String>(3) }

        // Returns the stored cpm for the ad type and slot, or defaultCpm when none is stored.
        fun selectCpm(type: Int, defaultCpm: Int, index: Int): Int {
            // While isAdBlocked() is true, stored values are ignored and the caller's default
            // comes back unchanged.
            if (AdRuntimeConfig.INSTANCE.isAdBlocked()) return defaultCpm
            return when (type) {
                // getOrNull turns an index outside 0 to 2 into null, so the default is returned
                // instead of an exception. For example, selectCpm(3, 100, 1) with csjpdcpms[1]
                // unset returns 100.
                2 -> mobpdcpms.getOrNull(index) ?: defaultCpm
                3 -> csjpdcpms.getOrNull(index) ?: defaultCpm
                4 -> qqpdcpms.getOrNull(index) ?: defaultCpm
                else -> defaultCpm
            }
        }

        // Returns the stored code for the ad type and slot, or defaultCode when none is stored.
        fun selectCode(type: Int?, index: Int, defaultCode: String?): String? {
            if (AdRuntimeConfig.INSTANCE.isAdBlocked()) return defaultCode
            // A null type falls to the else branch, the same as an unknown type.
            val code = when (type) {
                2 -> mobpdcodes.getOrNull(index)
                3 -> csjpdcodes.getOrNull(index)
                4 -> qqpdcodes.getOrNull(index)
                else -> null
            }
            // An empty string counts as unset. saveInputs stores "" for a blank code field, so a
            // cleared field still yields defaultCode rather than "".
            return if (code.isNullOrEmpty()) defaultCode else code
        }
    }

    fun initView() {
        // The !! throws if the inflated layout lacks this id.
        findViewById<View>(IdResources2.saveBtn)!!.setOnClickListener {
            saveInputs()
        }
        // Populate the fields from the stored values
        findViewById<android.widget.EditText>(IdResources2.mobCpmEv1)!!.setText(mobpdcpms[0]?.toString())
        findViewById<android.widget.EditText>(IdResources2.mobCpmEv2)!!.setText(mobpdcpms[1]?.toString())
        findViewById<android.widget.EditText>(IdResources2.mobCpmEv3)!!.setText(mobpdcpms[2]?.toString())
        findViewById<android.widget.EditText>(IdResources2.csjCpmEv1)!!.setText(csjpdcpms[0]?.toString())
        findViewById<android.widget.EditText>(IdResources2.csjCpmEv2)!!.setText(csjpdcpms[1]?.toString())
        findViewById<android.widget.EditText>(IdResources2.csjCpmEv3)!!.setText(csjpdcpms[2]?.toString())
        findViewById<android.widget.EditText>(IdResources2.qqCpmEv1)!!.setText(qqpdcpms[0]?.toString())
        findViewById<android.widget.EditText>(IdResources2.qqCpmEv2)!!.setText(qqpdcpms[1]?.toString())
        findViewById<android.widget.EditText>(IdResources2.qqCpmEv3)!!.setText(qqpdcpms[2]?.toString())

        // An unset code shows as an empty field.
        findViewById<android.widget.EditText>(IdResources2.mobCodeEv1)!!.setText(mobpdcodes[0] ?: "")
        findViewById<android.widget.EditText>(IdResources2.mobCodeEv2)!!.setText(mobpdcodes[1] ?: "")
        findViewById<android.widget.EditText>(IdResources2.mobCodeEv3)!!.setText(mobpdcodes[2] ?: "")
        findViewById<android.widget.EditText>(IdResources2.csjCodeEv1)!!.setText(csjpdcodes[0] ?: "")
        findViewById<android.widget.EditText>(IdResources2.csjCodeEv2)!!.setText(csjpdcodes[1] ?: "")
        findViewById<android.widget.EditText>(IdResources2.csjCodeEv3)!!.setText(csjpdcodes[2] ?: "")
        findViewById<android.widget.EditText>(IdResources2.qqCodeEv1)!!.setText(qqpdcodes[0] ?: "")
        findViewById<android.widget.EditText>(IdResources2.qqCodeEv2)!!.setText(qqpdcodes[1] ?: "")
        findViewById<android.widget.EditText>(IdResources2.qqCodeEv3)!!.setText(qqpdcodes[2] ?: "")
    }

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initView, because every findViewById there relies on
        // it.
        setContentView(LayoutIds9.activity_pd_cpm)
        initView()
    }

    fun saveInputs() {
        // toIntOrNull stores null for blank, non-numeric or out-of-range text, which sends
        // selectCpm back to its default. For example, "120" stores 120 and "abc" stores null.
        mobpdcpms[0] = findViewById<android.widget.EditText>(IdResources2.mobCpmEv1)!!.text.toString().toIntOrNull()
        mobpdcpms[1] = findViewById<android.widget.EditText>(IdResources2.mobCpmEv2)!!.text.toString().toIntOrNull()
        mobpdcpms[2] = findViewById<android.widget.EditText>(IdResources2.mobCpmEv3)!!.text.toString().toIntOrNull()
        csjpdcpms[0] = findViewById<android.widget.EditText>(IdResources2.csjCpmEv1)!!.text.toString().toIntOrNull()
        csjpdcpms[1] = findViewById<android.widget.EditText>(IdResources2.csjCpmEv2)!!.text.toString().toIntOrNull()
        csjpdcpms[2] = findViewById<android.widget.EditText>(IdResources2.csjCpmEv3)!!.text.toString().toIntOrNull()
        qqpdcpms[0] = findViewById<android.widget.EditText>(IdResources2.qqCpmEv1)!!.text.toString().toIntOrNull()
        qqpdcpms[1] = findViewById<android.widget.EditText>(IdResources2.qqCpmEv2)!!.text.toString().toIntOrNull()
        qqpdcpms[2] = findViewById<android.widget.EditText>(IdResources2.qqCpmEv3)!!.text.toString().toIntOrNull()

        // Codes are stored exactly as typed, with no trimming. A blank field becomes "", never
        // null.
        mobpdcodes[0] = findViewById<android.widget.EditText>(IdResources2.mobCodeEv1)!!.text.toString()
        mobpdcodes[1] = findViewById<android.widget.EditText>(IdResources2.mobCodeEv2)!!.text.toString()
        mobpdcodes[2] = findViewById<android.widget.EditText>(IdResources2.mobCodeEv3)!!.text.toString()
        csjpdcodes[0] = findViewById<android.widget.EditText>(IdResources2.csjCodeEv1)!!.text.toString()
        csjpdcodes[1] = findViewById<android.widget.EditText>(IdResources2.csjCodeEv2)!!.text.toString()
        csjpdcodes[2] = findViewById<android.widget.EditText>(IdResources2.csjCodeEv3)!!.text.toString()
        qqpdcodes[0] = findViewById<android.widget.EditText>(IdResources2.qqCodeEv1)!!.text.toString()
        qqpdcodes[1] = findViewById<android.widget.EditText>(IdResources2.qqCodeEv2)!!.text.toString()
        qqpdcodes[2] = findViewById<android.widget.EditText>(IdResources2.qqCodeEv3)!!.text.toString()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The focus state is passed to AppMethodBeat.at after the superclass has handled the
        // change.
        AppMethodBeat.at(this, hasFocus)
    }
}
