/*
 * Contract for a voice input processor that also listens to recognition processing. It exposes its
 * View, sets and reports a state with a detail value, supports pause, state recovery and release,
 * and accepts an offline voice download listener.
 */
package com.baidu;

import android.view.View;

import com.baidu.input.ime.voicerecognize.customizer.api.IProcessListener;

public abstract interface VoiceProcessor
  extends IProcessListener
{
  public abstract View getView();
  
  public abstract void recoveryState();
  
  public abstract void release();
  
  public abstract void pause();
  
  public abstract void setState(int state, int detail);
  
  public abstract int getCurrentState();
  
  public abstract void setOnDownloadOfflineVoiceListener(OfflineVoiceDownloadListener listener);
}
