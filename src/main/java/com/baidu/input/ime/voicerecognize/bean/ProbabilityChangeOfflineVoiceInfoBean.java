package com.baidu.input.ime.voicerecognize.bean;

import java.util.List;

/**
 * The server's answer on when offline voice is more likely to be used: time ranges of the day
 * (milliseconds since midnight), read with Gson.
 */
public class ProbabilityChangeOfflineVoiceInfoBean {
    private List<TimeRangesBean> timeRanges;

    public List<TimeRangesBean> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(List<TimeRangesBean> timeRanges) {
        this.timeRanges = timeRanges;
    }

    /** One range: start and end time of day, in milliseconds. */
    public static class TimeRangesBean {
        private long stime;
        private long etime;
        /** Chance, per 10000, that offline voice is used in the range. */
        private int rate;

        public long getStime() {
            return stime;
        }

        public void setStime(long stime) {
            this.stime = stime;
        }

        public long getEtime() {
            return etime;
        }

        public void setEtime(long etime) {
            this.etime = etime;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }
}
