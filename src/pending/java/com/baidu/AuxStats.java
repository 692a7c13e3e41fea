/*
 * Lazily created singleton that merges the serialized bytes of ActionStats and BehaviorLogger into
 * a single array.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AuxStats {
    public static AuxStats instance = null;
    
    /**
     * Creates the instance on the first call, checking for null again inside the class lock before
     * constructing it.
     */
    public static AuxStats getInstance() {
        AppMethodBeat.i(52164);
        if (instance == null) {
            synchronized (AuxStats.class) {
                if (instance == null) {
                    instance = new AuxStats();
                }
            }
        }
    
        AppMethodBeat.o(52164);
        return instance;
    }
    
    // Joins both byte sources, skipping whichever is absent.
    public byte[] toBytes() {
        AppMethodBeat.i(52177);
        byte[] actionBytes = ActionStats.getInstance().serialize();
        byte[] behaviorBytes = BehaviorLogger.getInstance().serialize();
        
        byte[] result = null;
        int lengthCount = 0;
        
        // Null is returned only when both sources are null. Two present but empty arrays give an
        // empty result instead.
        if (actionBytes == null && behaviorBytes == null) {
            AppMethodBeat.o(52177);
            return null;
        }
        
        if (actionBytes != null) {
            lengthCount += actionBytes.length;
        }
        
        if (behaviorBytes != null) {
            lengthCount += behaviorBytes.length;
        }
        
        result = new byte[lengthCount];
        int nextIndex = 0;
        
        // Action bytes come first and behavior bytes follow. With lengths 3 and 5, the result is 8
        // bytes and the behavior bytes start at index 3.
        if (actionBytes != null) {
            System.arraycopy(actionBytes, 0, result, nextIndex, actionBytes.length);
            nextIndex += actionBytes.length;
        }
        
        if (behaviorBytes != null) {
            System.arraycopy(behaviorBytes, 0, result, nextIndex, behaviorBytes.length);
        }
        
        AppMethodBeat.o(52177);
        return result;
    }
}
