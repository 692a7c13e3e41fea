/*
 * Holds a trace event made of module and event ids, parameters, a separate set of pierce
 * parameters with a flag to intercept them, a task type, and a start time read from the clock at
 * construction. The convenience constructors chain down to the three-argument one, and every field
 * stays mutable through its setter afterwards.
 */
package com.vivo.vcode.bean;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class TraceEvent {
    public static final int TYPE_UNKNOW = -1;
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_JUMP = 2;

    public TraceEvent() {
        this.mStartTime = System.currentTimeMillis();
    }

    public TraceEvent(String moduleId, String eventId, Map<String, String> params) {
        this.mModuleId = moduleId;
        this.mEventId = eventId;
        assignmentParams(params);
        this.mStartTime = System.currentTimeMillis();
    }

    /**
     * Chains through the two-argument constructor, which leaves the module id null and sets the
     * start time. Only after that is the task type overridden.
     */
    public TraceEvent(String eventId, int taskType, Map<String, String> params) {
        this(eventId, params);
        this.mTaskType = taskType;
    }

    public boolean isInterceptPierce() {
        return mIsInterceptPierce;
    }

    public void setInterceptPierce(boolean interceptPierce) {
        this.mIsInterceptPierce = interceptPierce;
    }

    /**
     * Returns the task type, which stays TYPE_UNKNOW unless the task-type constructor or
     * setTaskType set it.
     */
    public int getEventType() {
        return mTaskType;
    }
    public void setTaskType(int taskType) {
        this.mTaskType = taskType;
    }


    public TraceEvent(String eventId, Map<String, String> params) {
        this(null, eventId, params);
    }

    private void assignmentParams(Map<String, String> params) {
        // A null or empty map leaves mParams null. A non-empty map is copied, so later changes to
        // the caller's map do not reach this event.
        if (params == null || params.isEmpty()) {
            return;
        } else {
            this.mParams = new HashMap<>(params);
        }
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        // Unlike the constructors, stores the caller's map itself, including an empty one.
        this.mParams = params;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        this.mModuleId = moduleId;
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Replaces the timestamp captured by every constructor.
     */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    /**
     * 模块 Id
     */
    private String mModuleId;
    /**
     * 事件 Id
     */
    private String mEventId;
    /**
     * 对应参数 有可能为空
     */
    private Map<String, String> mParams;
    /**
     * 事件开始时间
     */
    private long mStartTime;
    /**
     * 事件穿透参数，有可能为空
     */
    private Map<String, String> mPierceParams;
    /**
     * 是否拦截穿透
     */
    private boolean mIsInterceptPierce;
    /**
     * 事件类型
     */
    private int mTaskType = TYPE_UNKNOW;

    public Map<String, String> getPierceParams() {
        return this.mPierceParams;
    }
    public void setPierceParams(Map<String, String> pierceParams) {
        this.mPierceParams = pierceParams;
    }

    @Override
    public String toString() {
        return "TraceEvent{" +
                "mModuleId='" + mModuleId + '\'' +
                ", mEventId='" + mEventId + '\'' +
                ", mParams=" + mParams +
                ", mPierceParams=" + mPierceParams +
                ", mStartTime=" + mStartTime +
                ", mIsInterceptPierce=" + mIsInterceptPierce +
                ", mTaskType=" + mTaskType +
                '}';
    }

}
