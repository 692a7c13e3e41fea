/*
 * Holds a listener and message text; TYPE_VOICE_LONG is a shared, non-final type string.
 */
package com.baidu;

public class VoiceMessage {
  public Listener listener;
  public String text;
  public static String TYPE_VOICE_LONG = "voice_long";

  public interface Listener {}
  public VoiceMessage(InputServiceHolder service, Listener l, String _text) {
    listener = l;
    text = _text;
  }
}
