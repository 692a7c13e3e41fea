/*
 * Keeps a list of input-device ids that count as external keyboards and answers whether such a
 * keyboard is present. A device counts if it is a non-virtual alphabetic keyboard or if it is
 * named vivo-virtual-device. registerDeviceListener subscribes to input-device events and posts a
 * full sync to the main looper, and removals are posted there too. Newly added devices are only
 * logged. They join the list when a sync runs again, which onKeyDown can trigger on the caller's
 * thread.
 */
package com.baidu.input.oem

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.input.InputManager
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import com.baidu.AppConfig3
import com.baidu.Logger17

object VIVOExternalManager : InputManager.InputDeviceListener {

    /**
     * Only syncExternalDevices fills this list and only removeDevice trims it, so a device plugged
     * in after registration stays out until the next sync.
     */
    private val devices = mutableListOf<Int>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The input manager is fetched from the application on first use, so AppConfig3 must already
     * hold its application before any method here reaches the input manager.
     */
    private val inputManager by lazy {
        AppConfig3.getApplication().getSystemService(Context.INPUT_SERVICE) as InputManager
    }

    // Logs the connect code of keyboard broadcasts; created but never registered
    private val pin190or191Receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action == null) {
                return
            }
            if (intent.getStringExtra("come_from") == "keyboard") {
                Logger17.info(
                    "externalManager",
                    "mPin190or191Receiver onReceive scanCode=" + intent.getIntExtra("connect_code", 0)
                )
            }
        }
    }

    fun registerDeviceListener() {
        // Events from the listener are delivered on the main looper, the same looper that runs the
        // posted initial sync.
        inputManager.registerInputDeviceListener(this, Handler(Looper.getMainLooper()))
        initExternalDevices()
    }

    fun unregisterDeviceListener() {
        inputManager.unregisterInputDeviceListener(this)
    }

    private fun initExternalDevices() {
        Logger17.info("externalManager", "initExternalDevices called")
        // Because the sync is posted, devices can still be empty right after registering, and
        // hasExternalKeyboard then falls back to its live scan.
        mainHandler.post { syncExternalDevices() }
    }

    /**
     * 是否有物理键盘
     */
    fun hasExternalKeyboard(): Boolean {
        // When the list is non-empty, the answer comes without querying InputManager, so its
        // accuracy depends on removal events having been applied.
        if (devices.isNotEmpty()) {
            Logger17.info("externalManager", "hasExternalDevice: true ,  devices list not empty")
            return true
        }

        // 备选方案：检查共享键盘的virtual-device虚拟设备或其他物理键盘
        val deviceIds = inputManager.inputDeviceIds
        deviceIds.forEach { deviceId ->
            val device = inputManager.getInputDevice(deviceId)
            if (device != null && !device.isVirtual &&
                device.supportsSource(InputDevice.SOURCE_KEYBOARD) &&
                device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
            ) {
                Logger17.info("externalManager", "Found physical external keyboard: ${device.name}")
                return true
            }
        }

        deviceIds.forEach { deviceId ->
            val device = inputManager.getInputDevice(deviceId)
            if (device?.name == "vivo-virtual-device") {
                Logger17.info("externalManager", "Found VIVO virtual device")
                return true
            }
        }

        Logger17.info("externalManager", "No external devices found")
        return false
    }

    private fun syncExternalDevices() {
        devices.clear()
        val deviceIds = inputManager.inputDeviceIds
        deviceIds.forEach { deviceId ->
            val device = inputManager.getInputDevice(deviceId)
            if (device != null) {
                val isPhysicalKeyboard = !device.isVirtual &&
                        device.supportsSource(InputDevice.SOURCE_KEYBOARD) &&
                        device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
                val isVivoVirtualDevice = device.name == "vivo-virtual-device"
                // The contains check keeps each id in the list only once, even if inputDeviceIds
                // reports the same id twice.
                if ((isPhysicalKeyboard || isVivoVirtualDevice) && !devices.contains(deviceId)) {
                    devices.add(deviceId)
                    Logger17.info("externalManager", "Added device: $deviceId (${device.name})")
                }
            }
        }
        Logger17.info("externalManager", "syncExternalDevices completed, total devices: ${devices.size}")
    }

    override fun onInputDeviceAdded(deviceId: Int) {
        Logger17.info("externalManager", "onInputDeviceAdded called,deviceId=$deviceId")
        // The lookup is deferred to the main looper, and the device is only logged, never added to
        // devices here.
        mainHandler.post { checkVirtualDeviceAdded(deviceId) }
    }

    override fun onInputDeviceChanged(deviceId: Int) {
        Logger17.info("externalManager", "onInputDeviceChanged called,deviceId=$deviceId")
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        Logger17.info("externalManager", "onInputDeviceRemoved called, deviceId=$deviceId")
        // The removal is posted so that the list is changed on the main looper, like the initial
        // sync.
        mainHandler.post { removeDevice(deviceId) }
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        Logger17.info("externalManager", "onKeyDown keyCode=$keyCode, scanCode=${event?.scanCode}, repeat=${event?.repeatCount}")
        // A null event becomes scan code 0, which lies outside every range in configExternalKey,
        // so no sync follows.
        configExternalKey(event?.scanCode ?: 0)
    }

    private fun removeDevice(deviceId: Int) {
        if (devices.contains(deviceId)) {
            devices.remove(deviceId)
            Logger17.info("externalManager", "Removed device: $deviceId, remaining: ${devices.size}")
        }
    }

    private fun checkVirtualDeviceAdded(deviceId: Int) {
        val device = inputManager.getInputDevice(deviceId)
        if (device?.name == "vivo-virtual-device"
        ) {
            Logger17.info("externalManager", "VIVO virtual device added: deviceId=$deviceId")
        }
    }

    private fun configExternalKey(scanCode: Int) {
        // A resync happens only for a scan code in 16..27, 30..41 or 43..53 when
        // hasExternalKeyboard returns false. For example, scan code 20 with an empty list and no
        // qualifying device triggers a sync, while 28 or 42 never do.
        if ((scanCode in 16..27 || scanCode in 30..41 || scanCode in 43..53) && !hasExternalKeyboard()) {
            Logger17.info("externalManager", "configExternalKey called")
            syncExternalDevices()
        }
    }
}
