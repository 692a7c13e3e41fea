package com.baidu.input.ime.toucheffect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

/**
 * Watches headsets being plugged in or out (wired, and Bluetooth where its broadcasts are
 * registered) and keeps the state in static fields that the key sound players read: with a
 * headset on, key sounds go to the music stream and ignore the ring volume.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    /** Whether a headset is on now. */
    public static volatile boolean isHeadsetOn;
    /**
     * Whether the sound players have reloaded their sounds since the last plug event; a plug
     * event clears it so that the next key sound reloads them for the new stream.
     */
    public static volatile boolean plugHandled = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        String action = intent.getAction();
        boolean on;
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            on = intent.getIntExtra("state", 0) == 1;
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                || BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)
                || BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            on = isHeadphonesPlugged((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        } else {
            return;
        }
        if (on != isHeadsetOn) {
            isHeadsetOn = on;
            plugHandled = false;
        }
    }

    /** Whether wired or Bluetooth headphones are connected now, as the audio manager sees it. */
    public static boolean isHeadphonesPlugged(AudioManager audioManager) {
        if (audioManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            if (devices != null) {
                for (AudioDeviceInfo device : devices) {
                    int type = device.getType();
                    if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                            || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                            || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                            || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                            || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                        return true;
                    }
                }
            }
            return false;
        }
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }
}
