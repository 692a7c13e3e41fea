/*
 * Tracks whether the device is in a PC display mode by reading two global settings, a display id
 * and a mode type, and keeps both in companion-object caches shared by every instance. An
 * instance's init fills both caches from the settings and registers content observers that refresh
 * each cache when its setting changes, and release unregisters them. Static checks such as
 * isInPcMode and canEnterPcMode answer from the caches. showSwitchImeTip combines them with two
 * secure-setting flags to show a one-time toast on the PC display.
 */
package com.baidu

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.widget.Toast

import com.baidu.input_vivo.R

import java.lang.ref.WeakReference

/**
 * 处理pc模式
 */
class PcModeManager {
    /**
     * Holds the application context weakly so the observers can read settings without keeping it
     * alive; release clears it, after which observer callbacks do nothing.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Keeps registerObservers and unregisterObservers from acting twice in a row.
     */
    private var registered: Boolean = false
    /**
     * Uses the main looper, so observer onChange callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {

        // -1 means not read yet and is also the settings default for a missing key, so the lazy
        // resolvers reread the setting while the cache stays -1.
        private var cachedDisplayId = -1

        private var cachedPcModeType = -1

        // Lazy: reads through the application from ApplicationHolder while the cache is -1, then
        // returns the cached value until init, refreshState or an observer overwrites it.
        fun resolveDisplayId(): Int {
            if (cachedDisplayId == -1) {
                cachedDisplayId = Settings.Global.getInt(
                    ApplicationHolder.getApplication().contentResolver,
                    "vivo_pc_mode_displayId",
                    -1
                )
            }

            return cachedDisplayId
        }

        fun resolvePcModeType(): Int {
            if (cachedPcModeType == -1) {
                cachedPcModeType = Settings.Global.getInt(
                    ApplicationHolder.getApplication().contentResolver,
                    "vivo_pc_mode_type",
                    -1
                )
            }

            return cachedPcModeType
        }

        fun canEnterPcMode(): Boolean {
            val isInPcMode = isInPcMode()
            val bindDisplayId = DisplayBindingManager.getInstance().getFocusedDockedPosition()
            // When ImeGlobal.imeService is null the PC display id is taken as 0, so entering then
            // also needs the focused docked position to be 0.
            val pcDisplayId = if (ImeGlobal.imeService != null) {
                resolveDisplayId()
            } else {
                0
            }
            Logger5.log(
                "bdimelog",
                "canPcMode:${isInPcMode} bindDisplayId:${bindDisplayId} pcDisplayId:$pcDisplayId"
            )
            // Example: a cached display id of 2, type 1 and docked position 2 give true, while
            // docked position 0 gives false.
            return isInPcMode && bindDisplayId == pcDisplayId
        }

        /**
         * Reads the PC display id and mode type from the settings again and puts them in the
         * caches that resolveDisplayId and resolvePcModeType answer from.
         */
        fun refreshState(context: Context) {
            cachedDisplayId = getPcModeDisplayId(context)
            cachedPcModeType = getPcModeType(context)
        }

        fun isInPcMode(): Boolean {
            // True only for a positive display id and a type of 1 or 2; a -1 from a missing
            // setting fails the first test.
            return resolveDisplayId() > 0 && (resolvePcModeType() == 1 || resolvePcModeType() == 2)
        }

