package com.baidu;

/**
 * Receives the traces that {@link TraceManager} measures: the start of a named trace and, when it
 * ends, its cost together with the details gathered while it ran.
 */
public interface TraceListener {
    /** A named trace has begun; startTime is its start in milliseconds. */
    void onTrace(String traceName, long startTime);

    /** A named trace has ended after cost milliseconds, at endTime, with the given details. */
    void onTraceDetail(String traceName, long cost, long endTime, TraceStats2 stats);

    /**
     * Details of one trace: the cost of preparing the environment, of extra data work and of the
     * key handling itself, plus the pad, key code and first candidate word it concerned.
     */
    class TraceStats2 {
        private long envCost;
        private long dataCost;
        private long keyCost;
        private String pad;
        private String code;
        private String firstWord;

        /** Clears every detail before a new trace. */
        public void reset() {
            envCost = 0;
            dataCost = 0;
            keyCost = 0;
            pad = null;
            code = null;
            firstWord = null;
        }

        /** Time spent before encoding started (the environment cost). */
        public void setPreEncodeTime(long preEncodeTime) {
            envCost = preEncodeTime;
        }

        /** The pad the trace ran on. */
        public void setFirstArg(String firstArg) {
            pad = firstArg;
        }

        /** The key code of the trace. */
        public void setSecondArg(String secondArg) {
            code = secondArg;
        }

        /** The first candidate word after the key. */
        public void setThirdArg(String thirdArg) {
            firstWord = thirdArg;
        }

        /** Time spent on extra data work (the data cost). */
        public void setExtraCost(long extraCost) {
            dataCost = extraCost;
        }

        /** Time spent handling the key itself (the key cost). */
        public void setCost(long cost) {
            keyCost = cost;
        }

        public long getEnvCost() {
            return envCost;
        }

        public long getDataCost() {
            return dataCost;
        }

        public long getKeyCost() {
            return keyCost;
        }

        public String getPad() {
            return pad;
        }

        public String getCode() {
            return code;
        }

        public String getFirstWord() {
            return firstWord;
        }
    }
}
