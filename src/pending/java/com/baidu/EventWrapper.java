package com.baidu;

/**
 * Event carrying a LanguageItem. It is never sticky.
 */
public class EventWrapper implements Event {
  public final LanguageItem data;
  
  public EventWrapper(LanguageItem data) {
    this.data = data;
  }
  
  public LanguageItem getData() {
    return this.data;
  }
  
  @Override
  public boolean isSticky() {
    return false;
  }
}
