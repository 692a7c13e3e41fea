package com.baidu;

/**
 * Event carrying the chosen translation language pair (a TranslateBean). It is never sticky.
 */
public class EventWrapper implements Event {
  public final TranslateBean data;
  
  public EventWrapper(TranslateBean data) {
    this.data = data;
  }
  
  public TranslateBean getData() {
    return this.data;
  }
  
  @Override
  public boolean isSticky() {
    return false;
  }
}