        @SuppressLint("ServiceCast")
        fun showSwitchImeTip(context: Context) {
            // The tip shows only when PC mode can be entered, the switch-IME flag is 1 and the
            // toast flag is not yet 1; setting that flag afterwards limits the tip to once until
            // it is reset to 0.
            if (canEnterPcMode() && isPcModeSwitchIme(context) && !isPcModeSwitchToast(context)) {
                val displayId: Int = resolveDisplayId()
                // Each failed lookup (no display service, no display with that id, no display
                // context) returns without setting the flag, so a later call tries again.
                val dm = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager? ?: return
                val display = dm.getDisplay(displayId) ?: return
                val displayContext = context.createDisplayContext(display) ?: return
                val toast = Toast.makeText(
                    displayContext,
                    R.string.switch_inner_ime_tip,
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                setPcModeSwitchToast(context, true)
            }
        }

        fun setPcModeSwitchToast(context: Context, hasToast: Boolean) {
            Settings.Secure.putInt(
                context.contentResolver,
                "pc_mode_switch_toast", if (hasToast) 1 else 0
            )
            Logger5.log("PCManager", "setPcModeSwitchToast hasToast=$hasToast")
        }

        fun isPcModeSwitchIme(context: Context): Boolean {
            val switchIme = Settings.Secure.getInt(
                context.contentResolver,
                "pc_mode_switch_ime", 0
            )
            Logger5.log("PCManager", "getPcModeSwitchIme switchIme=$switchIme")
            return switchIme == 1
        }

        fun isPcModeSwitchToast(context: Context): Boolean {
            val switchToast = Settings.Secure.getInt(
                context.contentResolver,
                "pc_mode_switch_toast", 0
            )
            Logger5.log("PCManager", "getPcModeSwitchToast switchToast=$switchToast")
            return switchToast == 1
        }

        // Unlike resolveDisplayId, this reads the setting on every call and leaves the cache
        // untouched; it returns -1 when the key is unset.
        fun getPcModeDisplayId(context: Context): Int {
            val displayId: Int = Settings.Global.getInt(
                context.contentResolver,
                "vivo_pc_mode_displayId", -1
            )
            Logger5.log("bdimelog", "getPcModeDisplayId displayId=$displayId")
            return displayId
        }

        fun getPcModeType(context: Context): Int {
            val pcModeType: Int = Settings.Global.getInt(
                context.contentResolver,
                "vivo_pc_mode_type", -1
            )
            Logger5.log("bdimelog", "getPcModeType pcModeType=$pcModeType")
            return pcModeType
        }
    }

    fun init(context: Context) {
        val applicationContext = context.applicationContext
        contextRef = WeakReference(applicationContext)
        // Filling the caches before registering gives the observers a current old value to compare
        // against.
        cachedDisplayId = getPcModeDisplayId(applicationContext)
        cachedPcModeType = getPcModeType(applicationContext)
        registerObservers(applicationContext)
    }

    fun release(context: Context) {
        val applicationContext: Context = context.applicationContext
        unregisterObservers(applicationContext)
        contextRef = null
    }

    /**
     * notifyForDescendants is true, so changes to URIs below these setting URIs also trigger
     * onChange.
     */
    fun registerObservers(context: Context) {
        if (!this.registered) {
            context.contentResolver.registerContentObserver(
                Settings.Global.getUriFor("vivo_pc_mode_displayId"),
                true,
                this.displayIdObserver
            )
            context.contentResolver.registerContentObserver(
                Settings.Global.getUriFor("vivo_pc_mode_type"),
                true,
                this.typeObserver
            )
            this.registered = true
        }
    }

    fun unregisterObservers(context: Context) {
        if (this.registered) {
            this.registered = false
            context.contentResolver.unregisterContentObserver(this.displayIdObserver)
            context.contentResolver.unregisterContentObserver(this.typeObserver)
        }
    }

    /**
     * Properties initialize in declaration order, so handler already exists when these observers
     * are built.
     */
    private val displayIdObserver: ContentObserver =
        object : ContentObserver(this.handler) {
            override fun onChange(selfChange: Boolean) {
                contextRef?.get()?.let {
                    // canEnterPcMode is checked before and after replacing the cached display id
                    // to spot a move into PC mode; only the false-to-true change is logged.
                    val oldInPc = canEnterPcMode()
                    cachedDisplayId = getPcModeDisplayId(it)
                    val newInPc = canEnterPcMode()
                    if (!oldInPc && newInPc) {
                        Logger5.log("PCManager", "pcModeDisplayIdObserver set default external")
                    }
                }
            }
        }

    private val typeObserver: ContentObserver = object : ContentObserver(this.handler) {
        override fun onChange(selfChange: Boolean) {
            val ref: WeakReference<Context>? = contextRef
            if (ref != null) {
                val context: Context? = ref.get()
                if (context != null) {
                    // Same before-and-after comparison as the display id observer, but around the
                    // cached mode type.
                    val wasInPcFirst: Boolean = canEnterPcMode()
                    cachedPcModeType = getPcModeType(context)
                    val isInPcSecond: Boolean = canEnterPcMode()
                    if (!wasInPcFirst && isInPcSecond) {
                        Logger5.log("PCManager", "pcModeTypeObserver set default external")
                    }
                }
            }
        }
    }
}
