/*
 * A plain mutable record of one report: thirteen public fields, each with a matching getter and
 * setter, filled either through the full constructor or field by field after the no-argument one.
 * Nothing here validates, copies or derives a value.
 */
package com.baidu;

public class ReportRecord {
    /**
     * Fields are public, so callers can write them directly without going through the setters.
     */
    public String osVersion;
    public String appVersion;
    public String deviceModel;
    public int flags;
    public String extra;
    public String channel;
    public int priority;
    /**
     * userId and sessionId are boxed Long and stay null unless set; unboxing a null result of
     * getUserId or getSessionId into a long throws NullPointerException.
     */
    public Long userId;
    public String stackTrace;
    public Long sessionId;
    public String message;
    public int retryCount;
    public int errorCode;

    public Long getUserId() {
        return this.userId;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public Long getSessionId() {
        return this.sessionId;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getMessage() {
        return this.message;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getStackTrace() {
        return this.stackTrace;
    }

    public void setUserId(final Long userId) {
        this.userId = userId;
    }

    public void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSessionId(final Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setExtra(final String extra) {
        this.extra = extra;
    }

    public void setPriority(final int priority) {
        this.priority = priority;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFlags(final int flags) {
        this.flags = flags;
    }

    public void setStackTrace(final String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * Parameter order differs from field declaration order: userId, sessionId, appVersion,
     * deviceModel, osVersion, channel, errorCode, retryCount, message, priority, flags,
     * stackTrace, extra. Several String and int parameters sit side by side, so swapped arguments
     * of the same type compile without error and land in the wrong fields.
     */
    public ReportRecord(final Long userId, final Long sessionId, final String appVersion, final String deviceModel, final String osVersion, final String channel, final int errorCode, final int retryCount, final String message, final int priority, final int flags, final String stackTrace, final String extra) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.channel = channel;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
        this.message = message;
        this.priority = priority;
        this.flags = flags;
        this.stackTrace = stackTrace;
        this.extra = extra;
    }

    /**
     * Leaves every field at its Java default: null for the String and Long fields and 0 for the
     * int fields.
     */
    public ReportRecord() {
    }
}
