package com.baidu;

/**
 * Mutable holder of a time range with a label and value. Times are boxed Longs and may be null,
 * and nothing checks that start precedes end.
 */
public class TimedRangeRecord {

  public Long startTime;

  public Long endTime;

  public String label;

  public String value;

  public TimedRangeRecord(Long startTime, Long endTime, String label, String value) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.label = label;
    this.value = value;
  }

  /**
   * Gets the start time.
   *
   * @return the start time
   */
  public Long getStartTime() {
    return startTime;
  }

  /**
   * Sets the end time.
   *
   * @param endTime the new end time
   */
  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  /**
   * Gets the end time.
   *
   * @return the end time
   */
  public Long getEndTime() {
    return endTime;
  }

  /**
   * Gets the value.
   *
   * @return the value
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the start time.
   *
   * @param startTime the new start time
   */
  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  /**
   * Gets the label.
   *
   * @return the label
   */
  public String getLabel() {
    return label;
  }

  /**
   * Sets the label.
   *
   * @param label the new label
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Sets the value.
   *
   * @param value the new value
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Instantiates a new timed range record.
   */
  public TimedRangeRecord() {
  }
}
