/*
 * Holds one timed event with an optional module id, a start time, a duration and string
 * parameters; keys starting with "__vcode_" carry internal flags inside the same map. All
 * constructors funnel into the five-argument one, which copies non-empty parameter maps. The
 * synchronized accessors then read or add flags in that map, and getParams hides those flags from
 * callers.
 */
package com.vivo.vcode.bean;

import androidx.annotation.Keep;

import com.vivo.vcodecommon.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 单独的事件
 */
@Keep
public class SingleEvent {
    /** 模块 Id */
    private String mModuleId;
    /**
     * 关注/非关注的事件 Id
     */
    private final String mEventId;
    /** 事件开始时间 */
    private final long mStartTime;
    /** 事件消耗时间 */
    private final long mDuration;
    /** 对应参数 */
    private Map<String, String> mParams;

    public SingleEvent(String eventId, String startTime, String duration, Map<String, String> params) {
        // Both strings go through StringUtil.parse2Long with 0L as the fallback value.
        this(eventId, StringUtil.parse2Long(startTime, 0L), StringUtil.parse2Long(duration, 0L), params);
    }

    public SingleEvent(String eventId, long duration, Map<String, String> params) {
        this(eventId, System.currentTimeMillis(), duration, params);
    }

    public SingleEvent(String eventId, long startTime, long duration, Map<String, String> params) {
        this(null, eventId, startTime, duration, params);
    }

    public SingleEvent(String moduleId, String eventId, long startTime, long duration, Map<String, String> params){
        mModuleId = moduleId;
        mEventId = eventId;
        mStartTime = startTime;
        mDuration = duration;
        // A null or empty map is stored as null, so the flag setters below do nothing until
        // parameters exist.
        if (params == null || params.isEmpty()) {
            this.mParams = null;
        } else
            this.mParams = new HashMap<>(params);
    }

    public long getDuration() {
        return mDuration;
    }

    public String getEventId() {
        return mEventId;
    }

    /**
     * 返回去掉内部 "__vcode_" 前缀参数后的参数副本
     */
    public synchronized Map<String, String> getParams() {
        // Null or empty is returned as is. Otherwise a new map keeps each non-null key that does
        // not start with "__vcode_", so {a=1, __vcode_needDesen=false} yields {a=1}.
        if(mParams == null || mParams.size() == 0){
            return mParams;
        }else{
            Map<String, String> params = new HashMap<>();
            Set<String> keys = mParams.keySet();
            for (String key : keys) {
                if (key != null) {
                    if (!key.startsWith("__vcode_")) {
                        params.put(key, mParams.get(key));
                    }
                }
            }
            return params;
        }
    }

    public synchronized Map<String, String> getAllParams() {
        return mParams;
    }

    public synchronized void setParams(Map<String, String> params) {
        // Stores the given map as is, without the copy or the empty-to-null rule of the
        // constructor.
        this.mParams = params;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public void setModuleId(String moduleId) {
        this.mModuleId = moduleId;
    }

    public synchronized boolean isNeedDesen() {
        // A missing flag counts as true: any non-empty map needs desensitizing unless the flag is
        // exactly "false".
        return (mParams != null && mParams.size() != 0) && !"false".equals(mParams.get("__vcode_needDesen"));
    }

    public synchronized void setNeedDesen(boolean isNeedDesen) {
        if (mParams != null && mParams.size() != 0) {
            mParams.put("__vcode_needDesen", isNeedDesen ? "true" : "false");
        }
    }

    public synchronized void setNeedSync2AIE(boolean isNeedSync2AIE) {
        if (mParams != null && mParams.size() != 0) {
            mParams.put("__vcode_needSync2aie", isNeedSync2AIE ? "true" : "false");
        }
    }

    public synchronized boolean isNeedSync2AIE() {
        // Unlike isNeedDesen, this is true only when the flag was explicitly set to "true".
        return (mParams != null && mParams.size() != 0) && "true".equals(mParams.get("__vcode_needSync2aie"));
    }

    @Override
    public String toString() {
        return StringUtil.concat("mEventId:", mEventId, " mStartTime:", mStartTime, " mDuration:", mDuration);
    }
}
