/*
 * Mutes the ring and notification streams while speech recording runs, and reports incoming calls
 * to a RingListener. As a SpeechListener it acts only on onReady and onExit. If the
 * meeting_record_anti_interference preference is on, onReady saves both volumes and sets them to
 * 0, and onExit writes the saved values back. registerPhoneListener and unregisterPhoneListener
 * bracket a broadcast receiver; after the first phone-state broadcast, that receiver keeps a
 * call-state listener attached until it is unregistered.
 */
package com.baidu.input.meeting;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.baidu.PrefsHolder;
import com.baidu.SpeechListener;
import com.baidu.SpeechResult;
import com.baidu.SpeechSession;
import com.baidu.PermissionUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 防打扰功能
 *
 */
public class PreventDisturbHelper implements SpeechListener {

  public interface RingListener {
    void onRing();
  }

  public AudioManager audioManager;

  // 录音开始前保存的音量值
  public int savedCallVolume;

  public int savedNotificationVolume;

  /**
   * True between a muting onReady and the next onExit; without it, an onExit with no mute before
   * it would write the initial 0 values into both streams.
   */
  private boolean volumesMuted;

  public PhoneStateReceiver phoneStateReceiver;

  // 来电响铃监听
  public void registerPhoneListener(Context context, RingListener listener) {
    AppMethodBeat.i(142133);
    // Without READ_PHONE_STATE nothing is registered, so ring events never reach the listener.
    if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
      phoneStateReceiver = new PhoneStateReceiver(listener);
      context.registerReceiver(phoneStateReceiver,
        new IntentFilter("android.intent.action.PHONE_STATE"));
    }
    AppMethodBeat.o(142133);
  }

  public void unregisterPhoneListener(Context context) {
    AppMethodBeat.i(142134);
    if (phoneStateReceiver != null) {
      context.unregisterReceiver(phoneStateReceiver);
      // Also detaches the TelephonyManager listener, which unregistering the receiver alone would
      // leave delivering call states.
      phoneStateReceiver.stopListening(context);
    }
    AppMethodBeat.o(142134);
  }

  public PreventDisturbHelper(Context context) {
    AppMethodBeat.i(142132);
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    AppMethodBeat.o(142132);
  }

  @Override
  public void onReady() {
    AppMethodBeat.i(142135);
    // The preference defaults to false, so nothing is muted unless it has been turned on.
    if (PrefsHolder.preferences.getBoolean("meeting_record_anti_interference", false)) {
      if (audioManager != null) {
        savedCallVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        savedNotificationVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        // 防打扰功能
        audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
        volumesMuted = true;
      }
    }
    AppMethodBeat.o(142135);
  }

  /**
   * Restores the saved volumes only when onReady muted them.
   */
  @Override
  public void onExit() {
    AppMethodBeat.i(142136);
    // 恢复录音前保存的音量
    if (volumesMuted) {
      if (audioManager != null) {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, savedCallVolume, 0);
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, savedNotificationVolume, 0);
      }
      // Cleared so that a second onExit changes nothing.
      volumesMuted = false;
    }
    AppMethodBeat.o(142136);
  }

  @Override
  public void onBegin(String uuid) {
  }

  @Override
  public void onEnd(String uuid) {
  }

  @Override
  public void onVolume(int volume, int vad) {
  }

  @Override
  public void onResult(String volume, String result, int endOfStream) {
  }

  @Override
  public void onPcmData(byte[] buffer, int size, int syncId) {
  }

  @Override
  public void onUpdateASRType(int type) {
  }

  @Override
  public void onFinish(String uuid, SpeechResult reuslt, String waveback, String srcfile, SpeechSession sess, int audioPcmSize) {
  }

  public static class PhoneStateReceiver extends BroadcastReceiver {
    public RingListener listener;

    private PhoneStateListener phoneStateListener;

    public PhoneStateReceiver(RingListener listener) {
      this.listener = listener;
    }

    private void stopListening(Context context) {
      TelephonyManager telephony = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);
      if (telephony != null && phoneStateListener != null) {
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
      }
      // Cleared so that a later broadcast to this receiver would attach a fresh listener.
      phoneStateListener = null;
    }

    /**
     * The first PHONE_STATE broadcast attaches a call-state listener through TelephonyManager.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      AppMethodBeat.i(121211);
      TelephonyManager telephony = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);
      // Later broadcasts find the listener already set and do nothing, so each receiver registers
      // one listener however many broadcasts arrive.
      if (telephony != null && phoneStateListener == null) {
        phoneStateListener = new PhoneStateListener() {
          @Override
          public void onCallStateChanged(int state, String incomingNumber) {
            AppMethodBeat.i(128868);
            // Only the ringing state reaches the RingListener; idle and off-hook changes are
            // ignored.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
              if (listener != null) {
                listener.onRing();
              }
            }
            AppMethodBeat.o(128868);
          }
        };
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
      }
      AppMethodBeat.o(121211);
    }
  }
}
