/*
 * Holds a char array that can be filled from the platform environment or deep-copied from another
 * holder.
 */
package com.baidu;

import com.baidu.iptcore.info.IptCoreDutyInfo;

import java.util.Arrays;

public class CharArrayHolder implements MarkerInterface11 {

    public static CharArrayHolder newInstance(){
        return new CharArrayHolder();
    }

    /**
     * The duty info argument is not read; the buffer is whatever array the platform environment
     * returns from getEgg.
     */
    public void loadFromDuty(IptCoreDutyInfo apply){
        this.buffer = IptCoreManager.getPlatformEnv().getEgg();
    }

    public char[] buffer;

    public char[] getBuffer(){
        return buffer;
    }

    /**
     * A null source buffer stays null, and a non-null one is copied, so the two holders never
     * share one array.
     */
    public void copyFrom(CharArrayHolder another) {
        this.buffer = another.buffer == null ? null : Arrays.copyOf(another.buffer,another.buffer.length);
    }
}
