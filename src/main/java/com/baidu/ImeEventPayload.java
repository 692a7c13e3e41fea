/*
 * Mutable payload that describes one input-method event: text fields, status flags, a code and
 * message, a timestamp, a sequence number, extracted editor text and a map of extras. Each new
 * instance starts with a random UUID string as its id and type 2. Other fields keep Java defaults
 * until set. Most setters return the instance for chaining, while several return nothing.
 */
package com.baidu;

import android.view.inputmethod.ExtractedText;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ImeEventPayload {

  public int position;
  /**
   * Snapshot of editor text from the Android input framework, null until setExtractedText is
   * called.
   */
  public ExtractedText extractedText;
  public String header;
  public String content;
  public String footer;
  public String hint;
  public String title;
  public String subtitle;
  public String label;
  public int code;
  public String message;
  public String source;
  public String id;
  public int type;
  public boolean completed;
  public boolean visible;
  public boolean hidden;
  public boolean cancelable;
  public String tag;
  /**
   * Stays 0 until setTimestamp is called, and no unit is enforced here.
   */
  public long timestamp;
  /**
   * Null until putExtras receives a non-empty map. getExtras then returns this live map, so
   * callers may change it.
   */
  public Map<String, Object> extras;
  public int sequence;

  public ImeEventPayload() {
    AppMethodBeat.i(32109);
    // A fresh random id for each instance; setId may replace it, including with null.
    id = UUID.randomUUID().toString();
    type = 2;
    AppMethodBeat.o(32109);
  }

  public ImeEventPayload setVisible(boolean visible) {
    this.visible = visible;
    return this;
  }

  public ImeEventPayload setHint(String hint) {
    this.hint = hint;
    return this;
  }

  public ExtractedText getExtractedText() {
    return extractedText;
  }

  public ImeEventPayload setTitle(String title) {
    this.title = title;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public ImeEventPayload setContent(String content) {
    this.content = content;
    return this;
  }

  public String getHint() {
    return hint;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public Map<String, Object> getExtras() {
    return extras;
  }

  public String getSource() {
    return source;
  }

  public int getCode() {
    return code;
  }

  public int getPosition() {
    return position;
  }

  public int getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public String getContent() {
    return content;
  }

  public String getHeader() {
    return header;
  }

  public String getFooter() {
    return footer;
  }

  public boolean getCompleted() {
    return completed;
  }

  public boolean getHidden() {
    return hidden;
  }

  public boolean getVisible() {
    return visible;
  }

  public boolean getCancelable() {
    return cancelable;
  }

  public ImeEventPayload setExtractedText(ExtractedText extractedText) {
    this.extractedText = extractedText;
    return this;
  }

  public String getLabel() {
    return label;
  }

  public ImeEventPayload setPosition(int position) {
    this.position = position;
    return this;
  }

  public ImeEventPayload setType(int type) {
    this.type = type;
    return this;
  }

  public ImeEventPayload setId(String id) {
    this.id = id;
    return this;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setHeader(String header) {
    this.header = header;
  }

  public void setFooter(String footer) {
    this.footer = footer;
  }

  public ImeEventPayload setCodeAndMessage(int code, String msg) {
    // Sets both fields together, so a null msg clears any earlier message.
    this.code = code;
    this.message = msg;
    return this;
  }

  public ImeEventPayload setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public String getTag() {
    return tag;
  }

  public ImeEventPayload putExtras(Map<String, Object> attr) {
    AppMethodBeat.i(32204);
    // A null or empty map leaves extras untouched, even when extras is still null.
    if (attr == null || attr.isEmpty()) {
      AppMethodBeat.o(32204);
      return this;
    }
    if (extras == null) {
      // Created lazily with capacity 1, and the HashMap grows as more keys arrive.
      extras = new HashMap<>(1);
    }
    // Entries are copied in, and a key already present takes the new value. For example, putting
    // {a=2} over {a=1} leaves a=2.
    extras.putAll(attr);
    AppMethodBeat.o(32204);
    return this;
  }

  public int getSequence() {
    return sequence;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public void setCode(int code) {
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /** Path of the licence file of the speech engine. */
  public String licensePath;

  public void setLicensePath(String licensePath) {
    this.licensePath = licensePath;
  }
}
